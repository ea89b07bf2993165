package pl.com.evdavex.starlines.levels;

import pl.com.evdavex.starlines.ui.ButtonCallback;

final class UnlockListener implements ButtonCallback {

    final ChapterPage owner;

    UnlockListener(ChapterPage owner) {
        this.owner = owner;
    }

    @Override
    public final void trigger() {
        owner.progress.playBeep();
        owner.levelRepository.logUnlock();
        // Passes the selected chapter index to buyGalaxy, then syncs the checked state from
        // progress.enabled again.
        owner.navigator.buyGalaxy(owner.selectedIndex);
        this.owner.unlockButton.setChecked(!this.owner.progress.enabled);
    }
}
