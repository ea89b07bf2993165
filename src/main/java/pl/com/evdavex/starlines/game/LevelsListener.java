/*
 * Callback that makes the shared menu beep and then passes control to the game listener; it keeps
 * no state beyond the menu reference.
 */
package pl.com.evdavex.starlines.game;

import pl.com.evdavex.starlines.ui.ButtonCallback;

/**
 * LEVELS button callback. It forwards to onLevelSelect.
 */
final class LevelsListener implements ButtonCallback {
    final MainMenuScreen menu;

    LevelsListener(final MainMenuScreen menu) {
        this.menu = menu;
    }

    @Override
    public final void trigger() {
        menu.sound.playBeep();
        menu.listener.onLevelSelect();
    }
}
