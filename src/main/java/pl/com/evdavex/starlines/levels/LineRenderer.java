/*
 * Static helpers that draw a point list either as dots, with a texture centred on each point, or
 * as a polyline, with a texture stretched between consecutive points. The short overloads fill in
 * defaults (white, no offset, scale 1, the whole list) and pass through to drawRangeScaled or
 * drawLinked. Both of those set the batch colour and leave it set.
 */
package pl.com.evdavex.starlines.levels;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public final class LineRenderer {

    /**
     * Dots for the given index range, with no offset and no scaling.
     */
    public static void drawRange(Array<Vector2> starList,
                                 int startIndex,
                                 int endIndex,
                                 Batch batch,
                                 TextureRegion starTexture,
                                 Color drawColor) {
        drawRangeScaled(starList, startIndex, endIndex, batch, starTexture, drawColor, 0, 0, 1, 1);
    }

    // Draws the texture centred on every point whose index lies in [startIndex, endIndex].
    public static void drawRangeScaled(Array<Vector2> starList,
                                       int startIndex,
                                       int endIndex,
                                       Batch batch,
                                       TextureRegion starTexture,
                                       Color drawColor,
                                       float offsetX,
                                       float offsetY,
                                       float scaleX,
                                       float scaleY) {
        batch.setColor(drawColor);
        // Counts positions: entries before startIndex are skipped, and the loop stops once it
        // passes endIndex, so the range is inclusive at both ends. If endIndex is below startIndex
        // nothing is drawn, which covers an empty list passed with size − 1 = −1.
        int index = -1;
        for (Vector2 point : starList) {
            index++;
            if (index < startIndex) {
                continue;
            }
            if (index > endIndex) {
                break;
            }
            // The origin is the region's centre, so scaling grows the dot about its point. The
            // half-sizes use integer division, so a 15-pixel region shifts by 7.
            batch.draw(starTexture,
                       point.x + offsetX - starTexture.getRegionWidth() / 2,
                       point.y + offsetY - starTexture.getRegionHeight() / 2,
                       starTexture.getRegionWidth() / 2,
                       starTexture.getRegionHeight() / 2,
                       starTexture.getRegionWidth(),
                       starTexture.getRegionHeight(),
                       scaleX,
                       scaleY,
                       0);
        }
    }

    /**
     * Dots from index 0 up to and including endIndex, in white.
     */
    public static void drawFrom(Array<Vector2> starList, int endIndex, Batch batch, TextureRegion starTexture) {
        drawRange(starList, 0, endIndex, batch, starTexture, Color.WHITE);
    }

    /**
     * Draws the list as a white polyline with no offset.
     */
    public static void drawAll(Array<Vector2> starList, Batch batch, TextureRegion starTexture) {
        drawAllTinted(starList, batch, starTexture, Color.WHITE);
    }

    public static void drawAllTinted(Array<Vector2> starList, Batch batch, TextureRegion starTexture, Color drawColor) {
        drawAllOffset(starList, batch, starTexture, drawColor, 0, 0);
    }

    public static void drawAllOffset(Array<Vector2> starList,
                                     Batch batch,
                                     TextureRegion starTexture,
                                     Color drawColor,
                                     float offsetX,
                                     float offsetY) {
        drawLinked(starList, batch, starTexture, drawColor, offsetX, offsetY, 1);
    }

    // Stretches and rotates the texture into a segment between each pair of consecutive points.
    public static void drawLinked(Array<Vector2> starList,
                                  Batch batch,
                                  TextureRegion starTexture,
                                  Color drawColor,
                                  float offsetX,
                                  float offsetY,
                                  float scaleY) {
        batch.setColor(drawColor);

        // The first point only becomes last, so n points give n − 1 segments, and zero or one
        // point draws nothing.
        boolean first = true;
        Vector2 last = null;
        for (Vector2 point : starList) {
            // Copies each point so the offsets never modify the caller's vectors.
            Vector2 star = new Vector2(point);
            star.x += offsetX;
            star.y += offsetY;

            if (!first) {
                float dx = star.x - last.x;
                float dy = star.y - last.y;

                // The segment direction in degrees; for example, dx = 3 and dy = 3 give 45.
                float angle = (float) Math.toDegrees(((float) Math.atan2(dy, dx)));

                float height = starTexture.getRegionHeight();
                // Draws from last with its origin at the left middle, as long as the distance to
                // star and rotated by angle; scaleY thickens the line. For example, (0,0) to (3,4)
                // gives length 5 at about 53.13 degrees.
                batch.draw(starTexture,
                           last.x,
                           last.y - height / 2f,
                           0,
                           height / 2f,
                           last.dst(star),
                           height,
                           1,
                           scaleY,
                           angle);
            } else {
                first = false;
            }

            last = star;
        }
    }
}
