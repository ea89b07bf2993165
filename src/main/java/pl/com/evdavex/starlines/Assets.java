/*
 * Owns one AssetManager holding fonts, a texture atlas, a button skin, a sound and a music track,
 * and also creates the level repository and game storage. The constructor loads the shadow font
 * synchronously and only queues everything else. The getters fetch assets from the manager by file
 * name and look regions up in the atlas by name, so every getter except the shadow-font one works
 * only after the manager has finished loading. dispose releases all of it at once.
 */
package pl.com.evdavex.starlines;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader.BitmapFontParameter;
import com.badlogic.gdx.assets.loaders.SkinLoader.SkinParameter;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader.TextureAtlasParameter;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Disposable;

import pl.com.evdavex.starlines.level.GameStorage;
import pl.com.evdavex.starlines.level.LevelRepository;

public final class Assets implements Disposable {
	/**
	 * This field is public: SoundSettings calls get on it directly with the same file names, so a
	 * renamed file must be changed in both places.
	 */
	public AssetManager assets;
	
	public GameStorage gamePrefs;
	public LevelRepository progress;
	
	
	public Assets() {
		this.assets = new AssetManager();
		this.progress = new LevelRepository();
		
		// GameStorage receives the repository, so progress has to be built first.
		this.gamePrefs = new GameStorage(this.progress);
		
		// These options apply only to the regular font queued below. The shadow font is loaded
		// with default parameters.
		BitmapFontParameter fontOptions = new BitmapFontParameter();
		fontOptions.minFilter = TextureFilter.Linear;
		fontOptions.genMipMaps = true;
		// the shadow font is loaded at once, the remaining assets are only queued
		this.assets.load("yanoneLightShadow.fnt", BitmapFont.class);
		// This blocks until all queued assets are loaded, and at this point that is only the
		// shadow font.
		this.assets.finishLoading();
	    

		TextureAtlasParameter params = new TextureAtlasParameter();
		params.flip = false;
		// These loads are only queued. get on the atlas, the button skin, the regular font, the beep
		// or the music throws until the manager has finished loading them.
		assets.load("gameAssets.atlas", TextureAtlas.class, params);
		// One button skin on that atlas, shared by every screen and panel.
		assets.load("buttons.json", Skin.class, new SkinParameter("gameAssets.atlas"));
		
		assets.load("yanoneRegular.fnt", BitmapFont.class, fontOptions);
		
		assets.load("Fuzzy Beep-SoundBible.com-1580329899.mp3", Sound.class);
		
		assets.load("designed-to-inspire.ogg", Music.class);
		
	}

	
	/**
	 * Each region getter fetches the atlas again and calls findRegion. That returns null for a
	 * name the atlas lacks, and the get throws if the atlas is not loaded yet.
	 */
	public TextureRegion getStarIconRegion() {
		return assets.get("gameAssets.atlas", TextureAtlas.class).findRegion("iconStar");
	}

	
	public TextureRegion getEmptyStarRegion() {
		return assets.get("gameAssets.atlas", TextureAtlas.class).findRegion("iconStarEmpty");
	}

	
	public TextureRegion getLineRegion() {
		return assets.get("gameAssets.atlas", TextureAtlas.class).findRegion("line");
	}

	
	public TextureRegion getDotRegion() {
		return assets.get("gameAssets.atlas", TextureAtlas.class).findRegion("dot");
	}

	
	public TextureRegion getBarCornerRightRegion() {
		return assets.get("gameAssets.atlas", TextureAtlas.class).findRegion("barCornerRight");
	}

	
	public TextureRegion getBarFillCornerRightRegion() {
		return assets.get("gameAssets.atlas", TextureAtlas.class).findRegion("barFillCornerRight");
	}

	
	public TextureRegion getBarFillMidRegion() {
		return assets.get("gameAssets.atlas", TextureAtlas.class).findRegion("barFillMid");
	}

	
	public TextureRegion getBarMidRegion() {
		return assets.get("gameAssets.atlas", TextureAtlas.class).findRegion("barMid");
	}

	
	public TextureRegion getTextBackgroundRegion() {
		return assets.get("gameAssets.atlas", TextureAtlas.class).findRegion("textBackground01");
	}
	
	public TextureRegion getBackgroundRegion() {
		return assets.get("gameAssets.atlas", TextureAtlas.class).findRegion("background");
	}
	public TextureRegion getDarkBackgroundRegion() {
		return assets.get("gameAssets.atlas", TextureAtlas.class).findRegion("darkBackground");
	}
	
	/**
	 * This font is usable right after construction, because finishLoading ran on it in the
	 * constructor.
	 */
	public BitmapFont getLightShadowFont() {
		return assets.get("yanoneLightShadow.fnt", BitmapFont.class);
	}
	
	public BitmapFont getRegularFont() {
		return assets.get("yanoneRegular.fnt",BitmapFont.class);
	}


	public TextureRegion getLightRegion() {
		return assets.get("gameAssets.atlas", TextureAtlas.class).findRegion("light");
	}

	
	public TextureRegion getCtlIconRegion() {
		return assets.get("gameAssets.atlas", TextureAtlas.class).findRegion("CTLicon");
	}


	@Override
	public void dispose() {
		// Disposing the manager unloads every asset it loaded, so regions, fonts, sounds and music
		// obtained earlier must not be used afterwards.
		assets.dispose();
	}
	
}
