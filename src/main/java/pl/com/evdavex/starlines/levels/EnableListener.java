package pl.com.evdavex.starlines.levels;

import pl.com.evdavex.starlines.ui.ButtonCallback;

final class EnableListener implements ButtonCallback {

    final LevelCompletePanel owner;

    EnableListener(LevelCompletePanel owner) {
        this.owner = owner;
    }

    @Override
    public final void trigger() {
        // Beeps and sets the exit request before close, so the dismissal sees the new flag.
        owner.sound.playBeep();
        owner.exitRequested = true;
        LevelCompletePanel.close(owner);
    }
}
