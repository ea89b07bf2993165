/*
 * Exit-button callback that beeps first and then tells the menu's game listener to finish, in that
 * order.
 */
package pl.com.evdavex.starlines.game;

import pl.com.evdavex.starlines.ui.ButtonCallback;

final class ExitListener implements ButtonCallback {
    final MainMenuScreen menu;

    ExitListener(final MainMenuScreen menu) {
        this.menu = menu;
    }

    @Override
    public final void trigger() {
        menu.sound.playBeep();
        menu.listener.onFinish();
    }
}
