/*
 * Callback for the win screen's restart button: stores RESTART as the choice, then calls the rays
 * background's hide and passes it the screen.
 */
package pl.com.evdavex.starlines.levels;

import pl.com.evdavex.starlines.ui.ButtonCallback;

final class RestartListener implements ButtonCallback {
    final WinScreen screen;

    RestartListener(WinScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final void trigger() {
        this.screen.action = WinChoice.RESTART;
        this.screen.background.hide(this.screen);
    }
}
