/*
 * Draws a level's points as a white polyline with dots, scaled about the screen centre. Other code
 * fills the public points and basePoints arrays and toggles animating. When animating, draw
 * renders points as they stand, with mint dots at scale 1. Otherwise it rebuilds points from
 * basePoints times the actor's scale each frame, so scale actions grow or shrink the figure, and
 * it marks the first point in mint. FinishAction and HideAndFinishAction reach the game through
 * callback once their action sequences end.
 */
package pl.com.evdavex.starlines.levels;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

import pl.com.evdavex.starlines.Assets;
import pl.com.evdavex.starlines.Colors;
import pl.com.evdavex.starlines.ScreenSize;

public final class ConstellationActor extends Actor {

    /**
     * In the non-animating branch these are set to minus half the screen size times the scale, so
     * that scaling acts about the screen centre.
     */
    public float offsetX = 0;
    public float offsetY = 0;
    /**
     * Chooses the draw mode: true draws points as given, false derives them from basePoints and
     * the current scale.
     */
    public boolean animating = false;
    public Assets assets;
    GameCallbacks callback;
    public Array<Vector2> points;
    /**
     * Unscaled source for points; the non-animating branch reads basePoints.get(i) for each i
     * below points.size, so it must hold at least as many entries as points.
     */
    public Array<Vector2> basePoints;

    public ConstellationActor(Assets assets, GameCallbacks callback) {
        super();
        this.assets = assets;
        this.callback = callback;

        points = new Array<>();
        basePoints = new Array<>();

        // The actor sits at the screen centre, which cancels the negative offsets in draw.
        setSize(424, 424);
        setPosition(ScreenSize.width / 2, ScreenSize.height / 2);
        setVisible(false);
    }

    /**
     * Drops pending actions, hides the actor and sets scale 0, so a later scale-up action starts
     * from nothing.
     */
    public final void reset() {
        clearActions();
        setVisible(false);
        setScale(0);
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        // Draws the current points unchanged: lines at the actor's y scale, and mint dots at scale
        // 1.
        if (animating) {
            LineRenderer.drawLinked(points,
                                    batch,
                                    assets.getLineRegion(),
                                    Color.WHITE,
                                    offsetX + getX(),
                                    offsetY + getY(),
                                    getScaleY());
            LineRenderer.drawRangeScaled(points,
                                         0,
                                         points.size - 1,
                                         batch,
                                         assets.getDotRegion(),
                                         Colors.mint,
                                         offsetX + getX(),
                                         offsetY + getY(),
                                         1,
                                         1);
        } else {
            // Rebuild the drawn points from the base points at the current scale.
            for (int i = 0; i < points.size; i++) {
                // Replaces entry i in place, so the list size stays the same.
                points.removeIndex(i);
                points.insert(i,
                              new Vector2(basePoints.get(i).x * getScaleX(),
                                          basePoints.get(i).y * getScaleY()));
                // With the actor at its constructor x of width / 2, a point p lands at width / 2 +
                // scale × (p − width / 2); on a 1080-wide screen at scale 0.5, p = 1080 gives 810.
                // If points is empty, the offsets keep their previous values.
                offsetX = -ScreenSize.width / 2 * getScaleX();
                offsetY = -ScreenSize.height / 2 * getScaleY();
            }

            LineRenderer.drawLinked(points,
                                    batch,
                                    assets.getLineRegion(),
                                    Color.WHITE,
                                    offsetX + getX(),
                                    offsetY + getY(),
                                    getScaleY());
            // White dots for every point, scaled with the actor.
            LineRenderer.drawRangeScaled(points,
                                         0,
                                         points.size - 1,
                                         batch,
                                         assets.getDotRegion(),
                                         Color.WHITE,
                                         offsetX + getX(),
                                         offsetY + getY(),
                                         getScaleX(),
                                         getScaleY());
            // Redraws only index 0 in mint over the white dot, to mark the first point.
            LineRenderer.drawRangeScaled(points,
                                         0,
                                         0,
                                         batch,
                                         assets.getDotRegion(),
                                         Colors.mint,
                                         offsetX + getX(),
                                         offsetY + getY(),
                                         getScaleX(),
                                         getScaleY());

        }
        super.draw(batch,
                   parentAlpha);
    }

}
