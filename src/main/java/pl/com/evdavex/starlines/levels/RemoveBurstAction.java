/*
 * Last step of a FadeBurst animation: removes the burst from its parent, then finishes.
 */
package pl.com.evdavex.starlines.levels;

import com.badlogic.gdx.scenes.scene2d.Action;

final class RemoveBurstAction extends Action {
    final FadeBurst effect;

    RemoveBurstAction(FadeBurst effect) {
        super();
        this.effect = effect;
    }

    @Override
    public boolean act(float delta) {
        this.effect.remove();
        return true;
    }
}
