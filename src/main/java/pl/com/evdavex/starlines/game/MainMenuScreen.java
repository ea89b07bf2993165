/*
 * Runs the main menu. The constructor builds every widget at a hidden starting spot, and each
 * show() puts them back there and animates them in: side buttons slide from the screen edges while
 * the centre pieces grow from scale zero. Input goes first to the stage, whose widget listeners
 * handle taps, and then to this screen, which only reacts to keys. render() draws the background
 * picture and the shared star field through the stage's batch before drawing the stage itself. Two
 * GameplayController answers shape the menu: whether ads are removed decides if the no-ads button
 * appears, and whether the other game is installed decides how its button moves.
 */
package pl.com.evdavex.starlines.game;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.graphics.GL30;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.FitViewport;

import pl.com.evdavex.starlines.Assets;
import pl.com.evdavex.starlines.ScreenSize;
import pl.com.evdavex.starlines.SoundSettings;
import pl.com.evdavex.starlines.analytics.Analytics;
import pl.com.evdavex.starlines.ui.LabelButton;
import pl.com.evdavex.starlines.ui.MenuButton;
import pl.com.evdavex.starlines.gameplay.GameplayController;
import pl.com.evdavex.starlines.levels.MenuConstellationActor;
import pl.com.evdavex.starlines.levels.StarField;
import pl.com.evdavex.starlines.levels.TextureActor;

/**
 * The screen is both Screen and InputProcessor, so show() can place it in a multiplexer behind its
 * own stage.
 */
public final class MainMenuScreen implements InputProcessor, Screen {
	/**
	 * Package-private, so helper listeners and actions in this package that receive this screen
	 * can reach these fields.
	 */
	GameEventListener listener;
	Assets assets;
	SoundSettings sound;
	private BitmapFont font;

	private StarField background;

	private FPSLogger fpsLogger;
	private Stage stage;
	private TextureActor logo;
	private MenuConstellationActor constellation;

	private LabelButton levelSelect;
	LabelButton soundButton;
	LabelButton exitButton;
	private MenuButton continueButton;
	private Container playContainer;

	/**
	 * Layout-space heights of the two side-button rows: rank and facebook share the top row,
	 * change-the-line and no-ads the middle one.
	 */
	final int topRowY = 1100;
	final int middleRowY = 950;
	/**
	 * Logo size in layout units, also used to centre it: x = (ScreenSize.width - 742) / 2.
	 */
	final int logoWidth = 742;
	final int logoHeight = 198;

	GameplayController controller;
	ImageButton rankButton;
	ImageButton facebookButton;
	Analytics analytics;
	ImageButton noAdsButton;
	ImageButton changeLineButton;

	boolean loginChecked = false;

