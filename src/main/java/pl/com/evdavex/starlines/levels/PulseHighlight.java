/*
 * Endless pulsing glow around a point, tinted mint for primary and rose otherwise. show sets the
 * point, makes the actor visible and restarts the pulse from scale 0; hide stops the actions and
 * makes it invisible. draw reads the position that show sets, so show must run before the actor is
 * drawn while visible.
 */
package pl.com.evdavex.starlines.levels;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import pl.com.evdavex.starlines.Assets;
import pl.com.evdavex.starlines.Colors;

public final class PulseHighlight extends Actor {
	private Assets assets;
	private Vector2 position;
	
	public PulseHighlight(Assets assets) {
		super();
		
		this.assets = assets;
		
		// Starts hidden; until show runs there is no position to draw at.
		setVisible(false);
	}

	public void hide() {
		clearActions();
		setVisible(false);
	}
	
	public void show(Vector2 position, boolean primary) {
		// Restarting from scale 0 makes each show grow in from nothing instead of carrying on the
		// old pulse.
		setScale(0);
		if (primary) {
			setColor(Colors.mint);
		} else {
			setColor(Colors.rose);
		}
		
		this.position = position;
		
		setVisible(true);
		
		clearActions();
		
		// Grows to 0.6 over 0.6 s, then shrinks to 0.3 over 0.7 s, and repeats until clearActions;
		// after the first cycle the scale never returns to 0.
		addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.6f, 0.6f, 0.6f), Actions.scaleTo(0.3f, 0.3f, 0.7f))));
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.setColor(getColor());
		
		batch.draw(assets.getLightRegion(), position.x - 157f, position.y - 157f, 157f, 157f, 315f, 315f, getScaleX(),  getScaleY(),  0);
		
		batch.draw(assets.getDotRegion(), position.x - 88f, position.y - 88f, 88f, 88f, 176f, 176f, getScaleX(),  getScaleY(),  0);

		// The second dot uses a fixed scale of 0.5, so a steady core stays while the first dot
		// pulses.
		batch.draw(assets.getDotRegion(), position.x - 88f, position.y - 88f, 88f, 88f, 176f, 176f, 0.5f,  0.5f, 0);

		super.draw(batch, parentAlpha);
		batch.setColor(Color.WHITE);
	}
}
