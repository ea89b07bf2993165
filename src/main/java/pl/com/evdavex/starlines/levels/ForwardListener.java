/*
 * Callback for the forward arrow of a LevelSelector: plays the beep sound, then asks the selector
 * to step to the next galaxy.
 */
package pl.com.evdavex.starlines.levels;

import pl.com.evdavex.starlines.ui.ButtonCallback;

final class ForwardListener implements ButtonCallback {
    final LevelSelector level;

    ForwardListener(LevelSelector level) {
        super();
        this.level = level;
    }

    @Override
    public final void trigger() {
        this.level.sound.playBeep();
        this.level.next();
    }
}
