package pl.com.evdavex.starlines.levels;

import com.badlogic.gdx.scenes.scene2d.Action;

public final class HideAndFinishAction extends Action {

    final ConstellationActor owner;

    public HideAndFinishAction(ConstellationActor owner) {
        this.owner = owner;
    }

    @Override
    public final boolean act(float delta) {
        // Hides before startConnecting, and returns true so this runs only once.
        this.owner.setVisible(false);
        this.owner.callback.startConnecting();
        return true;
    }
}
