package pl.com.evdavex.starlines;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;

import pl.com.evdavex.starlines.ads.AdController;
import pl.com.evdavex.starlines.analytics.Analytics;
import pl.com.evdavex.starlines.gameplay.GameplayController;
import pl.com.evdavex.starlines.game.GameEventListener;
import pl.com.evdavex.starlines.game.LoadingScreen;
import pl.com.evdavex.starlines.game.MenuScreen;
import pl.com.evdavex.starlines.game.MainMenuScreen;
import pl.com.evdavex.starlines.game.GameScreen;
import pl.com.evdavex.starlines.levels.StarField;

public final class StarlinesGame extends Game implements GameEventListener {

	private AdController navigator;
	private Analytics analytics;

	private Screen loadingScreen;
	private Screen gameplayScreen;
	private Screen summaryScreen;

	public Screen mapScreen;

	public GameplayController session;
	public Assets assets;

	private SoundSettings sound;	
	private StarField sprites;

	public StarlinesGame(AdController navigator, GameplayController session, Analytics analytics) {
		this.navigator = navigator;
		this.session = session;

		this.analytics = analytics;
	}


	@Override
	public void create() {
		// Assets is built here rather than in the constructor, because libGDX can load assets only
		// once the application and its graphics context exist.
		this.assets = new Assets();
		this.loadingScreen = new LoadingScreen(this, this.assets);
		this.setScreen(this.loadingScreen);
	}

	/**
	 * Creates the sound settings and all three screens. Until this runs those fields are null,
	 * which is why dispose checks them.
	 */
	@Override
	public void onRestart() {
		if(this.session.isOtherGameInstalled()) {
			this.assets.gamePrefs.preferences.putBoolean("LineMemo_newGameTried", true);
			this.assets.gamePrefs.preferences.flush();
		}
		
		this.sound = new SoundSettings(this.assets);
		
		this.sprites = new StarField(this.assets);


		// The field names differ from the screen types: gameplayScreen holds MainMenuScreen,
		// mapScreen holds MenuScreen, and summaryScreen holds GameScreen.
		this.gameplayScreen = new MainMenuScreen(this, this.sound, this.assets, this.sprites, this.session, this.analytics);
		this.mapScreen = new MenuScreen(this, this.sound, this.assets, this.sprites, this.session, this.analytics);
		this.summaryScreen = new GameScreen(this, this.sound, this.assets, this.sprites, this.navigator, this.session, this.analytics);

		// Re-applies the stored setting, which starts or pauses the looping music and writes the
		// value back.
		if (this.sound.enabled) {
			this.sound.enableSound();
		} else {
			this.sound.disableSound();
		}

		this.onMenu();
	}


	@Override
	public void onExit() {
		this.session.hidePlusOneButton();
		this.navigator.hideBannerAd();
		this.setScreen(this.summaryScreen);
	}


	@Override
	public void onMenu() {
		this.analytics.menuShown();
		// The banner is shown only while ads are not removed. onExit and onNextLevel hide
		// it again.
		if(!this.session.areAdsRemoved()) {
			this.navigator.showBannerAd();
		}
		
		this.session.showPlusOneButton();
		this.setScreen(this.gameplayScreen);
	}


	@Override
	public void onNextLevel() {
		this.session.hidePlusOneButton();
		this.navigator.hideBannerAd();

		this.analytics.nextLevelShown();
		this.setScreen(this.mapScreen);
	}



	@Override
	public void onFinish() {
		Gdx.app.exit();
	}

	@Override
	public void dispose() {
		if (this.gameplayScreen != null) {
			this.gameplayScreen.dispose();
		}
		if (this.mapScreen != null) {
			this.mapScreen.dispose();
		}
		if (this.summaryScreen != null) {
			this.summaryScreen.dispose();
		}
		if (this.sound != null) {
			this.sound.dispose();
		}
		// Assets is disposed after the screens, which may still hold its regions and fonts.
		// super.dispose comes last.
		this.assets.dispose();
		
		super.dispose();
	}

}
