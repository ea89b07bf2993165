/*
 * Animated backdrop of 40 stars that grow in, shrink out and reappear somewhere else. act moves
 * each star's phase between 0 and cycleLength, fast below the midpoint and slow above it, and
 * calls Star.respawn when a star reaches 0. draw turns the phase into both alpha and scale, offset
 * by the position of the TiltActor child. All stars share one StarPositions list, so spacing is
 * kept across the whole field.
 */
package pl.com.evdavex.starlines.levels;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;

import pl.com.evdavex.starlines.Assets;
import pl.com.evdavex.starlines.level.TiltActor;

public final class StarField extends Group {
	private Assets assets;
	
	// locations
	private StarPositions starPositions;
	
	// stars actors
	private Array<Star> stars;
	private TiltActor background;
	
	private final int starWidth = 130;
	private final int starHeight = 130;
	
	/**
	 * A float, so the i / starCount and counter comparisons below use float arithmetic.
	 */
	private final float starCount = 40;
	
	private final float cycleLength = 0.7f;

	public StarField(Assets assets) {
		super();
		
		this.assets = assets;
		
		background = new TiltActor();
		addActor(background);

		starPositions = new StarPositions();

		stars = new Array<Star>();
		for (int i = 0; i < starCount; i++) {
			// Start phases are spread evenly: star i starts at i * 0.7 / 40, so star 20 starts at
			// 0.35 and the stars do not pulse together.
			stars.add(new Star(this, (i * cycleLength) / starCount, starPositions));
		}
	}
	
	@Override
	public void act(float delta) {
		// Runs the group's own actions and the TiltActor child's actions before the stars move.
		super.act(delta);
		for (Star star : stars) {
			float loopDelta = delta;
			
			// maintain consistency over framerates
			if (loopDelta > 1f / 50) {
				loopDelta = 1f / 60;
			}
			
			if (star.fadingIn) {
				if (star.phase > cycleLength / 2) {
					// Growing goes at delta / 2 below 0.35 and delta / 10 above it. At 60 fps that
					// is about 42 frames up to 0.35, then about 210 more to reach 0.7.
					star.phase += loopDelta / 10;
				} else {
					star.phase += loopDelta / 2;
				}
				
				if (star.phase >= cycleLength) {
					star.phase = cycleLength;
					star.fadingIn = false;
				}
			} else {
				if (star.phase > cycleLength / 2) {
					star.phase -= loopDelta / 10;
				} else {
					// Shrinking goes at delta / 10 above the midpoint and full delta below it, so
					// the last half of the fade-out takes about 21 frames at 60 fps.
					star.phase -= loopDelta;
				}
				
				if (star.phase <= 0) {
					star.phase = 0;
					star.fadingIn = true;
					// A new spot is picked only when the phase reaches 0, when the star has zero
					// alpha and zero scale, so the jump cannot be seen.
					star.respawn();
				}
			}
		}
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		int counter = 0;
		for (Star star : stars) {
			counter++;
			
			// Alpha peaks at 0.7 / 3, about 0.23, so every star stays faint.
			batch.setColor(1f, 1f, 1f, star.phase / 3.0f);
			
			// counter starts at 1, so stars 1 to 19 use starA and stars 20 to 40 use starB: 19
			// stars and 21 stars.
			if (counter < starCount / 2)
				batch.draw(assets.assets.get("gameAssets.atlas", TextureAtlas.class).findRegion("background_starA"), background.getX() + star.posX, background.getY() + star.posY, starWidth / 2,  starHeight / 2,  starWidth,  starHeight, star.phase,  star.phase,  0);
			else
				batch.draw(assets.assets.get("gameAssets.atlas", TextureAtlas.class).findRegion("background_starB"), background.getX() + star.posX, background.getY() + star.posY, starWidth / 2,  starHeight / 2,  starWidth,  starHeight, star.phase,  star.phase,  0);
		}
	}

}
