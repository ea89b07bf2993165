/*
 * Runs one play session of the dot-connecting memory game. The constructor builds the HUD, panels
 * and popups as actors on one stage; show resets them and calls startLevel, which wires a fresh
 * line model and input router for the current level. The router and level objects built there call
 * back into this screen through the implemented interfaces for each phase: showing the pattern,
 * memorizing, connecting, drag feedback and the result. Stars, the ad counter and the popup
 * counters live in the shared preferences. onHide and onRestartLevel both go through
 * loadNextLevel, which may put an interstitial ad before the next level starts.
 */
package pl.com.evdavex.starlines.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.FitViewport;

import pl.com.evdavex.starlines.Assets;
import pl.com.evdavex.starlines.ScreenSize;
import pl.com.evdavex.starlines.SoundSettings;
import pl.com.evdavex.starlines.ads.AdController;
import pl.com.evdavex.starlines.analytics.Analytics;
import pl.com.evdavex.starlines.ui.MenuPanel;
import pl.com.evdavex.starlines.ui.RestartPanel;
import pl.com.evdavex.starlines.gameplay.GameplayController;
import pl.com.evdavex.starlines.level.Callback;
import pl.com.evdavex.starlines.level.DragListener;
import pl.com.evdavex.starlines.level.GameHud;
import pl.com.evdavex.starlines.level.GameLevel;
import pl.com.evdavex.starlines.level.LevelInput;
import pl.com.evdavex.starlines.level.LineDrawer;
import pl.com.evdavex.starlines.level.LevelProgress;
import pl.com.evdavex.starlines.level.LineInputController;
import pl.com.evdavex.starlines.level.PopupListener;
import pl.com.evdavex.starlines.levels.ConstellationActor;
import pl.com.evdavex.starlines.levels.CounterActor;
import pl.com.evdavex.starlines.levels.FadeBurst;
import pl.com.evdavex.starlines.levels.FadingPathActor;
import pl.com.evdavex.starlines.levels.GameCallbacks;
import pl.com.evdavex.starlines.levels.HideHighlightAction;
import pl.com.evdavex.starlines.levels.DelayAction;
import pl.com.evdavex.starlines.levels.HudPanel;
import pl.com.evdavex.starlines.levels.NoopAction;
import pl.com.evdavex.starlines.levels.LevelCompletePanel;
import pl.com.evdavex.starlines.levels.WaitTapBar;
import pl.com.evdavex.starlines.levels.MessageBanner;
import pl.com.evdavex.starlines.levels.NewGamePopup;
import pl.com.evdavex.starlines.levels.HideAndFinishAction;
import pl.com.evdavex.starlines.levels.FinishAction;
import pl.com.evdavex.starlines.levels.PulseHighlight;
import pl.com.evdavex.starlines.levels.RatePopup;
import pl.com.evdavex.starlines.levels.ResultBar;
import pl.com.evdavex.starlines.levels.Side;
import pl.com.evdavex.starlines.levels.StageLabel;
import pl.com.evdavex.starlines.levels.StarField;
import pl.com.evdavex.starlines.levels.WinScreen;

