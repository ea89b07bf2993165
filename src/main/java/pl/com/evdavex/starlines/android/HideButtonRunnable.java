/*
 * Runnable that disables the launcher's ad view and sets it to GONE, so the view no longer takes
 * space in the layout.
 */
package pl.com.evdavex.starlines.android;

import android.view.View;

final class HideButtonRunnable implements Runnable {
	final AndroidLauncher launcher;

	HideButtonRunnable(AndroidLauncher launcher) {
		this.launcher = launcher;
	}

	@Override
	public final void run() {
		this.launcher.adView.setEnabled(false);
		this.launcher.adView.setVisibility(View.GONE);
	}
}
