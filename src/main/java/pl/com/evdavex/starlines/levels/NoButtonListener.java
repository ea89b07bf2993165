/*
 * Callback for the popup's "no" button: it plays the popup's beep and then calls runSecond on the
 * popup's host.
 */
package pl.com.evdavex.starlines.levels;

import pl.com.evdavex.starlines.ui.ButtonCallback;

/** Obsługa przycisku "nie" */
final class NoButtonListener implements ButtonCallback {
	final Popup popup;

	NoButtonListener(Popup popup) {
		this.popup = popup;
	}

	@Override
	public final void trigger() {
		this.popup.sound.playBeep();
		this.popup.host.runSecond();
	}
}
