/*
 * Enables the launcher's ad view and makes it visible, but only while the launcher's
 * interstitialLoaded flag is true; otherwise it does nothing.
 */
package pl.com.evdavex.starlines.android;

import android.view.View;

final class ShowButtonRunnable implements Runnable {
	final AndroidLauncher launcher;

	ShowButtonRunnable(AndroidLauncher launcher) {
		this.launcher = launcher;
	}

	@Override
	public final void run() {
		if(this.launcher.interstitialLoaded) {
			this.launcher.adView.setEnabled(true);
			this.launcher.adView.setVisibility(View.VISIBLE);
		}
	}
}
