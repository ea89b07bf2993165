/*
 * A level's input handler that also has calls to start the memorize and extra-star timers, wait
 * for a touch, advance by a frame delta and return its GameLevel.
 */
package pl.com.evdavex.starlines.level;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.utils.Disposable;

/**
 * As an InputProcessor and Disposable, it receives input and must be disposed.
 */
public interface LevelInput extends InputProcessor, Disposable {
	void startMemorizeTimer();

	void update(float delta);

	void waitForTouch();

	void startExtraStarTimer();

	GameLevel getLevel();
}
