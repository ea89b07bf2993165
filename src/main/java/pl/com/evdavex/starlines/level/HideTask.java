package pl.com.evdavex.starlines.level;

import com.badlogic.gdx.utils.Timer;

final class HideTask extends Timer.Task {

    final LineInputController owner;

    HideTask(LineInputController owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        // Hides the HUD once patternShowTime passes; a touch in IDLE cancels this first.
        owner.screen.endMemorize(false);
    }

}
