/*
 * Faint rays image drawn as a screen-height square centered on the screen. show grows it in and
 * then spins it forever, and hide shrinks it and then calls back.
 */
package pl.com.evdavex.starlines.levels;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import pl.com.evdavex.starlines.Assets;
import pl.com.evdavex.starlines.ScreenSize;

/** Wachlarz w tle odliczania */
public final class RaysActor extends Actor {
	private Assets assets;

	public RaysActor(Assets assets) {
		this.assets = assets;
		// A zero scale keeps the rays invisible until show is called.
		setScale(0f);
	}
	
	/** Pokazuje i obraca wachlarz */
	public final void show() {
		setScale(0f);
		clearActions();
		// After growing in 0.3 s, the rays make one full turn every 30 s for as long as the actor
		// lives or until its actions are cleared.
		Action a = Actions.sequence(Actions.scaleTo(1f, 1f, 0.3f), Actions.forever(Actions.rotateBy(360f, 30f)));
		addAction(a);
	}

	/** Ukrywa i zatrzymuje wachlarz */
	public final void hide(Dismissable callback) {
		final CallbackAction ca = new CallbackAction(this, callback);
		// Clearing the actions stops the endless rotation; without this, the forever action would
		// keep running after the shrink.
		clearActions();
		// The callback runs only after the shrink has finished.
		final Action a = Actions.sequence(Actions.scaleTo(0f, 0f, 0.3f), ca);
		addAction(a);
	}

	/** Rysuje lekko widoczne promienie */
	@Override
	public final void draw(Batch batch, float parentAlpha) {
		batch.setColor(1f, 1f, 1f, 0.13f);

		final int size = ScreenSize.height;
		// offset centers the square across the width and is negative when the screen is taller
		// than it is wide.
		final int offset = (ScreenSize.width - size) / 2;
		batch.draw(assets.assets.get("gameAssets.atlas", TextureAtlas.class).findRegion("rays"), offset, 0, size / 2, size / 2,
				size, size, getScaleX(), getScaleY(), getRotation());

		batch.setColor(Color.WHITE);
	}
}
