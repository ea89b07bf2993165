/*
 * Routes input for one level. Touches move a TouchState machine through IDLE, WAITING, DRAWING and
 * RELEASED and pass unprojected world positions to the GameLevel, while the GameHud shows hints
 * and results. The constructor shows the pattern at once. HideTask ends it after patternShowTime
 * once startMemorizeTimer runs, and ResetTask clears extraStarEnabled after extraStarTime. Back
 * keys call the callback.
 */
package pl.com.evdavex.starlines.level;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.Viewport;

public final class LineInputController implements LevelInput {

    GameHud screen;

    /**
     * Read when scoring: a finish before ResetTask fires earns one more star.
     */
    boolean extraStarEnabled = true;

    private TouchState touchState = TouchState.IDLE;

    private Batch batch;
    private Callback backListener;
    private GameLevel level;
    private Timer.Task hideTask;
    private Timer.Task resetTask;
    private Viewport viewport;

    private float patternShowTime;
    private float extraStarTime;

    public LineInputController(GameLevel level, GameHud screen, Viewport viewport, Batch batch, float patternShowTime, float extraStarTime, Callback backCallback) {
        this.level = level;
        this.screen = screen;
        this.backListener = backCallback;
        this.viewport = viewport;
        this.batch = batch;
        this.patternShowTime = patternShowTime;
        this.extraStarTime = extraStarTime;
        this.screen.showPattern();

        // Each task keeps this controller so that it can reach screen or extraStarEnabled when it
        // fires.
        hideTask = new HideTask(this);
        resetTask = new ResetTask(this);
    }

    @Override
    public void startMemorizeTimer() {
        // Cancelling first lets a repeat call restart the countdown, since libGDX's Timer will not
        // schedule a task that is still pending.
        hideTask.cancel();
        Timer.schedule(hideTask, patternShowTime);
    }

    @Override
    public void update(float delta) {
        // IDLE and RELEASED draw nothing.
        switch (touchState) {
            case WAITING:
            case DRAWING:
                // WAITING keeps drawing, so the partial line stays visible while the player
                // returns to the start or resume point.
                level.draw(batch, delta);
                break;
            case RELEASED:
                break;
        }
    }

    @Override
    public void waitForTouch() {
        touchState = TouchState.WAITING;
    }

    @Override
    public void startExtraStarTimer() {
        // Cancelling first lets a repeat call restart this countdown too.
        resetTask.cancel();
        // After extraStarTime the extra star is turned off for good.
        Timer.schedule(resetTask, extraStarTime);
    }

    @Override
    public void dispose() {
        // Cancels both timers, so neither fires into the HUD or this controller after disposal.
        hideTask.cancel();
        resetTask.cancel();
    }

    @Override
    public GameLevel getLevel() {
        return level;
    }

    @Override
    public boolean keyDown(int keycode) {
        // Escape, Backspace and Android back all leave the level; every key press is reported as
        // handled.
        if (keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACKSPACE || keycode == Input.Keys.BACK) {
            backListener.onFinished();
        }
        return true;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char c) {
        return false;
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        // The first touch ends the memorize phase early and cancels the timer, so HideTask does
        // not end it a second time.
        if (touchState == TouchState.IDLE) {
            hideTask.cancel();
            screen.endMemorize(true);

            // A touch near the start begins drawing; any other touch moves to WAITING with a hint.
            if (level.containsPoint(viewport.unproject(new Vector2(x, y)))) {
                screen.onDrawStart();
                touchState = TouchState.DRAWING;
            } else {
                touchState = TouchState.WAITING;
                screen.showStartHint();
            }
        } else if (touchState == TouchState.WAITING) {
            if (level.containsPoint(viewport.unproject(new Vector2(x, y)))) {
                touchState = TouchState.DRAWING;
                screen.onDrawStart();
            }
        }

        return true;
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        if (touchState == TouchState.DRAWING) {
            viewport.unproject(new Vector2(x, y));
            // True means points are still left and the level is now RETURNING, so the player must
            // touch the last point again; otherwise input stops in RELEASED.
            if (level.isComplete()) {
                screen.showStartHint();
                touchState = TouchState.WAITING;
            } else touchState = TouchState.RELEASED;
        }

        return true;
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        if (touchState == TouchState.DRAWING) {
            // isNearPoint gives false only once the drawing is finished, so only then is the
            // result scored and shown.
            if (!level.isNearPoint(viewport.unproject(new Vector2(x, y)))) {
                viewport.unproject(new Vector2(x, y));
                if (level.isComplete()) touchState = TouchState.WAITING;
                else touchState = TouchState.RELEASED;

                int stars = level.getResult().stars;
                // A passing result gains a star while extraStarEnabled holds, e.g. 2 becomes 3; a
                // failure stays 0.
                stars = ((stars > 0) && extraStarEnabled) ? stars + 1 : stars;
                screen.showResult(stars);
            }
        }

        return true;
    }

    @Override
    public boolean mouseMoved(int x, int y) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }
}