	/**
	 * Builds every widget in its hidden start state and adds it to the stage. show() animates them
	 * in. noAdsButton joins the stage only while ads are not removed.
	 */
	public MainMenuScreen(GameEventListener listener, SoundSettings sound, Assets assets,
					   StarField background, GameplayController controller,
					   Analytics analytics) {

		this.listener = listener;
		this.assets = assets;
		font = assets.getLightShadowFont();

		this.sound = sound;
		this.background = background;
		fpsLogger = new FPSLogger();
		this.controller = controller;
		this.analytics = analytics;

		// The FitViewport keeps the ScreenSize.width × ScreenSize.height layout units on every
		// display, so all coordinates below use that space.
		stage = new Stage(new FitViewport(ScreenSize.width, ScreenSize.height));
		logo = new TextureActor(
				assets.assets.get("gameAssets.atlas", TextureAtlas.class).findRegion("logo"),
				logoWidth, logoHeight);

		constellation = new MenuConstellationActor(assets);

		// The button skin that the asset manager holds, on the same atlas as the logo.
		Skin skin = assets.assets.get("buttons.json", Skin.class);

		// Each LabelButton gets its click handler at construction, and every handler receives this
		// screen.
		levelSelect = new LabelButton("LEVELS", skin, "standardButton", new LevelsListener(this));
		// Centred horizontally and placed exactly one button height below the screen, so it starts
		// fully hidden.
		levelSelect.setPosition((ScreenSize.width - levelSelect.getWidth()) / 2f, -levelSelect.getHeight());

		soundButton = new LabelButton("SOUND", skin, "musicButton", new SoundToggleListener(this));
		soundButton.setPosition((ScreenSize.width - soundButton.getWidth()) / 2f, -soundButton.getHeight());
		// A checked sound button means sound is off. SoundToggleListener keeps the same mapping.
		soundButton.setChecked(!sound.enabled);

		exitButton = new LabelButton("EXIT", skin, "exitButton", new ExitListener(this));
		exitButton.setPosition((ScreenSize.width - exitButton.getWidth()) / 2f, -exitButton.getHeight());

		// A 309 × 309 button; LevelPlayTest taps this one to go from the menu into the level in
		// progress.
		continueButton = new MenuButton(skin, "continue", new ContinueListener(this), 309, 309);
		continueButton.setPosition((ScreenSize.width - continueButton.getWidth()) / 2, 810);
		// Scale 0 hides it without moving it; show() later grows it to full size.
		continueButton.setScale(0);

		rankButton = new ImageButton(skin, "rank");
		rankButton.addListener(new RankClickListener(this));
		rankButton.setPosition(-rankButton.getWidth(), topRowY);
		// Enlarged by 1.6 after positioning, so the off-screen x uses the unscaled width.
		rankButton.setSize(rankButton.getWidth() * 1.6f, rankButton.getHeight() * 1.6f);

		facebookButton = new ImageButton(skin, "facebook");
		facebookButton.addListener(new FacebookClickListener(this));
		facebookButton.setPosition(ScreenSize.width, topRowY);
		facebookButton.setSize(facebookButton.getWidth() * 1.6f, facebookButton.getHeight() * 1.6f);

		noAdsButton = new ImageButton(skin, "noAds");
		noAdsButton.addListener(new NoAdsClickListener(this));
		noAdsButton.setPosition(ScreenSize.width, 950);
		noAdsButton.setSize(noAdsButton.getWidth() * 1.6f, noAdsButton.getHeight() * 1.6f);

		changeLineButton = new ImageButton(skin, "changeTheLine");
		changeLineButton.addListener(new ChangeLineClickListener(this));
		changeLineButton.setPosition(-changeLineButton.getWidth(), middleRowY);
		changeLineButton.setSize(changeLineButton.getWidth() * 1.6f, changeLineButton.getHeight() * 1.6f);

		Label.LabelStyle style = new Label.LabelStyle(font, Color.WHITE);
		Label label = new Label("PLAY", style);
		label.setAlignment(Align.center);
		playContainer = new Container(label);
		// Full-screen bounds shifted 160 down, so the centred PLAY label sits 160 units below the
		// screen centre.
		playContainer.setBounds(0, -160, ScreenSize.width, ScreenSize.height);
		// Without transform, a Group ignores its scale when drawing children, and the scaleTo in
		// show() would have no visible effect.
		playContainer.setTransform(true);
		playContainer.setFillParent(true);
		playContainer.setOrigin(ScreenSize.width / 2, ScreenSize.height / 2);

		// Actors added later draw on top, so the sound and exit buttons overlay everything else.
		stage.addActor(constellation);
		stage.addActor(logo);
		stage.addActor(continueButton);
		stage.addActor(playContainer);
		stage.addActor(levelSelect);
		stage.addActor(rankButton);
		stage.addActor(facebookButton);
		stage.addActor(changeLineButton);
		// If ads are already removed here, this button never joins the stage, however often show()
		// runs.
		if (!controller.areAdsRemoved())
			stage.addActor(noAdsButton);

		stage.addActor(soundButton);
		stage.addActor(exitButton);

		// resetPositions() repeats the start state so that the constructor and every show() begin
		// from the same layout.
		resetPositions();
	}

	/**
	 * Clears pending actions before restoring positions. Without this, showing the screen again
	 * would stack new animations on old ones.
	 */
	private void resetPositions() {
		logo.clearActions();
		// Placed exactly at the top edge, so the whole logo lies above the visible area until
		// show() moves it down.
		logo.setPosition((ScreenSize.width - logoWidth) / 2, ScreenSize.height);

		constellation.clearActions();
		// Scale 0 makes the constellation invisible until show() scales it back to 1.
		constellation.setScale(0);

		playContainer.clearActions();
		playContainer.setBounds(0, -160, ScreenSize.width, ScreenSize.height);
		playContainer.setScale(0);

		continueButton.clearActions();
		continueButton.setPosition((ScreenSize.width - continueButton.getWidth()) / 2, 810);
		continueButton.setScale(0);

		exitButton.clearActions();
		exitButton.setPosition((ScreenSize.width - exitButton.getWidth()) / 2, -exitButton.getHeight());

		soundButton.clearActions();
		soundButton.setPosition((ScreenSize.width - soundButton.getWidth()) / 2, -soundButton.getHeight());

		levelSelect.clearActions();
		levelSelect.setPosition((ScreenSize.width - levelSelect.getWidth()) / 2, -levelSelect.getHeight());

		rankButton.clearActions();
		// getWidth() now returns the size enlarged by 1.6 in the constructor, so the rank button
		// rests one enlarged width left of the screen.
		rankButton.setPosition(-rankButton.getWidth(), topRowY);

		facebookButton.clearActions();
		facebookButton.setPosition(ScreenSize.width, topRowY);

		// noAdsButton is touched only under the same condition that added it to the stage.
		if (!controller.areAdsRemoved()) {
			noAdsButton.clearActions();
			noAdsButton.setPosition(ScreenSize.width, 950);
		}

		changeLineButton.clearActions();
		changeLineButton.setPosition(-rankButton.getWidth(), 950);
	}

	@Override
	public void dispose() {
		stage.dispose();
	}

	@Override
	public void hide() {
	}

