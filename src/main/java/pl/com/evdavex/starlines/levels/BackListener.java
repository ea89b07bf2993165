/*
 * Callback for the back arrow of a LevelSelector: plays the beep sound, then asks the selector to
 * step to the previous galaxy.
 */
package pl.com.evdavex.starlines.levels;

import pl.com.evdavex.starlines.ui.ButtonCallback;

final class BackListener implements ButtonCallback {
    final LevelSelector level;

    BackListener(LevelSelector level) {
        super();
        this.level = level;
    }

    @Override
    public final void trigger() {
        this.level.sound.playBeep();
        this.level.previous();
    }
}
