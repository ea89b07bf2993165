/*
 * When the interstitial ad is closed, this requests a fresh ad for the launcher's interstitial and
 * posts the AdState callback to the libGDX thread with loaded set to true.
 */
package pl.com.evdavex.starlines.android;

import com.badlogic.gdx.Gdx;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import pl.com.evdavex.starlines.ads.AdState;

final class AdClosedListener extends AdListener {
	final AndroidLauncher launcher;
	final AdState callback;

	AdClosedListener(AndroidLauncher launcher, AdState callback) {
		this.launcher = launcher;
		this.callback = callback;
	}

	@Override
	public final void onAdClosed() {
		AdRequest request = (new AdRequest.Builder()).build();
		this.launcher.interstitialAd.loadAd(request);
		// The flag is set before posting, so the callback already sees it when it runs.
		this.callback.loaded = true;
		Gdx.app.postRunnable(this.callback);
	}
}
