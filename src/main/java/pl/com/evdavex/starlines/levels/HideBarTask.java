/*
 * Timer task that hides its WaitTapBar when it fires; WaitTapBar.hide cancels this same task.
 */
package pl.com.evdavex.starlines.levels;

import com.badlogic.gdx.utils.Timer;

final class HideBarTask extends Timer.Task {
    final WaitTapBar bar;

    HideBarTask(WaitTapBar bar) {
        super();
        this.bar = bar;
    }

    @Override
    public final void run() {
        bar.hide();
    }
}
