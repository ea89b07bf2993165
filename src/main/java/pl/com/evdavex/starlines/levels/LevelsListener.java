/*
 * Callback for the win screen's levels button: stores LEVELS as the choice, then calls the rays
 * background's hide and passes it the screen.
 */
package pl.com.evdavex.starlines.levels;

import pl.com.evdavex.starlines.ui.ButtonCallback;

final class LevelsListener implements ButtonCallback {
    final WinScreen screen;

    LevelsListener(WinScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final void trigger() {
        this.screen.action = WinChoice.LEVELS;
        this.screen.background.hide(this.screen);
    }
}
