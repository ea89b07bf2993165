/*
 * Hosts the game on Android and serves all three of its service interfaces itself. onCreate builds
 * the game with the launcher in every role, stacks the game view under a bottom-centred banner,
 * starts loading both ads, and begins sign-in and billing setup. Purchases end in onPurchased
 * whether queryInventory restores them or buy makes them; it either removes ads or records a
 * galaxy in the game's preferences. Game calls that touch Android views are moved onto the UI
 * thread, and events go to the Android log under TAG, where GameRun reads them back.
 */
package pl.com.evdavex.starlines.android;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.plus.PlusOneButton;
import com.google.resources.GameHelper;
import com.iab.helper.util.IabHelper;
import com.iab.helper.util.IabResult;

import pl.com.evdavex.starlines.StarlinesGame;
import pl.com.evdavex.starlines.ads.AdController;
import pl.com.evdavex.starlines.ads.AdState;
import pl.com.evdavex.starlines.analytics.Analytics;
import pl.com.evdavex.starlines.game.MenuScreen;
import pl.com.evdavex.starlines.gameplay.GameplayController;

/**
 * The Android start: runs the game in a view under the ad banner, and serves the game's ads,
 * store, billing, sign-in and event log.
 */
public class AndroidLauncher extends AndroidApplication implements AdController, GameplayController, Analytics {
	/**
	 * GameRun.logged looks events up under the literal "Starlines", so changing this tag hides
	 * every event from the tests.
	 */
	static final String TAG = "Starlines";
	static final String SKU_NO_ADS = "no_ads";
	/**
	 * Prefix of galaxy product ids: buyGalaxy appends the number and onPurchased strips it off
	 * again, so "galaxy_3" stands for galaxy 3.
	 */
	static final String SKU_GALAXY = "galaxy_";
	static final String LEADERBOARD = "starlines_total_stars";
	/**
	 * LevelPlayTest compares the started store intent's data with this exact string after the rate
	 * popup's yes.
	 */
	static final String GAME_PAGE = "market://details?id=pl.com.evdavex.starlines";
	/**
	 * One package name serves two purposes: the install check and, through OTHER_GAME_PAGE, the
	 * store page that LevelPlayTest expects to contain "changetheline".
	 */
	static final String OTHER_GAME = "com.example.changetheline";
	static final String OTHER_GAME_PAGE = "market://details?id=" + OTHER_GAME;
	static final String FACEBOOK_PAGE = "https://www.facebook.com/example.starlines";

	StarlinesGame game;
	AdView adView;
	InterstitialAd interstitialAd;
	boolean interstitialLoaded;
	PlusOneButton plusOneButton;

	private RelativeLayout layout;
	private IabHelper billing;
	private boolean iabAvailable;
	/**
	 * Set only by a no_ads purchase, whether restored or new, and never cleared. MainMenuScreen
	 * reads it through areAdsRemoved to leave the no-ads button off its stage.
	 */
	private boolean adsRemoved;
	private GameHelper gameHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		game = new StarlinesGame(this, this, this);

		layout = new RelativeLayout(this);
		layout.addView(initializeForView(game, new AndroidApplicationConfiguration()));
		adView = new AdView(this);
		// The banner loads while hidden and only becomes visible through the UI-thread runnables
		// behind showBannerAd.
		adView.setVisibility(View.GONE);
		RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		bannerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layout.addView(adView, bannerParams);
		setContentView(layout);
		adView.loadAd(new AdRequest.Builder().build());

