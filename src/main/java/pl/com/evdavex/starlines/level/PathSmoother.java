package pl.com.evdavex.starlines.level;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import java.util.Iterator;

public final class PathSmoother {

    /**
     * Replaces points in place with points 5 units apart along each segment, without the original
     * vertices. Fewer than two points leave the array empty.
     */
    public static void smoothPath(Array points) {
        Array smoothedPath = new Array();
        Vector2 firstPoint = null;
        Vector2 secondPoint = null;

        for (Iterator i = points.iterator(); i.hasNext(); ) {
            secondPoint = (Vector2) i.next();
            if (firstPoint == null) firstPoint = secondPoint;
            else {
                Array coords = new Array();
                // For example, points 20 apart give a step of 0.25, so t = 0.25, 0.5 and 0.75 add
                // three points. lerp moves firstPoint itself, so the input's vectors change.
                float step = 5.0F / firstPoint.dst(secondPoint);
                // lerp przesuwa firstPoint o stały odcinek w stronę secondPoint
                for (float t = step; t < 1; t += step)
                    coords.add(new Vector2(firstPoint.lerp(secondPoint, 5.0F / firstPoint.dst(secondPoint))));

                smoothedPath.addAll(coords);
                firstPoint = secondPoint;
            }
        }

        // Cleared and refilled so callers holding this array see the result.
        points.clear();
        points.addAll(smoothedPath);
    }

}
