/*
 * State for one twinkling star: its screen position and a phase that StarField raises and lowers.
 * respawn takes a new spot from the shared StarPositions list. It first drops the star's old spot
 * from the list, then tries to stay 75 px away from every spot still recorded.
 */
package pl.com.evdavex.starlines.levels;

import com.badlogic.gdx.math.Vector2;

import java.util.Iterator;

final class Star {
	final StarField field;
	private StarPositions starPositions;
	
	// position on screen
	public float posX;
	public float posY;
	/**
	 * Matches StarField.cycleLength (0.7), which is the top of the phase range.
	 */
	public final float maxLife = 0.7f;
	
	// life cycle
	public boolean fadingIn = true;
	/**
	 * StarField also uses this for drawing: alpha is phase / 3 and scale is phase, so 0.7 gives
	 * alpha of about 0.23 at 70% size.
	 */
	public float phase = 0;
	
	public Star(StarField field, float startPhase, StarPositions posns) {
		this.field = field;
		phase = startPhase;
		this.starPositions = posns;
		
		// randomize banks of stars
		phase = phase % maxLife;
		
		// The first position goes through the same path that avoids overlaps as every later
		// respawn.
		respawn();
	}
	
	public void respawn() {
		Vector2 random = this.starPositions.randomPosition();
		
		// erase old position from list to prevent overlaps
		final Vector2 oldSpawn = new Vector2(posX, posY);
		Iterator<Vector2> iterator = this.starPositions.positions.iterator();
		while (iterator.hasNext()) {
			Vector2 pos = iterator.next();
			if (pos.x == oldSpawn.x && pos.y == oldSpawn.y) {
				iterator.remove();
			}
		}
		
		// try for non-overlapping location
		boolean positionTaken = false;
		// Up to 10 checked tries. If all of them collide, the star takes the next random spot
		// unchecked, and that spot is not recorded.
		for (int i = 0; i < 10; i++) {
    		positionTaken = false;
    		// check for collisions
    		for (Vector2 pos : this.starPositions.positions) {
    			if (pos.dst(random) < 75) {
    				positionTaken = true;
 				   break;
    			}
    		}
    		
    		if (positionTaken) {
    			random = this.starPositions.randomPosition();
    			continue;
    		}
    		
    		this.starPositions.positions.add(random);
    		break;
		}
		
		// Set after the loop, so the star moves even when every try collided.
		posX = random.x;
		posY = random.y;
	}
}
