/*
 * Shows one chapter's levels as a scrollable grid of LevelButton actors, two per row. When the
 * chapter is locked it also shows a lock image with the required star count, and an unlock button.
 * showChapter reads progress and preferences, sets the unlocked, previousUnlocked and
 * starsRequired fields, rebuilds the table and sets the button's visibility. draw then reads those
 * same fields to paint the lock overlay. slideIn rebuilds for the current selectedIndex and
 * animates the page in from either side. SelectLevelAction sets selectedIndex before calling
 * slideIn, and UnlockListener reads selectedIndex when it buys a chapter.
 */
package pl.com.evdavex.starlines.levels;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import pl.com.evdavex.starlines.Assets;
import pl.com.evdavex.starlines.ScreenSize;
import pl.com.evdavex.starlines.SoundSettings;
import pl.com.evdavex.starlines.analytics.Analytics;
import pl.com.evdavex.starlines.ui.LabelButton;
import pl.com.evdavex.starlines.game.ScoreListener;
import pl.com.evdavex.starlines.gameplay.GameplayController;

public final class ChapterPage extends Group {

    private int starsRequired;
    /**
     * Fixed at 1; it multiplies every size and offset of the lock overlay in draw.
     */
    private final float scale = 1;
    /**
     * Recomputed on every showChapter call and read by draw to decide whether to paint the lock
     * overlay.
     */
    private boolean unlocked = true;
    /**
     * Only updated when the shown chapter is locked and its index is above 0, so otherwise it
     * keeps the value from an earlier call.
     */
    private boolean previousUnlocked = false;
    /**
     * Space kept free above the scroll pane: the pane's height is the screen height minus this,
     * and the unlock button's bottom edge sits at this y.
     */
    private final int reservedHeight = 400;

    private Assets assets;
    private BitmapFont font;
    SoundSettings sound;
    GameplayController gameplay;
    Analytics analytics;
    private ScoreListener listener;
    private Table levelTable;
    ScrollPane scrollPane;
    LabelButton unlockButton;
    int selectedIndex;

    public ChapterPage(ScoreListener listener, SoundSettings sound, Assets assets, GameplayController gameplay, Analytics analytics) {

        this.assets = assets;
        this.font = this.assets.getLightShadowFont();
        // The scale is set on the font's data, so it applies wherever this font object is drawn;
        // the star count in draw relies on it.
        this.font.getData().setScale(0.8f);
        this.sound = sound;
        this.gameplay = gameplay;
        this.analytics = analytics;
        this.listener = listener;
        this.levelTable = new Table();
        this.scrollPane = new ScrollPane(this.levelTable);
        // The pane starts at y = 50 and is screen height minus 400 tall, which leaves the top band
        // free for the unlock button and lock text.
        this.scrollPane.setSize(ScreenSize.width, ScreenSize.height - reservedHeight);
        this.scrollPane.setPosition(0, 50);
        this.scrollPane.setFadeScrollBars(false);
        this.scrollPane.setFlickScroll(true);
        this.scrollPane.setFlingTime(1);
        // Overscroll is allowed vertically only, matching a grid that scrolls up and down.
        this.scrollPane.setOverscroll(false, true);

        addActor(this.scrollPane);

        this.unlockButton = new LabelButton("UNLOCK", this.assets.assets.get("buttons.json", Skin.class), "purchaseGalaxyButton", new UnlockListener(this));
        // Centred horizontally, with its bottom at reservedHeight.
        this.unlockButton.setPosition((ScreenSize.width - this.unlockButton.getWidth()) / 2, reservedHeight);
        // Checked mirrors the inverse of sound.enabled; UnlockListener applies it again after
        // each tap.
        this.unlockButton.setChecked(!this.sound.enabled);
        this.unlockButton.setVisible(false);

        addActor(this.unlockButton);
        // The first chapter shown is index 1; slideIn later rebuilds from whatever selectedIndex
        // holds.
        this.selectedIndex = 1;
        showChapter(this.selectedIndex);
    }

