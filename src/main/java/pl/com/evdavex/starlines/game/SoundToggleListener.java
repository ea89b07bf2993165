/*
 * Sound-button callback that flips the menu's sound setting and keeps the button's checked state
 * in step with it.
 */
package pl.com.evdavex.starlines.game;

import pl.com.evdavex.starlines.ui.ButtonCallback;

final class SoundToggleListener implements ButtonCallback {
    final MainMenuScreen menu;

    SoundToggleListener(final MainMenuScreen menu) {
        this.menu = menu;

    }

    @Override
    public final void trigger() {
        // Beeping before disabling and after enabling places the beep while sound is on in both
        // branches.
        if (menu.sound.enabled) {
            menu.sound.playBeep();
            menu.sound.disableSound();
        } else {
            menu.sound.enableSound();
            menu.sound.playBeep();
        }

        // Checked means muted, read after the flip.
        menu.soundButton.setChecked(!menu.sound.enabled);
    }
}
