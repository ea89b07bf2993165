package pl.com.evdavex.starlines.levels;

import pl.com.evdavex.starlines.ui.ButtonCallback;

final class UnlockListener implements ButtonCallback {

    final ChapterPage owner;

    UnlockListener(ChapterPage owner) {
        this.owner = owner;
    }

    @Override
    public final void trigger() {
        owner.sound.playBeep();
        owner.analytics.logUnlock();
        // Passes the selected chapter index to buyGalaxy, then syncs the checked state from
        // sound.enabled again.
        owner.gameplay.buyGalaxy(owner.selectedIndex);
        this.owner.unlockButton.setChecked(!this.owner.sound.enabled);
    }
}