	@Override
	public boolean keyDown(int keycode) {

		// BACK, ESCAPE and DEL all do what the EXIT button does.
		if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE || keycode == Input.Keys.DEL) {
			listener.onFinish();
		}

		// Returns true for every key, so no processor after this one in the multiplexer ever sees
		// a key press.
		return true;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public void pause() {

	}

	@Override
	public void render(float delta) {
		// Draws the background image and the star field with the stage's batch and camera, then
		// draws the stage on top.
		Gdx.gl.glClear(GL30.GL_COLOR_BUFFER_BIT);

		Batch batch = stage.getBatch();
		// The stage camera maps layout units onto the viewport, so the background is drawn in the
		// same coordinates as the widgets.
		batch.setProjectionMatrix(stage.getViewport().getCamera().combined);
		batch.begin();

		batch.draw(assets.getBackgroundRegion(), 0, 0, ScreenSize.width, ScreenSize.height);

		// The star field is acted and drawn here, outside the stage, at parent alpha 1, so it
		// always lies under every widget.
		background.act(delta);
		background.draw(
				stage.getBatch(), 1);

		// The batch must be ended here because stage.draw() begins the same batch itself.
		batch.end();
		// Stage.act() without an argument takes its own frame delta instead of the delta passed to
		// this method.
		stage.act();
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		// Passing true re-centres the camera. The projection is then reapplied, because render()
		// also draws through this batch outside the stage.
		stage.getViewport().update(width, height, true);
		stage.getBatch().setProjectionMatrix(stage.getViewport().getCamera().combined);
	}

	@Override
	public void resume() {
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public void show() {
		// The stage goes first, so widgets get touches before this screen. Keys the stage ignores
		// fall through to keyDown().
		InputMultiplexer multiplexer = new InputMultiplexer();
		multiplexer.addProcessor(stage);
		multiplexer.addProcessor(this);
		// setInputProcessor replaces the previous screen's processor, so the menu takes over all
		// input from here.
		Gdx.input.setInputProcessor(multiplexer);
		// Without catching the back key, Android would close the app instead of delivering BACK to
		// keyDown().
		Gdx.input.setCatchBackKey(true);

		// Every show() restarts the intro animation from the hidden layout.
		resetPositions();

		// Continue grows from 0 to full size in 0.5 s.
		continueButton.addAction(Actions.scaleTo(1, 1, .5f));
		// levels, sound and exit buttons slide in one after another, then the login check runs
		LoginCheckAction loginCheckAction = new LoginCheckAction(this);
		// Each action is built before the one that runs ahead of it, because each receives its
		// successor in its constructor.
		ExitSlideAction exitSlideAction = new ExitSlideAction(this,
				loginCheckAction);
		SoundSlideAction soundSlideAction = new SoundSlideAction(this,
				exitSlideAction);
		// Final y values are levels 540 - h, sound 395 - h and exit 250 - h, where h is each
		// button's height. This stacks them with levels on top.
		levelSelect.addAction(Actions.sequence(
				Actions.moveBy(0, 540, .4f), soundSlideAction));


		// The logo slides down from just above the top edge to y = 1380.
		logo.addAction(Actions.moveTo((ScreenSize.width - logoWidth) / 2, 1380, .5f));
		// Scales about the screen centre set as origin in the constructor.
		playContainer.addAction(Actions.scaleTo(1.5f, 1.5f, .5f));
		constellation.addAction(Actions.scaleTo(1, 1, .5f));

		// Rank slides from one enlarged width off the left edge to x 0; facebook slides from the
		// right edge to one width inside it.
		rankButton.addAction(Actions.moveTo(0, topRowY, .5f));
		facebookButton.addAction(Actions.moveTo(ScreenSize.width - facebookButton.getWidth(), topRowY, .5f));
		// Same check as in the constructor, so only a button that is on the stage gets animated.
		if (!controller.areAdsRemoved()) {
			noAdsButton.addAction(Actions.moveTo(ScreenSize.width - noAdsButton.getWidth(), middleRowY, .5f));
		}
		// Each wiggle's moveBy deltas sum to zero on both axes (x: four -10/+10 pairs, y: 3 - 3 -
		// 3 + 3). The button therefore returns to its resting spot every 3.28 s cycle.
		if (!controller.isOtherGameInstalled()) {
			// slide in, then wiggle the button every few seconds
			changeLineButton.addAction(
					Actions.sequence(
							Actions.moveTo(0, middleRowY, .5f),
							Actions.delay(1f),
							Actions.forever(Actions.sequence(
									moveBy(-10, 3, .04f),
									moveBy(10, 0, .03f),

									moveBy(-10, -3, .04f),
									moveBy(10, 0, .03f),

									moveBy(-10, -3, .04f),
									moveBy(10, 0, .03f),

									moveBy(-10, 3, .04f),
									moveBy(10, 0, .03f),
									Actions.delay(3f)
							))));
		} else {
			// With the other game installed, the button only slides in and does not wiggle.
			changeLineButton.addAction(Actions.moveTo(0, middleRowY, .5f));
		}
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}
}
