/*
 * Scene2d action that holds a WaitTapBar; act returns true on its first call, so the action
 * finishes at once without touching the bar.
 */
package pl.com.evdavex.starlines.levels;

import com.badlogic.gdx.scenes.scene2d.Action;

public final class DelayAction extends Action {
    final WaitTapBar bar;

    public DelayAction(WaitTapBar bar) {
        super();
        this.bar = bar;
    }

    @Override
    public boolean act(float delta) {
        return true;
    }
}
