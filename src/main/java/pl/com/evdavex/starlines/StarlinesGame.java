/*
 * Top-level game that routes between screens. create builds Assets and shows the loading screen.
 * The onAssetsLoaded callback then builds sound settings, the shared star field and the menu,
 * level-select and game screens, and switches to the menu. onPlay, onMenu and onLevelSelect switch
 * screens while showing or hiding the banner ad and the plus-one button, and onFinish exits the
 * app.
 */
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

	private AdController adController;
	private Analytics analytics;

	private Screen loadingScreen;
	private Screen menuScreen;
	private Screen gameScreen;

	public Screen levelSelectScreen;

	public GameplayController gameplay;
	public Assets assets;

	private SoundSettings sound;	
	private StarField starField;

	public StarlinesGame(AdController adController, GameplayController gameplay, Analytics analytics) {
		this.adController = adController;
		this.gameplay = gameplay;

		this.analytics = analytics;
	}


	@Override
	public void create() {
		this.assets = new Assets();
		this.loadingScreen = new LoadingScreen(this, this.assets);
		this.setScreen(this.loadingScreen);
	}

	@Override
	public void onAssetsLoaded() {
		if(this.gameplay.isOtherGameInstalled()) {
			// When the other game is detected, a flag is recorded in the game preferences and
			// saved at once.
			this.assets.gamePrefs.preferences.putBoolean("LineMemo_newGameTried", true);
			this.assets.gamePrefs.preferences.flush();
		}
		
		// Created here, not in create, because SoundSettings fetches the queued sound and music,
		// and that fetch throws until loading has finished.
		this.sound = new SoundSettings(this.assets);
		
		this.starField = new StarField(this.assets);


		this.menuScreen = new MainMenuScreen(this, this.sound, this.assets, this.starField, this.gameplay, this.analytics);
		this.levelSelectScreen = new MenuScreen(this, this.sound, this.assets, this.starField, this.gameplay, this.analytics);
		this.gameScreen = new GameScreen(this, this.sound, this.assets, this.starField, this.adController, this.gameplay, this.analytics);

		// Re-applies the saved flag. enableSound starts the looping music, while disableSound
		// pauses it and writes the same value back.
		if (this.sound.enabled) {
			this.sound.enableSound();
		} else {
			this.sound.disableSound();
		}

		this.onMenu();
	}


	@Override
	public void onPlay() {
		// The plus-one button and the banner are hidden before play starts; onMenu shows them
		// again.
		this.gameplay.hidePlusOneButton();
		this.adController.hideBannerAd();
		this.setScreen(this.gameScreen);
	}


	@Override
	public void onMenu() {
		this.analytics.menuShown();
		// The banner is shown only while ads are not removed. onPlay and onLevelSelect hide
		// it again.
		if(!this.gameplay.areAdsRemoved()) {
			this.adController.showBannerAd();
		}
		
		this.gameplay.showPlusOneButton();
		this.setScreen(this.menuScreen);
	}


	@Override
	public void onLevelSelect() {
		this.gameplay.hidePlusOneButton();
		this.adController.hideBannerAd();

		this.analytics.levelSelectShown();
		this.setScreen(this.levelSelectScreen);
	}



	@Override
	public void onFinish() {
		Gdx.app.exit();
	}

	@Override
	public void dispose() {
		// These checks are needed because dispose can run before onAssetsLoaded, while the screens
		// and sound are still null. assets is set in create, so it is not checked.
		if (this.menuScreen != null) {
			this.menuScreen.dispose();
		}
		if (this.levelSelectScreen != null) {
			this.levelSelectScreen.dispose();
		}
		if (this.gameScreen != null) {
			this.gameScreen.dispose();
		}
		if (this.sound != null) {
			this.sound.dispose();
		}
		this.assets.dispose();
		
		// Game.dispose hides the current screen, if there is one.
		super.dispose();
	}

}
