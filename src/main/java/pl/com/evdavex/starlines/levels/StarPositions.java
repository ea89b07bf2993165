/*
 * Shared list of taken star spots, plus a source of random screen points with x in [0, width) and
 * y in [0, height). Star reads and edits positions directly.
 */
package pl.com.evdavex.starlines.levels;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import java.util.Random;

import pl.com.evdavex.starlines.ScreenSize;

public final class StarPositions {
	private final int minDistance = 75;
	private final int attempts = 10;
	
	private Random random = new Random();
	Array<Vector2> positions;

	public StarPositions() {
		super();
		positions = new Array<Vector2>();
	}

	final Vector2 randomPosition() {
		// A new Vector2 each call, so a point stored in positions never changes afterwards.
		return new Vector2(random.nextInt(ScreenSize.width), random.nextInt(ScreenSize.height));
	}

}
