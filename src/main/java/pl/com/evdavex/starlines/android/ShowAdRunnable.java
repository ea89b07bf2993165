/*
 * Shows the interstitial if one is loaded. Otherwise it sets the callback's loaded flag to false
 * and posts the callback to the libGDX thread, so the game goes on without an ad.
 */
package pl.com.evdavex.starlines.android;

import com.badlogic.gdx.Gdx;
import pl.com.evdavex.starlines.ads.AdState;

final class ShowAdRunnable implements Runnable {
	final AndroidLauncher launcher;
	final AdState callback;

	ShowAdRunnable(AndroidLauncher launcher, AdState callback) {
		this.launcher = launcher;
		this.callback = callback;
	}

	@Override
	public final void run() {
		if(this.launcher.interstitialAd.isLoaded()) {
			this.launcher.displayInterstitial(this.callback);
		} else {
			this.callback.loaded = false;
			Gdx.app.postRunnable(this.callback);
		}
	}
}
