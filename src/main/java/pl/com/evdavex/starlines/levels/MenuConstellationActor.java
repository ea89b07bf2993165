/*
 * Draws the menu constellation as a base texture plus a glow copy whose alpha pulses between 0.5
 * and 1. act() moves the glow value each frame and draw() applies it to the second layer, so both
 * must run every frame for the pulse to show. Position is fixed in the constructor, while
 * MainMenuScreen drives the scale from 0 to 1. Both layers use that scale about the same origin.
 */
package pl.com.evdavex.starlines.levels;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;

import pl.com.evdavex.starlines.Assets;
import pl.com.evdavex.starlines.ScreenSize;

public final class MenuConstellationActor extends Actor {
	private boolean rising;
	private float glow;

	/** Maksimum pulsowania glow */
	private final float maxGlow = 1f;
	/** Minimum pulsowania glow */
	private final float minGlow = 0.5f;

	/** Szerokość tekstury */
	private final int texWidth = 868;
	/** Wysokość tekstury */
	private final int texHeight = 1389;

	private Assets assets;

	/**
	 * Gwiazdozbiór z pulsującą poświatą
	 * @param assets Assety
	 */
	public MenuConstellationActor(Assets assets) {
		this.assets = assets;
		// x centres the 868-wide texture on the screen; y stays at 520 layout units.
		setPosition((ScreenSize.width - texWidth) / 2, 520);
	}

	@Override
	public final void act(float delta) {
		// Glow moves 0.5 per second between 0.5 and 1, taking one second each way. It starts at 0
		// and falling, so the first frame clamps it up to 0.5 and turns it rising.
		if (rising) {
			glow += delta / 2;
			if (glow >= maxGlow) {
				glow = maxGlow;
				rising = false;
			}
		} else {
			glow -= delta / 2;
			if (glow <= minGlow) {
				glow = minGlow;
				rising = true;
			}
		}

		// super.act runs the scale actions that MainMenuScreen adds.
		super.act(delta);
	}

	/** Rysuje gwiazdozbiór i jego poświatę */
	@Override
	public final void draw(Batch batch, float parentAlpha) {
		// The batch colour is reset to opaque white first, because the glow draw leaves alpha at
		// glow and would otherwise fade the next frame's base layer.
		batch.setColor(1, 1, 1, 1);
		// Origin 434, 694 is about the centre of the 868 x 1389 texture.
		batch.draw(assets.assets.get("gameAssets.atlas", TextureAtlas.class).findRegion("constellation01"), getX(), getY(), 434,
				694, 868, 1389, getScaleX(), getScaleY(), 0);

		// The glow layer is drawn over the base, with its alpha set to glow.
		batch.setColor(1, 1, 1, glow);
		batch.draw(assets.assets.get("gameAssets.atlas", TextureAtlas.class).findRegion("constellation01glow"), getX(), getY(),
				434, 694, 868, 1389, getScaleX(), getScaleY(), 0);

		super.draw(batch, parentAlpha);
	}
}
