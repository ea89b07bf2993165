/*
 * Overlays a level's model shape in rose and the player's path in white, both scaled about the
 * screen centre and faded together by the actor's alpha. showPath copies both sets of points into
 * base and working arrays, resets scale, offsets and colour, and starts a two-second shrink to
 * half size. dismiss replaces any running actions with a long scale-up alongside a short fade, and
 * then HideAction hides the actor. draw rebuilds the working points from the base arrays at the
 * current scale every frame.
 */
package pl.com.evdavex.starlines.levels;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;

import pl.com.evdavex.starlines.Assets;
import pl.com.evdavex.starlines.Colors;
import pl.com.evdavex.starlines.ScreenSize;

public final class FadingPathActor extends Actor {

    private float offsetX = 0;
    private float offsetY = 0;

    private Assets assets;
    /**
     * Both colours are copies, so writing their alpha in draw leaves Colors.rose and Color.WHITE
     * untouched.
     */
    private Color fromColor;
    private Color toColor;
    /**
     * The player's path at the current scale; it is rebuilt from targetBase in every draw.
     */
    private Array<Vector2> targetPoints;
    private Array<Vector2> targetBase;
    /**
     * The level's shape at the current scale; it is rebuilt from modelBase in every draw.
     */
    private Array<Vector2> modelPoints;
    private Array<Vector2> modelBase;

    public FadingPathActor(Assets assets) {
        this.assets = assets;
        this.fromColor = new Color(Colors.rose);
        this.toColor = new Color(Color.WHITE);
        this.targetPoints = new Array<>();
        this.targetBase = new Array<>();
        this.modelPoints = new Array<>();
        this.modelBase = new Array<>();

        setPosition(ScreenSize.width / 2, ScreenSize.height / 2);
        setSize(424, 424);
    }

    /**
     * Also used as the exit animation; clearActions stops a still-running shrink from showPath
     * before the exit starts.
     */
    public final void dismiss() {
        Action hideAction = new HideAction(this);

        clearActions();
        // The parallel step lasts as long as its longer part, the 5-second scale to 20, so the
        // actor is hidden 5 seconds in, well after the 0.5-second fade has made it invisible.
        addAction(Actions.sequence(Actions.parallel(Actions.scaleTo(20, 20, 5), Actions.fadeOut(0.5f)), hideAction));
    }

    /**
     * currentIndex selects the level whose coordinates form the model; the userPoints entries are
     * copied, so later changes to the caller's vectors do not move the drawn path.
     */
    public final void showPath(int currentIndex, Array<Vector2> userPoints) {
        this.targetPoints.clear();
        this.targetBase.clear();
        this.modelPoints.clear();
        this.modelBase.clear();

        for (Vector2 tempStar : this.assets.progress.getLevelCoords(currentIndex)) {
            this.modelPoints.add(new Vector2(tempStar.x, tempStar.y));
            this.modelBase.add(new Vector2(tempStar.x, tempStar.y));
        }

        for (Vector2 tempStar : userPoints) {
            this.targetPoints.add(new Vector2(tempStar));
            this.targetBase.add(new Vector2(tempStar));
        }

        // Undoes what a previous dismiss left behind: scale 20 and alpha 0.
        setScale(1);
        this.offsetX = 0;
        this.offsetY = 0;
        setColor(Color.WHITE);
        setVisible(true);
        // Cancels a pending dismiss, so its HideAction cannot hide the newly shown path.
        clearActions();
        addAction(Actions.scaleTo(0.5f, 0.5f, 2));
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {

        // Rewrites each entry in place from its base, keeping the list size; the offsets place the
        // shape so scaling acts about the screen centre.
        for (int i = 0; i < this.modelPoints.size; i++) {
            this.modelPoints.removeIndex(i);
            this.modelPoints.insert(i,
                                    new Vector2(this.modelBase.get(i).x * getScaleX(),
                                                this.modelBase.get(i).y * getScaleY()));
            this.offsetX = -ScreenSize.width / 2 * getScaleX();
            this.offsetY = -ScreenSize.height / 2 * getScaleY();
        }

        for (int i = 0; i < this.targetPoints.size; i++) {
            this.targetPoints.removeIndex(i);
            this.targetPoints.insert(i,
                                     new Vector2(this.targetBase.get(i).x * getScaleX(),
                                                 this.targetBase.get(i).y * getScaleY()));
            // Same offset formula as the model loop; if both lists are empty the offsets keep
            // their earlier values.
            this.offsetX = -ScreenSize.width / 2 * getScaleX();
            this.offsetY = -ScreenSize.height / 2 * getScaleY();
        }

        // Copies the actor's alpha, which fadeOut animates, into both draw colours.
        this.fromColor.a = getColor().a;
        LineRenderer.drawLinked(this.modelPoints,
                                batch,
                                this.assets.getLineRegion(),
                                this.fromColor,
                                this.offsetX + getX(),
                                this.offsetY + getY(),
                                getScaleY());
        LineRenderer.drawRangeScaled(this.modelPoints,
                                     0,
                                     this.modelPoints.size - 1,
                                     batch,
                                     this.assets.getDotRegion(),
                                     this.fromColor,
                                     this.offsetX + getX(),
                                     this.offsetY + getY(),
                                     getScaleX(),
                                     getScaleY());
        this.toColor.a = getColor().a;
        LineRenderer.drawLinked(this.targetPoints,
                                batch,
                                this.assets.getLineRegion(),
                                this.toColor,
                                this.offsetX + getX(),
                                this.offsetY + getY(),
                                getScaleY());
        LineRenderer.drawRangeScaled(this.targetPoints,
                                     0,
                                     this.targetPoints.size - 1,
                                     batch,
                                     this.assets.getDotRegion(),
                                     this.toColor,
                                     this.offsetX + getX(),
                                     this.offsetY + getY(),
                                     getScaleX(),
                                     getScaleY());

        // drawLinked and drawRangeScaled leave the batch tinted, so it is reset to white for
        // whatever draws next.
        batch.setColor(Color.WHITE);
        super.draw(batch, parentAlpha);
    }
}
