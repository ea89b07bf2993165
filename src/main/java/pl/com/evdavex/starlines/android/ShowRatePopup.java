/*
 * Runnable that prepares the launcher's plus-one button, initializes it with the store page link
 * and 0 as the second argument, and then makes it visible.
 */
package pl.com.evdavex.starlines.android;

import android.view.View;

final class ShowRatePopup implements Runnable {
	final AndroidLauncher launcher;

	ShowRatePopup(AndroidLauncher launcher) {
		this.launcher = launcher;
	}

	@Override
	public final void run() {
		launcher.initPlusOneButton();

		launcher.plusOneButton.initialize("https://market.android.com/details?id=com.example.starlines", 0);
		launcher.plusOneButton.setVisibility(View.VISIBLE);
	}
}
