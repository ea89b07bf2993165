/*
 * Click handler for the rank button that works through the menu's shared sound, prefs, controller
 * and analytics, then unchecks the button.
 */
package pl.com.evdavex.starlines.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Rank button handler. It submits the total of stars, then shows the leaderboard.
 */
final class RankClickListener extends ClickListener {
    final MainMenuScreen menu;

    RankClickListener(final MainMenuScreen menu) {
        this.menu = menu;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        menu.sound.playBeep();
        // Submitting first means the leaderboard is requested only after the current total has
        // been handed over.
        menu.controller.submitScore(menu.assets.gamePrefs.getTotalStars());
        menu.controller.showLeaderboard();
        menu.analytics.logRankClick();

        // Resets the toggled checked state so the button looks unpressed.
        menu.rankButton.setChecked(false);
    }
}