		interstitialAd = new InterstitialAd(this);
		// This first listener only marks the interstitial loaded; displayInterstitial later
		// replaces it with an AdClosedListener.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				interstitialLoaded = true;
			}
		});
		interstitialAd.loadAd(new AdRequest.Builder().build());

		gameHelper = new GameHelper();
		gameHelper.setup(new GooglePlayLoginListener(this));

		billing = new IabHelper(this);
		billing.startSetup(new IabSetupListener(this));
	}

	/**
	 * Until this is called, buy logs a warning and buys nothing; nothing shown here sets it back
	 * to false.
	 */
	void setIabAvailable() {
		iabAvailable = true;
	}

	/** Restores what was bought before: no ads, and the galaxies. */
	void queryInventory() {
		// Each owned product is replayed through onPurchased, so a restore and a fresh purchase
		// leave the same state, and an already recorded galaxy writes nothing again.
		for (String sku : billing.queryInventory()) {
			onPurchased(sku);
		}
	}

	private void buy(String sku) {
		if (!iabAvailable) {
			Log.w(TAG, "Billing is not available, " + sku + " not bought");
			return;
		}
		// A failed result is only logged; no state changes, so the same purchase can be tried
		// again.
		IabResult result = billing.purchase(sku);
		if (result.isSuccess()) {
			onPurchased(sku);
		} else {
			Log.w(TAG, result.toString());
		}
	}

	private void onPurchased(String sku) {
		if (SKU_NO_ADS.equals(sku)) {
			adsRemoved = true;
			hideBannerAd();
			return;
		}
		// A bought galaxy joins LineMemo_unblockedGalaxies ("3;7;"), the game's list of open ones.
		String galaxy = sku.substring(SKU_GALAXY.length());
		Preferences prefs = getPreferences("Preferences");
		String open = prefs.getString("LineMemo_unblockedGalaxies");
		// Both sides gain a leading ";" so only whole entries match. With "3;17;", galaxy 7 tests
		// ";7;" against ";3;17;", finds nothing and is appended. Galaxy 17 finds ";17;" and writes
		// nothing.
		if (!(";" + open).contains(";" + galaxy + ";")) {
			prefs.putString("LineMemo_unblockedGalaxies", open + galaxy + ";");
			prefs.flush();
		}
		// The level select shows the galaxy open once it is built again.
		if (game.levelSelectScreen != null) {
			// postRunnable hands reset() to the libGDX render thread that owns the screens;
			// levelSelectScreen must hold a MenuScreen for the cast.
			Gdx.app.postRunnable(() -> ((MenuScreen) game.levelSelectScreen).reset());
		}
	}

	void initPlusOneButton() {
		// A second call returns here, so at most one plus-one button is ever added to the layout.
		if (plusOneButton != null) {
			return;
		}
		plusOneButton = new PlusOneButton(this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layout.addView(plusOneButton, params);
	}

	/** The show step of an interstitial: it tells the game through AdClosedListener once closed. */
	void displayInterstitial(AdState callback) {
		// The closing listener takes over from the onCreate one and carries the game's callback to
		// report back.
		interstitialAd.setAdListener(new AdClosedListener(this, callback));
		interstitialAd.show();
	}

	private void open(String address) {
		// ACTION_VIEW lets Android choose the store or the browser for the address; startActivity
		// throws ActivityNotFoundException when nothing can open it.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
	}

	// AdController

	@Override
	public void showBannerAd() {
		// Android views may only change on the UI thread, while the game makes these calls from
		// its render thread, so each view change is posted with runOnUiThread.
		runOnUiThread(new ShowButtonRunnable(this));
	}

	@Override
	public void hideBannerAd() {
		runOnUiThread(new HideButtonRunnable(this));
	}

	@Override
	public void showInterstitialAd(AdState callback) {
		runOnUiThread(new ShowAdRunnable(this, callback));
	}

	// GameplayController

	/** Buys the locked galaxy whose UNLOCK was tapped. */
	@Override
	public void buyGalaxy(int galaxy) {
		// Galaxy 3 becomes the product id "galaxy_3".
		buy(SKU_GALAXY + galaxy);
	}

	@Override
	public void submitScore(int score) {
		gameHelper.submitScore(LEADERBOARD, score);
	}

	@Override
	public void hidePlusOneButton() {
		runOnUiThread(() -> {
			// The button exists only after initPlusOneButton, so a hide before that does nothing.
			if (plusOneButton != null) {
				plusOneButton.setVisibility(View.GONE);
			}
		});
	}

	@Override
	public void showPlusOneButton() {
		runOnUiThread(new ShowRatePopup(this));
	}

	@Override
	public void buyNoAds() {
		buy(SKU_NO_ADS);
	}

	@Override
	public boolean areAdsRemoved() {
		return adsRemoved;
	}

	@Override
	public void signIn() {
		gameHelper.beginUserInitiatedSignIn();
	}

	@Override
	public void rateGame() {
		open(GAME_PAGE);
	}

	@Override
	public void openFacebookPage() {
		open(FACEBOOK_PAGE);
	}

	/** Shows the leaderboard, signing in first when not signed in. */
	@Override
	public void showLeaderboard() {
		// When not signed in, this only starts sign-in, and the leaderboard has to be asked for
		// again afterwards.
		if (gameHelper.isSignedIn()) {
			startActivity(gameHelper.getLeaderboardIntent(LEADERBOARD));
		} else {
			gameHelper.beginUserInitiatedSignIn();
		}
	}

	@Override
	public boolean isSignedIn() {
		return gameHelper.isSignedIn();
	}

	@Override
	public void openOtherGamePage() {
		open(OTHER_GAME_PAGE);
	}

	@Override
	public boolean isOtherGameInstalled() {
		try {
			// getPackageInfo throws NameNotFoundException for a package that is not installed,
			// which becomes false below.
			getPackageManager().getPackageInfo(OTHER_GAME, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	// Analytics

	private void log(String event) {
		// Each event becomes one info line under TAG. LevelPlayTest matches these strings word for
		// word, for example "level 6 result 3 stars", so rewording one breaks its check.
		Log.i(TAG, event);
	}

	@Override
	public void menuShown() {
		log("menu shown");
	}

	@Override
	public void levelSelectShown() {
		log("level select shown");
	}

	@Override
	public void logChangeLineClick() {
		log("change the line clicked");
	}

	@Override
	public void logFacebookClick() {
		log("facebook clicked");
	}

	@Override
	public void logNoAdsClick() {
		log("no ads clicked");
	}

	@Override
	public void logRankClick() {
		log("rank clicked");
	}

	@Override
	public void logRateAccepted() {
		log("rate accepted");
	}

	@Override
	public void logRateDeclined() {
		log("rate declined");
	}

	@Override
	public void logNewGameAccepted() {
		log("new game accepted");
	}

	@Override
	public void logNewGameDeclined() {
		log("new game declined");
	}

	@Override
	public void logLevelStart(int level) {
		log("level " + level + " started");
	}

	@Override
	public void logLevelFailed() {
		log("level failed");
	}

	@Override
	public void logLevelResult(int level, int stars) {
		log("level " + level + " result " + stars + " stars");
	}

	@Override
	public void logUnlock() {
		log("unlock clicked");
	}
}
