/*
 * Receives the point where a drag starts and the point where it ends.
 */
package pl.com.evdavex.starlines.level;

import com.badlogic.gdx.math.Vector2;

public interface DragListener {
	void onDragStart(Vector2 point);

	void onDragEnd(Vector2 point);
}