public final class GameScreen
implements Screen, Callback, PopupListener, GameHud, DragListener, GameCallbacks
{
    private final int columns = 4;
    private final int rows    = 4;
    /**
     * Rebuilt by startLevel for every level and null until the first show, which is why dispose
     * checks it.
     */
    private LevelInput inputRouter;
    GameEventListener listener;
    Assets assets;
    private SoundSettings sound;

    private Stage stage;
    private FPSLogger fpsLogger;

    private LevelProgress levelManager;
    private StarField starField;
    private AdController adManager;

    GameplayController gameplay;
    Analytics analytics;

    private CounterActor statusBar;
    private MessageBanner bottomLabel;
    private MessageBanner topLabel;
    private ResultBar resultBar;
    private ConstellationActor pathActor;
    private FadingPathActor levelSummary;
    private StageLabel header;
    private RestartPanel restartPanel;
    private HudPanel connectPanel;
    private LevelCompletePanel endPanel;
    private MenuPanel menuPanel;
    private WaitTapBar memorizeHint;
    private PulseHighlight highlight;
    private WinScreen winScreen;

    NewGamePopup newGamePopup;
    RatePopup ratePopup;
    /**
     * In-memory copy of the stored ad counter: loadNextLevel reloads it from preferences, and
     * LevelAdvanceTask updates and saves it after an ad attempt.
     */
    int levelsWithoutAd = 0;

    public GameScreen(GameEventListener listener, SoundSettings sound, Assets assets, StarField starField,
        AdController adManager, GameplayController gameplay, Analytics analytics)
    {
        this.listener = listener;
        this.assets = assets;
        this.sound = sound;
        // FitViewport keeps the ScreenSize virtual resolution and letterboxes other aspect ratios.
        stage = new Stage(new FitViewport(ScreenSize.width, ScreenSize.height));
        fpsLogger = new FPSLogger();
        levelManager = new LevelProgress(this, this.assets);
        this.starField = starField;
        this.adManager = adManager;
        this.gameplay = gameplay;
        this.analytics = analytics;
        // Scene2d draws children in the order they are added, so later actors such as the popups
        // are drawn over earlier ones.
        header = new StageLabel(this.assets);
        stage.addActor(header);
        memorizeHint = new WaitTapBar(this.assets);
        stage.addActor(memorizeHint);
        connectPanel = new HudPanel(this.assets);
        stage.addActor(connectPanel);
        topLabel = new MessageBanner(this.assets);
        bottomLabel = new MessageBanner(this.assets);
        stage.addActor(topLabel);
        stage.addActor(bottomLabel);
        resultBar = new ResultBar(this.assets);
        stage.addActor(resultBar);
        pathActor = new ConstellationActor(assets, this);
        stage.addActor(pathActor);
        levelSummary = new FadingPathActor(this.assets);
        stage.addActor(levelSummary);
        endPanel = new LevelCompletePanel(this, this.assets, this.sound);
        stage.addActor(endPanel);
        statusBar = new CounterActor(this.assets);
        stage.addActor(statusBar);
        menuPanel = new MenuPanel(this.listener, this.sound, this.assets);
        stage.addActor(menuPanel);
        restartPanel = new RestartPanel(this, this.sound, this.assets);
        stage.addActor(restartPanel);
        highlight = new PulseHighlight(this.assets);
        stage.addActor(highlight);
        winScreen = new WinScreen(this, this.assets);
        stage.addActor(winScreen);
        // Each popup gets a callback holding this screen, which it uses to hide the popup, log the
        // choice and act on it.
        ratePopup = new RatePopup(new RateAcceptCallback(this), this.assets, this.sound);
        stage.addActor(ratePopup);
        newGamePopup = new NewGamePopup(new RateLaterCallback(this), this.assets, this.sound);
        stage.addActor(newGamePopup);
    }

    @Override
    public void render(float delta) 
    {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        Gdx.gl.glClearColor(0, 0, 0, 1);
        
        // Background, dim band and star field are drawn with the stage's batch before the stage
        // itself, so every actor appears above them.
        stage.getBatch().begin();
        
        // Render static background image
        stage.getBatch().draw(assets.getBackgroundRegion(), 0f, 0f, ScreenSize.width, ScreenSize.height);

        // Render dark rectangle behind the stage
        stage.getBatch().setColor(1f, 1f, 1f, 0.3f);
        // Dims a 205-unit band at the top of the virtual screen at 30% opacity; the colour must be
        // reset afterwards, or every later draw in this batch stays translucent.
        stage.getBatch().draw(assets.getDarkBackgroundRegion(), 0f, ScreenSize.height - 205, ScreenSize.width, 205f);
        stage.getBatch().setColor(1f, 1f, 1f, 1f);

        starField.act(delta);
        starField.draw(stage.getBatch(), 1);

        // The router is updated while the batch is still open; startLevel handed it this same
        // batch.
        inputRouter.update(delta);
        
        // The batch is ended before stage.draw, which begins the batch again itself.
        stage.getBatch().end();
        
        stage.act();
        stage.draw();
    }

    @Override
    public void resize(int width, int height) 
    {
        // Passing true recentres the camera on the virtual screen; the batch projection is then
        // refreshed to match the new camera.
        stage.getViewport().update(width, height, true);
        stage.getBatch().setProjectionMatrix(stage.getViewport().getCamera().combined);
    }

    @Override
    public void show()
    {
        // onDragStart raises sound.pitch on each drag; showing the screen starts it again from 1.
        sound.pitch = 1f;

        // Every widget goes back to its hidden or starting state, so nothing from an earlier
        // session stays on screen.
        memorizeHint.hide();
        connectPanel.slideOut();
        topLabel.hide();
        bottomLabel.hide();
        resultBar.hide();
        pathActor.reset();
        levelSummary.dismiss();
        // The end and win panels are parked one screen width to the left and hidden until a result
        // shows them.
        endPanel.setPosition(-ScreenSize.width, 0);
        endPanel.setVisible(false);
        winScreen.setPosition(-ScreenSize.width, 0);
        winScreen.setVisible(false);
        ratePopup.hide();
        newGamePopup.hide();
        menuPanel.show();

        restartPanel.show();

        statusBar.score = assets.gamePrefs.getTotalStars();
        statusBar.slideIn();

        header.setNumber(assets.gamePrefs.getLevelInProgress());
        // The header starts at y 1000 and slides down to 860 in 0.2 s; clearActions first drops
        // any unfinished slide.
        header.setBounds(0, 1000, ScreenSize.width, ScreenSize.height);
        header.clearActions();
        header.addAction(Actions.moveTo(0, 860, 0.2f));

        highlight.hide();

        startLevel();
    }

    private void startLevel()
    {
        // The star total is refreshed here as well as in show, because loadNextLevel also calls
        // startLevel after a result.
        statusBar.score = assets.gamePrefs.getTotalStars();

        int currentLevel = assets.gamePrefs.getLevelInProgress();
        analytics.logLevelStart(currentLevel);
        header.setNumber(currentLevel);

        // The line model uses the coordinates of levelManager's current level number, while the
        // header and analytics above use the stored level in progress.
        LineDrawer model = new LineDrawer(assets.progress.getLevelCoords(levelManager.getCurrentLevelNumber()),
            levelManager.listener, assets, this);
        // A new router is made for each level with the pattern show time and extra-star time from
        // levelManager; this screen is passed as two of its listeners.
        inputRouter = new LineInputController(model,
            this, stage.getViewport(), stage.getBatch(), levelManager.getPatternShowTime(), levelManager.getExtraStarTime(), this);

        InputMultiplexer multiplexer = new InputMultiplexer();
        // The stage is added first, so its buttons see each event before the router, which only
        // gets events the stage leaves unhandled.
        multiplexer.addProcessor(stage);
        multiplexer.addProcessor(inputRouter);

        Gdx.input.setInputProcessor(multiplexer);
        // Catching the back key keeps the system from acting on it.
        Gdx.input.setCatchBackKey(true);
    }

    private void loadNextLevel()
    {
        boolean adsRemoved = gameplay.areAdsRemoved();

        // Ad counting applies only while ads are not removed.
        if (adsRemoved)
        {
            startLevel();
        }
        else
        {
            // The counter is reloaded from preferences on each call rather than taken from the
            // field.
            levelsWithoutAd = assets.gamePrefs.preferences.getInteger("LineMemo_levelsWithoutAd", 0);
            // Starting at 0, four loads raise the count to 1, 2, 3 and 4 and start the level at
            // once; the fifth sees 4 and shows an interstitial, after which LevelAdvanceTask calls
            // onPlay and resets the count only if the ad loaded.
            if (levelsWithoutAd >= 4)
                adManager.showInterstitialAd(new LevelAdvanceTask(this));
            else
            {
                levelsWithoutAd++;
                assets.gamePrefs.setLevelsWithoutAd(levelsWithoutAd);
                startLevel();
            }
        }
    }

    @Override
    public void onFinished()
    {
        listener.onMenu();
    }

    /**
     * @param stars
     */
    @Override
    public void showResult(int stars)
    {
        // Resets the drag beep pitch for the next level.
        sound.pitch = 1f;

        // Update level completion stars in progress
        int levelInProgress = levelManager.getCurrentLevelNumber();

        // Only a better result is stored: with 3 stars saved, a new result of 2 leaves the 3 in
        // place.
        int previousStars = assets.gamePrefs.getLevelStars(levelInProgress);
        if (stars > previousStars)
        {
            String prefKey = "LineMemo_levelStars_" + levelInProgress;
            assets.gamePrefs.preferences.putInteger(prefKey, stars);
            assets.gamePrefs.preferences.flush();
        }

        // Update achieved level (the farthest reached level)
        if (stars > 0)
        {
            // The farthest-level record and the leaderboard change only when the level earned at
            // least one star, and the submitted score is the total star count.
            assets.gamePrefs.updateAchievedLevel(levelManager.getCurrentLevelNumber());
            if (gameplay.isSignedIn())
            {
                gameplay.submitScore(assets.gamePrefs.getTotalStars());
            }
        }

        // Hide widgets
        restartPanel.hide();
        topLabel.slideOut();
        bottomLabel.slideOut();
        if (connectPanel != null)
        {
            connectPanel.leftColumn.shrink();
            connectPanel.slideOut();
        }

        int currentLevel = levelManager.getCurrentLevelNumber();

        // A level with a next one shows the results panel; the last shows the win screen and a
        // failure is logged.
        boolean hasNextLevel = levelManager.hasNextLevel();
        if (hasNextLevel)
        {
            // Show level complete panel
            endPanel.showResults(stars);

            // Show path animation
            levelSummary.showPath(currentLevel, inputRouter.getLevel().getGalaxies());

            // Popups are considered only from level 6 on and only when a next level exists.
            if (currentLevel >= 6)
            {
                int levelsWithoutPopup = assets.gamePrefs.preferences.getInteger("LineMemo_levelsWithoutPopup", 0);
                boolean rateGamePopupShowedPreviously = assets.gamePrefs.preferences.getBoolean("LineMemo_rateGamePopupShowedPreviously", false);

                // The counter rises once per result; at 4 a popup may show, and it returns to 0
                // only when one does, so without a popup the check repeats on every later result.
                levelsWithoutPopup++;
                if (levelsWithoutPopup >= 4)
                {
                    boolean newGameTried = (gameplay.isOtherGameInstalled() || assets.gamePrefs.preferences.getBoolean("LineMemo_newGameTried", false));
                    boolean gameRated = assets.gamePrefs.preferences.getBoolean("LineMemo_gameRated", false);

                    // display rate the game popup
                    if (!gameRated && stars >= 2 && (!rateGamePopupShowedPreviously || newGameTried))
                    {
                        ratePopup.show();
                        levelsWithoutPopup = 0;
                        rateGamePopupShowedPreviously = true;
                    }
                    // prompt before new game
                    else if (!newGameTried)
                    {
                        newGamePopup.show();
                        levelsWithoutPopup = 0;
                        rateGamePopupShowedPreviously = false;
                    }
                }

                // Both values are saved on every result from level 6 on, whether or not a popup
                // showed.
                assets.gamePrefs.preferences.putBoolean("LineMemo_rateGamePopupShowedPreviously", rateGamePopupShowedPreviously);
                assets.gamePrefs.preferences.flush();
                assets.gamePrefs.preferences.putInteger("LineMemo_levelsWithoutPopup", levelsWithoutPopup);
                assets.gamePrefs.preferences.flush();
            }
        }
        else
        {
            // Show the win screen
            winScreen.show();
            analytics.logLevelFailed();
        }

        // Every result, with or without a next level, is logged with its level and stars.
        analytics.logLevelResult(currentLevel, stars);
    }

    @Override
    public void endMemorize(boolean immediate)
    {
        topLabel.slideOut();
        resultBar.hide();
        memorizeHint.hide();
        // An immediate end skips the shrink animation and begins connecting at once.
        if (immediate)
        {
            pathActor.reset();
            startConnecting();
        }
        else
        {
            // Shrink the path away before the connect phase begins
            // animating is set before the 1 s scale-to-zero; HideAndFinishAction runs only after it
            // ends.
            pathActor.animating = true;
            HideAndFinishAction hiddenAction = new HideAndFinishAction(pathActor);
            pathActor.clearActions();
            pathActor.addAction(Actions.sequence(Actions.scaleTo(0f, 0f, 1f), hiddenAction));
        }
    }

    @Override
    public void startConnecting()
    {
        bottomLabel.show("CONNECT THE DOTS", Side.right);
        resultBar.show();

        restartPanel.show();
        // The panel's three columns are regrown, its remaining width is refilled and its duration
        // is set to the extra-star time before it slides to the origin over 0.3 s.
        float extraStarTime = levelManager.getExtraStarTime();
        connectPanel.leftColumn.grow();
        connectPanel.middleColumn.grow();
        connectPanel.rightColumn.grow();
        connectPanel.remaining = connectPanel.width;
        connectPanel.duration = extraStarTime;
        NoopAction shownAction = new NoopAction(connectPanel);
        connectPanel.clearActions();
        connectPanel.setVisible(true);
        connectPanel.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.3f), shownAction));
        // The extra-star timer starts, the start highlight is placed, and the router waits for a
        // touch.
        inputRouter.startExtraStarTimer();

        onDragEnd(inputRouter.getLevel().getStartPosition());
        inputRouter.waitForTouch();
    }
    
    @Override
    public void onRestartLevel()
    {
        // Resets the drag beep pitch so the restarted level begins at the base pitch.
        sound.pitch = 1f;

        adManager.hideBannerAd();
        levelSummary.dismiss();
        // A restart also goes through loadNextLevel, so it counts toward the interstitial ad
        // counter like a level change.
        loadNextLevel();
    }

    @Override
    public void startMemorizing()
    {
        inputRouter.startMemorizeTimer();
        topLabel.show("MEMORIZE THE PATH", Side.left);
        float showTime = levelManager.getPatternShowTime();
        // The hint bar starts full and takes the pattern show time as its duration.
        memorizeHint.fillWidth = memorizeHint.maxFill;
        memorizeHint.duration = showTime;
        // Cancelling clears any pending run from an earlier phase, so the bar hides showTime
        // seconds from now and not earlier.
        memorizeHint.hideTask.cancel();
        Timer.schedule(memorizeHint.hideTask, showTime);
        DelayAction shownAction = new DelayAction(memorizeHint);
        memorizeHint.clearActions();
        memorizeHint.setVisible(true);
        // The bar slides to the origin over 0.3 s, and then DelayAction runs.
        memorizeHint.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.3f), shownAction));
    }

    @Override
    public void onWrongPoint()
    {
        if (connectPanel != null)
        {
            // A wrong point shrinks the right column of the connect panel.
            connectPanel.rightColumn.shrink();
        }
    }

    @Override
    public void onDrawStart()
    {
        HideHighlightAction hiddenAction = new HideHighlightAction(highlight);
        highlight.clearActions();
        // The start highlight shrinks and fades together over 0.7 s, and then HideHighlightAction
        // runs.
        highlight.addAction(Actions.sequence(Actions.parallel(Actions.scaleTo(0f, 0f, 0.7f), Actions.fadeOut(0.7f)), hiddenAction));

        bottomLabel.slideOut();
        resultBar.hide();
    }

    @Override
    public void onQuit()
    {
        // The banner ad is hidden before leaving for level select.
        adManager.hideBannerAd();
        listener.onLevelSelect();
    }

    /**
     * After a completion, the stored level becomes current+1, e.g. 5 → 6. When there is no next
     * level, it becomes 2 whatever the current level was. The header then reads the value back
     * from storage.
     */
    @Override
    public void onHide()
    {
        adManager.hideBannerAd();
        levelSummary.dismiss();

        int nextLevel = levelManager.getCurrentLevelNumber();
        if (levelManager.hasNextLevel() == false)
        {
            nextLevel = 1;
        }
        nextLevel++;
        assets.gamePrefs.setLevelInProgress(nextLevel);
        nextLevel = assets.gamePrefs.getLevelInProgress();
        header.setNumber(nextLevel);
        // As with a restart, this may show an interstitial before the next level starts.
        loadNextLevel();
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
        if (inputRouter != null) inputRouter.dispose();
        stage.dispose();
    }

    @Override
    public void onDragStart(Vector2 position)
    {
        if (sound.enabled)
        {
            // The beep's pitch rises 0.005 per drag, e.g. from 1.0 to 1.1 after 20 drags, and is
            // capped at maxPitch.
            sound.beep.play(0.3f, sound.pitch, 1f);
            sound.pitch += 0.005f;
            if (sound.pitch >= sound.maxPitch)
            {
                sound.pitch = sound.maxPitch;
            }
        }
        // Each drag start adds a new FadeBurst actor at the touch position, whether or not sound
        // is on.
        stage.addActor(new FadeBurst(assets, position));
    }

    @Override
    public void onDragEnd(Vector2 position)
    {
        // The highlight moves to the last drag end and is told whether the level is paused.
        highlight.show(position, inputRouter.getLevel().isPaused());
    }

    @Override
    public void showPattern()
    {
        topLabel.slideOut();
        bottomLabel.slideOut();
        resultBar.hide();
        connectPanel.slideOut();

        highlight.hide();
        restartPanel.hide();

        int currentLevel = levelManager.getCurrentLevelNumber();
        // The path actor is reset to zero scale, no offset and the current level's points, so the
        // grow animation starts from nothing.
        pathActor.animating = false;
        pathActor.offsetX = 0f;
        pathActor.offsetY = 0f;
        pathActor.setScale(0f);
        pathActor.points.clear();
        pathActor.basePoints.clear();
        // Points are copied into new vectors for both lists, so points can change without touching
        // basePoints or the level's stored coordinates.
        for (Vector2 point : assets.progress.getLevelCoords(currentLevel))
        {
            pathActor.points.add(new Vector2(point.x, point.y));
            pathActor.basePoints.add(new Vector2(point.x, point.y));
        }
        FinishAction shownAction = new FinishAction(pathActor);
        pathActor.clearActions();
        pathActor.setVisible(true);
        // The path grows to 1.1 over 0.7 s, settles to 1 over 0.5 s, and then FinishAction
        // runs.
        pathActor.addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.7f), Actions.scaleTo(1f, 1f, 0.5f), shownAction));
    }

    @Override
    public void showStartHint()
    {
        bottomLabel.show("CONNECT THE DOTS", Side.right);
        resultBar.show();

        // The hint reuses the start highlight at the level's start position, shown paused or not
        // as the level reports.
        GameLevel gameLevel = inputRouter.getLevel();
        highlight.show(gameLevel.getStartPosition(), gameLevel.isPaused());
    }
}
