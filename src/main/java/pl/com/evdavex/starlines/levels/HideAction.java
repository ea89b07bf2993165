/*
 * One-shot action that hides its FadingPathActor and returns true to finish; dismiss runs it as
 * the final sequence step.
 */
package pl.com.evdavex.starlines.levels;

import com.badlogic.gdx.scenes.scene2d.Action;

final class HideAction extends Action {

    final FadingPathActor target;

    HideAction(FadingPathActor target) {
        this.target = target;
    }

    @Override
    public final boolean act(float delta) {
        this.target.setVisible(false);
        return true;
    }
}
