/*
 * Callback for the popup's "yes" button: it plays the popup's beep and then calls runFirst on the
 * popup's host.
 */
package pl.com.evdavex.starlines.levels;

import pl.com.evdavex.starlines.ui.ButtonCallback;

/** Obsługa przycisku "tak" */
final class YesButtonListener implements ButtonCallback {
	final Popup popup;

	YesButtonListener(Popup popup) {
		this.popup = popup;
	}

	@Override
	public final void trigger() {
		this.popup.sound.playBeep();
		this.popup.host.runFirst();
	}
	
}
