/*
 * Timer task that, when it fires, turns off the owning controller's extra star for the rest of the
 * level.
 */
package pl.com.evdavex.starlines.level;

import com.badlogic.gdx.utils.Timer;

final class ResetTask extends Timer.Task {

    final LineInputController owner;

    ResetTask(LineInputController owner) {
        super();
        this.owner = owner;
    }
    @Override
    public void run() {
        owner.extraStarEnabled = false;
    }
}
