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
        // Hides the HUD once holdDelay passes; a touch in IDLE cancels this first.
        owner.screen.setVisible(false);
    }

}
