/*
 * Declares how the game asks the platform to show or hide a banner ad and to request an
 * interstitial that reports back through a callback.
 */
package pl.com.evdavex.starlines.ads;

/**
 * The banner and interstitial ads, which the platform shows over the game.
 */
public interface AdController {
	void showBannerAd();

	void hideBannerAd();

	/**
	 * Shows an interstitial if one is loaded, then posts the callback to the game with loaded set
	 * to whether it was shown.
	 */
	void showInterstitialAd(AdState callback);
}