    /**
     * Rebuilds the page for chapter index; must run before draw for the lock state and star count
     * to match the shown chapter.
     */
    private void showChapter(int index) {
        this.selectedIndex = index;
        int levelCount = this.assets.progress.getLevelsInGalaxy(this.selectedIndex);
        int initialIndex = this.assets.progress.getFirstLevelOfGalaxy(this.selectedIndex);
        int maxUnlocked = this.assets.gamePrefs.getAchievedLevel();
        // A chapter is open if the total stars satisfy canUnlock, or if its index is in the list
        // of unblocked galaxies (checked with identity comparison).
        this.unlocked = this.assets.progress.canUnlock(index, this.assets.gamePrefs.getTotalStars()) || this.assets.gamePrefs.getUnblockedGalaxies()
                                                                                                                            .contains(index, true);
        this.starsRequired = this.assets.progress.getStarsToUnlock(this.selectedIndex);

        // Checks the same rule for the chapter before, so the unlock button only appears for the
        // chapter just past the last open one.
        if (!this.unlocked && this.selectedIndex > 0) {
            this.previousUnlocked = this.assets.progress.canUnlock(this.selectedIndex - 1, this.assets.gamePrefs.getTotalStars()) || this.assets.gamePrefs.getUnblockedGalaxies()
                                                                                                                                                                .contains(this.selectedIndex - 1, true);
        }

        // Clears the buttons of the previously shown chapter before adding the new ones.
        this.levelTable.reset();
        // i walks absolute level indices and j counts 1-based positions; for example, initialIndex
        // 11 and levelCount 4 give levels 11 to 14, with a row break after j = 2 and j = 4.
        for (int i = initialIndex, j = 1; i < (initialIndex + levelCount); i++, j++) {

            // Shadows the field: a level is playable up to one past the achieved level, so
            // achieved level 5 opens levels up to 6, and then only if the chapter itself is open.
            boolean previousUnlocked = i <= maxUnlocked + 1;

            this.levelTable.add(new LevelButton(this.listener,
                                                i,
                                                this.sound,
                                                this.assets,
                                                previousUnlocked && this.unlocked)).padLeft(50).padBottom(50);

            // Two level buttons per row.
            if (j % 2 == 0) {
                this.levelTable.row();
            }
        }

        // Visible only when this chapter is locked and the previous chapter is open.
        this.unlockButton.setVisible(this.unlocked || !this.previousUnlocked ? false : true);
    }

    public final void slideIn(boolean fromRight) {
        showChapter(this.selectedIndex);
        if (fromRight) {
            // Entering from the right starts two screen widths to the right; from the left it
            // starts one width to the left.
            setPosition(ScreenSize.width * 2, 0);
        } else {
            setPosition(-ScreenSize.width, 0);
        }
        // Slides to the origin over 0.2 seconds.
        addAction(Actions.moveTo(0, 0, 0.2f));
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        // The lock overlay is drawn after the children, so it covers the level grid.
        if (!this.unlocked) {
            // Centres a 515-pixel square horizontally; on a 1080-wide screen, xPos = (1080 - 515)
            // / 2 = 282 with integer division.
            int xPos = (ScreenSize.width - (int) (515 * this.scale)) / 2;
            // Same centring vertically, then shifted 120 pixels down.
            int yPos = (ScreenSize.height - (int) (515 * this.scale)) / 2 - (int) (120 * this.scale);


            batch.draw(((TextureAtlas) this.assets.assets.get("gameAssets.atlas",
                                                             TextureAtlas.class)).findRegion("chapterLock"),
                       xPos + getX(),
                       yPos + getY(),
                       515 * this.scale,
                       515 * this.scale);

            // The layout is built each frame to measure the star count text so it can be centred.
            GlyphLayout layout = new GlyphLayout(this.font, "" + this.starsRequired);
            float textX = (ScreenSize.width - layout.width) / 2;
            // Places the text baseline 180 pixels below the vertical centre; adding getX and getY
            // keeps it moving with the slide animation.
            float textY = (ScreenSize.height + layout.height) / 2 - 180 * this.scale;
            this.font.draw(batch, layout, textX + getX(), textY + getY());
        }
    }
}
