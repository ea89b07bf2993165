package pl.com.evdavex.starlines.levels;

import pl.com.evdavex.starlines.ui.ButtonCallback;

final class DisableLinkedListener implements ButtonCallback {

    final LevelCompletePanel owner;

    DisableLinkedListener(LevelCompletePanel owner) {
        this.owner = owner;
    }

    @Override
    public final void trigger() {
        owner.sound.playBeep();
        // Clears the exit request before close, so the dismissal sees the cleared flag.
        owner.exitRequested = false;
        LevelCompletePanel.close(owner);
    }
}
