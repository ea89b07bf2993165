/*
 * Contract for a playable level: per-frame drawing, completion and pause state, hit tests for a
 * point and for nearness to the start, the result, galaxies and the start position.
 */
package pl.com.evdavex.starlines.level;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public interface GameLevel {
	void draw(Batch batch, float delta);

	boolean isComplete();

	boolean containsPoint(Vector2 point);

	boolean isPaused();

	boolean isNearPoint(Vector2 start);

	LevelResult getResult();

	Array getGalaxies();

	Vector2 getStartPosition();
}
