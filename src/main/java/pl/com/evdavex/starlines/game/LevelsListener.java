package pl.com.evdavex.starlines.game;

import pl.com.evdavex.starlines.ui.ButtonCallback;

/**
 * LEVELS button callback. It forwards to onNextLevel.
 */
final class LevelsListener implements ButtonCallback {
    final MenuScreen2 menu;

    LevelsListener(final MenuScreen2 menu) {
        this.menu = menu;
    }

    @Override
    public final void trigger() {
        menu.sound.playBeep();
        menu.listener.onNextLevel();
    }
}
