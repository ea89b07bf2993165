/*
 * A 424-pixel square button previewing one level: its shape drawn as small lines and dots, plus
 * its number. The constructor shrinks the level's coordinates once into points, which draw then
 * reuses every frame. Unlocked buttons get a frame under the preview, a row of three star icons
 * based on the level's saved stars, and a LevelClickListener that reports the level index. Locked
 * buttons get no listener and no stars, and their locked frame is drawn over the preview.
 */
package pl.com.evdavex.starlines.levels;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;

import pl.com.evdavex.starlines.Assets;
import pl.com.evdavex.starlines.ScreenSize;
import pl.com.evdavex.starlines.SoundSettings;
import pl.com.evdavex.starlines.game.ScoreListener;

public final class LevelButton extends Group {

    /**
     * Side length used for setSize, for centring the preview and for the star row's x; draw
     * repeats the same 424 as a literal.
     */
    final int size = 424;
    /**
     * The initial design sizes and scales are replaced in the constructor once the level index is
     * known.
     */
    private float designWidth = 200;
    private float designHeight = 200;
    private float scaleX = ScreenSize.width / designWidth;
    private float scaleY = ScreenSize.height / designHeight;
    /**
     * offsetY stays 50, while offsetX is recomputed in the constructor to centre the preview.
     */
    private float offsetX = 50;
    private float offsetY = 50;
    private int index = 1;
    private boolean unlocked = false;
    private Assets assets;
    private int difficulty;
    SoundSettings sound;
    private BitmapFont font;
    private Array<Vector2> points;

    public LevelButton(ScoreListener listener, int index, SoundSettings sound, Assets assets, boolean unlocked) {
        super();
        this.assets = assets;
        // Saved star count for this level; it selects how many of the three icons are filled.
        this.difficulty = this.assets.gamePrefs.getLevelStars(index);
        this.sound = sound;
        this.unlocked = unlocked;
        font = this.assets.getRegularFont();
        this.index = index;
        // The design height is fixed and the design width follows the screen's aspect ratio, so
        // scaleX equals scaleY; on 1080×1920, designWidth = 190.8 and both scales are about 5.66.
        designHeight = 339.2f;
        designWidth = designHeight * ScreenSize.width / ScreenSize.height;
        scaleX = ScreenSize.width / designWidth;
        scaleY = ScreenSize.height / designHeight;

        // Centres the design-width box inside the 424-pixel button: (424 − 190.8) / 2 = 116.6 on a
        // 1080×1920 screen.
        offsetX = (size - designWidth) / 2;

        // Shrink the level's points to fit inside the button.
        points = new Array<>();
        for (Vector2 point : this.assets.progress.getLevelCoords(index)) {
            // Dividing by the scales maps full-screen level coordinates into the small design box.
            points.add(new Vector2(point.x / scaleX, point.y / scaleY));
        }

        // Locked buttons get neither a click listener nor a star row.
        if (this.unlocked) {
            addListener(new LevelClickListener(this, listener, index));
            Table starsTable = new Table();

            // Cases 1 to 3 fill that many icons; 0 or any other value shows three empty ones.
            switch (difficulty) {
                case 1:
                    starsTable.add(new TextureActor(this.assets.getStarIconRegion(),
                                                    120,
                                                    120)).padRight(10);
                    starsTable.add(new TextureActor(this.assets.getEmptyStarRegion(),
                                                    120,
                                                    120)).padRight(10);
                    starsTable.add(new TextureActor(this.assets.getEmptyStarRegion(),
                                                    120,
                                                    120)).padRight(10);
                    break;
                case 2:
                    starsTable.add(new TextureActor(this.assets.getStarIconRegion(),
                                                    120,
                                                    120)).padRight(10);
                    starsTable.add(new TextureActor(this.assets.getStarIconRegion(),
                                                    120,
                                                    120)).padRight(10);
                    starsTable.add(new TextureActor(this.assets.getEmptyStarRegion(),
                                                    120,
                                                    120)).padRight(10);
                    break;
                case 3:
                    starsTable.add(new TextureActor(this.assets.getStarIconRegion(),
                                                    120,
                                                    120)).padRight(10);
                    starsTable.add(new TextureActor(this.assets.getStarIconRegion(),
                                                    120,
                                                    120)).padRight(10);
                    starsTable.add(new TextureActor(this.assets.getStarIconRegion(),
                                                    120,
                                                    120)).padRight(10);
                    break;
                default:
                    starsTable.add(new TextureActor(this.assets.getEmptyStarRegion(),
                                                    120,
                                                    120)).padRight(10);
                    starsTable.add(new TextureActor(this.assets.getEmptyStarRegion(),
                                                    120,
                                                    120)).padRight(10);
                    starsTable.add(new TextureActor(this.assets.getEmptyStarRegion(),
                                                    120,
                                                    120)).padRight(10);
                    break;
            }
            // The star row is centred at x = 212, 70 pixels above the button's bottom.
            starsTable.setPosition(size / 2, 70);
            addActor(starsTable);


        }

        setSize(size, size);
    }

    /**
     * Draws the preview: lines with the small line texture at unit thickness, then small dots at
     * scale 1, both shifted by the centring offsets.
     */
    private void drawLines(Batch batch) {
        Array<Vector2> gamePoints = points;
        float scrOffsetX = offsetX;
        float scrOffsetY = offsetY;
        LineRenderer.drawAllOffset(gamePoints,
                                   batch,
                                   ((TextureAtlas) assets.assets.get("gameAssets.atlas",
                                                                   TextureAtlas.class)).findRegion("lineSmall"),
                                   Color.WHITE,
                                   scrOffsetX + getX(),
                                   scrOffsetY + getY());

        LineRenderer.drawRangeScaled(points,
                                     0,
                                     points.size - 1,
                                     batch,
                                     ((TextureAtlas) assets.assets.get("gameAssets.atlas",
                                                                     TextureAtlas.class)).findRegion("dotSmall"),
                                     Color.WHITE,
                                     offsetX + getX(),
                                     offsetY + getY(),
                                     1,
                                     1);
    }

    /**
     * Colour and scale are set on every call because they are state on the font object, not part
     * of the draw call.
     */
    private void drawNumber(Batch batch) {
        font.setColor(Color.WHITE);
        font.getData().setScale(0.65f);
        font.draw(batch,
                  "# " + index,
                  getX() + 15,
                  getY() + 414);
    }

    @Override
    public final void draw(Batch batch,
                           float parentAlpha) {
        // The order differs by state: unlocked draws the frame under the preview, while locked
        // draws its frame last so it covers the preview.
        if (unlocked) {
            batch.draw(((TextureAtlas) assets.assets.get("gameAssets.atlas",
                                                        TextureAtlas.class)).findRegion("levelFrame"),
                       getX(),
                       getY(),
                       424,
                       424);
            drawLines(batch);
            drawNumber(batch);

        } else {
            drawLines(batch);
            drawNumber(batch);
            batch.draw(((TextureAtlas) assets.assets.get("gameAssets.atlas",
                                                        TextureAtlas.class)).findRegion("levelLockedFrame"),
                       getX(),
                       getY(),
                       424,
                       424);
        }

        // Draws the children, which is the star row on unlocked buttons.
        super.draw(batch,
                   parentAlpha);
    }

}
