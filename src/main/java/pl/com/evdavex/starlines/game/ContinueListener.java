/*
 * Continue-button callback that plays the menu beep and then passes control to the menu's game
 * listener to start play.
 */
package pl.com.evdavex.starlines.game;

import pl.com.evdavex.starlines.ui.ButtonCallback;

final class ContinueListener implements ButtonCallback {
    final MainMenuScreen menu;

    ContinueListener(final MainMenuScreen menu) {
        this.menu = menu;
    }

    @Override
    public final void trigger() {
        menu.sound.playBeep();
        // Calls onPlay on the game listener.
        menu.listener.onPlay();
    }
}
