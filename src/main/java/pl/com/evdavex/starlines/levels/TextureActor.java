/*
 * Actor that draws one region stretched to a fixed size, using the actor's tint, scale and
 * rotation; the panels and popups use it for stars, frames and backgrounds.
 */
package pl.com.evdavex.starlines.levels;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class TextureActor extends Actor {
	private TextureRegion region;
	private float width;
	private float height;

	/** Actor liczący pozycję, obrót, wymiary oraz moduł animacji, dla pojedyńczego regionu */
	public TextureActor(TextureRegion region, float width, float height) {
		this.region = region;
		this.width = width;
		this.height = height;
		setWidth(this.width);
		setHeight(this.height);
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		batch.setColor(getColor());
		// The pivot is the origin plus half the size, so with the default origin of 0, scaling and
		// rotation happen around the center.
		batch.draw(region, getX(), getY(), getOriginX() + width / 2, getOriginY() + height / 2, width, height, getScaleX(),
				getScaleY(), getRotation());
		// This resets the tint so later draws in the batch are not colored.
		batch.setColor(Color.WHITE);
	}
}
