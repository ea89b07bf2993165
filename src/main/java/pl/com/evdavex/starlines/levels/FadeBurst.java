/*
 * One-shot glow at a fixed point that grows from nothing while it fades out, then removes itself
 * from its parent. The constructor queues the whole animation, so the caller only has to add the
 * actor.
 */
package pl.com.evdavex.starlines.levels;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import pl.com.evdavex.starlines.Assets;

public final class FadeBurst extends Actor {
	private Assets assets;
	private Vector2 position;
	
	public FadeBurst(Assets assets, Vector2 position) {
		super();
		
		this.assets = assets;
		this.position = position;
		
		// Starting at scale 0 means the first frames draw nothing until scaleTo grows the light.
		setScale(0);

		RemoveBurstAction action = new RemoveBurstAction(this);
		
		// The 0.7 s scale runs alongside the 0.8 s fade; the sequence waits for both, so
		// RemoveBurstAction runs after about 0.8 s.
		addAction(Actions.sequence(Actions.parallel(Actions.scaleTo(0.7f, 0.7f, 0.7f), 
				Actions.fadeOut(0.8f)),  action));
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.setColor(getColor());
		
		// light bg
		batch.draw(this.assets.getLightRegion(), position.x - 157f, position.y - 157f, 157f, 157f, 315f, 315f, getScaleX(),  getScaleY(),  0);

		super.draw(batch, parentAlpha);
		// Resets the batch tint so later actors are not drawn with this actor's faded colour.
		batch.setColor(Color.WHITE);
	}
	
}
