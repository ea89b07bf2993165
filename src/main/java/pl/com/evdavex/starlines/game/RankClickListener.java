package pl.com.evdavex.starlines.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Rank button handler. It selects the level stored as saved progress, then hides the menu.
 */
final class RankClickListener extends ClickListener {
    final MainMenuScreen menu;

    RankClickListener(final MainMenuScreen menu) {
        this.menu = menu;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        menu.sound.playBeep();
        menu.controller.onLevelSelected(menu.assets.gamePrefs.getTotalStars());
        menu.controller.hideMenu();
        menu.analytics.logRankClick();

        // Clicking an ImageButton toggles its checked state, so it is reset to keep the button
        // unchecked.
        menu.rankButton.setChecked(false);
    }
}
