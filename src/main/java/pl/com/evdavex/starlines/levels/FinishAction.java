package pl.com.evdavex.starlines.levels;

import com.badlogic.gdx.scenes.scene2d.Action;

public final class FinishAction extends Action {

    final ConstellationActor owner;

    public FinishAction(ConstellationActor owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final boolean act(float delta) {
        // Returns true, so startMemorizing runs once and the action ends.
        this.owner.callback.startMemorizing();
        return true;
    }
}
