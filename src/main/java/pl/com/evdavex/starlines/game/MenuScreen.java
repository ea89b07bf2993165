/*
 * Shows the chapter and level selection menu over the shared star field, with a star total at the
 * top. Input goes first to this screen, which consumes every key press and passes touches to a
 * GestureDetector whose SwipeListener drives the level selector and chapter page; touches the
 * detector leaves unhandled reach the stage. A chosen level arrives through onScoreChanged, which
 * stores it as the level in progress and asks the listener to start play. changeGalaxy slides the
 * chapter page off screen before SelectLevelAction runs.
 */
package pl.com.evdavex.starlines.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.FitViewport;

import pl.com.evdavex.starlines.Assets;
import pl.com.evdavex.starlines.ScreenSize;
import pl.com.evdavex.starlines.SoundSettings;
import pl.com.evdavex.starlines.analytics.Analytics;
import pl.com.evdavex.starlines.ui.MenuPanel;
import pl.com.evdavex.starlines.gameplay.GameplayController;
import pl.com.evdavex.starlines.levels.ChapterPage;
import pl.com.evdavex.starlines.levels.CounterActor;
import pl.com.evdavex.starlines.levels.LevelSelector;
import pl.com.evdavex.starlines.levels.PanelActions;
import pl.com.evdavex.starlines.levels.SelectLevelAction;
import pl.com.evdavex.starlines.levels.StarField;
import pl.com.evdavex.starlines.levels.SwipeListener;

public final class MenuScreen
implements InputProcessor, Screen, PanelActions, ScoreListener
{
    private GameEventListener listener;
    private Assets assets;
	private BitmapFont font;
    private SoundSettings sound;

    private Stage stage;
	private StarField starField;
    private CounterActor header;
    private GestureDetector gestures;
	private MenuPanel menuPanel;
	private LevelSelector levelSelector;
	private ChapterPage chapterPage;

    public MenuScreen(GameEventListener listener, SoundSettings sound,
        Assets assets, StarField starField, GameplayController gameplay, Analytics analytics)
    {
        this.listener = listener;
        this.assets = assets;
        font = this.assets.getLightShadowFont();
        // The scale is set on the font object Assets returns, so it applies wherever that object
        // is drawn.
        font.getData().setScale(0.8f);
        this.sound = sound;
        this.starField = starField;
        
        stage = new Stage(new FitViewport(ScreenSize.width, ScreenSize.height));
        header = new CounterActor(this.assets);
        stage.addActor(header);
        menuPanel = new MenuPanel(listener, sound, this.assets);
        stage.addActor(menuPanel);
        levelSelector = new LevelSelector(this, this.sound, this.assets);
        chapterPage = new ChapterPage(this, this.sound, this.assets, gameplay, analytics);
        // The detector is never registered as an input processor; the touch methods below forward
        // events to it by hand.
        gestures = new GestureDetector(new SwipeListener(levelSelector, chapterPage));
        stage.addActor(levelSelector);
        stage.addActor(chapterPage);
    }

    @Override
    public void show()
    {
        InputMultiplexer multiplexer = new InputMultiplexer();
        // This screen comes first, so keyDown can consume back and other keys and touches reach
        // the gesture detector before the stage.
        multiplexer.addProcessor(this);
        multiplexer.addProcessor(stage);

        Gdx.input.setInputProcessor(multiplexer);
        Gdx.input.setCatchBackKey(true);

        menuPanel.show();

        // The selector starts one screen width to the left at its topOffset height and slides in
        // over 0.3 s.
        levelSelector.setPosition(-ScreenSize.width, levelSelector.topOffset);
        levelSelector.addAction(Actions.moveTo(0, levelSelector.topOffset, 0.3f));
        levelSelector.screen.reset();
        chapterPage.slideIn(true);
        header.score = assets.gamePrefs.getTotalStars();
        header.slideIn();
    }
    
    @Override
    public void reset() {
        // Brings the chapter page back in, the same way show does.
        chapterPage.slideIn(true);
	}
    
    @Override
    public void onScoreChanged(int score) {
        // The received value is stored as the level in progress before onPlay, so it must be a
        // level number.
        assets.gamePrefs.setLevelInProgress(score);    	
		listener.onPlay();
	}

    @Override
    public void changeGalaxy(int galaxy, boolean forward) {
		SelectLevelAction selectAction = new SelectLevelAction(chapterPage, galaxy, forward);
		// Forward sends the page one width off to the left; back sends it two widths right.
		// Both moves take 0.2 s, after which SelectLevelAction runs.
		if (forward) {
			chapterPage.addAction(Actions.sequence(Actions.moveTo(-ScreenSize.width, 0, 0.2f), selectAction));
		} else {
			chapterPage.addAction(Actions.sequence(Actions.moveTo(ScreenSize.width * 2, 0, 0.2f), selectAction));
		}
	}

	@Override
	public boolean isShowing() {
		// True while the chapter page still has actions queued, such as the slide changeGalaxy
		// adds.
		return chapterPage.hasActions();
	}
	
	@Override
    public void render(float delta) 
    {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        Batch batch = stage.getBatch();
        // The projection is set every frame, so the background uses the viewport camera even
        // before the first resize.
        batch.setProjectionMatrix(stage.getViewport().getCamera().combined);
        batch.begin();

        // Render static background image
        batch.draw(assets.getBackgroundRegion(), 0f, 0f, ScreenSize.width, ScreenSize.height);

        // Render animated space background
        starField.act(delta);
        starField.draw(batch, 1f);

        // Render dark rectangle behind the stage
        batch.setColor(1f, 1f, 1f, 0.3f);
        // Dims a 195-unit band at the top of the virtual screen at 30% opacity, then restores the
        // colour for the stage.
        batch.draw(assets.getDarkBackgroundRegion(), 0f, ScreenSize.height - 195, ScreenSize.width, 195f);
        batch.setColor(1f, 1f, 1f, 1f);

        // The batch is ended before stage.draw, which begins it again itself.
        batch.end();

        stage.act();
        stage.draw();
    }

    @Override
    public void resize(int width, int height) 
    {
        stage.getViewport().update(width, height, true);
        stage.getBatch().setProjectionMatrix(stage.getViewport().getCamera().combined);
    }

    @Override
    public void pause() 
    {
    }

    @Override
    public void resume() 
    {
    }

    @Override
    public void hide() 
    {
    }

    @Override
    public void dispose() 
    {
        stage.dispose();
    }

	@Override
	public boolean keyDown(int keycode) {
		// Back, Escape and Backspace all return to the menu.
		if (keycode == Keys.BACK || keycode == Keys.ESCAPE || keycode == Keys.BACKSPACE)
		{
			listener.onMenu();
		}
				
		// Returning true for every key means the stage never receives key-down events.
		return true;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Touches go to the gesture detector, and its return value decides whether the stage sees
		// the event.
		return gestures.touchDown(screenX, screenY, pointer, button);
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return gestures.touchUp(screenX, screenY, pointer, button);
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return gestures.touchDragged(screenX, screenY, pointer);
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}
}
