/*
 * Fixed 220x213 actor that draws a back region and then a front region at the same spot, both
 * tinted with the actor's color.
 */
package pl.com.evdavex.starlines.levels;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class DoubleTextureActor extends Actor {
	private TextureRegion frontRegion;
	private TextureRegion backRegion;
	private float width;
	private float height;

	/** Bubelki z drugim bubelkiem za spodem */
	public DoubleTextureActor(TextureRegion frontRegion, TextureRegion backRegion) {
		this.frontRegion = frontRegion;
		this.backRegion = backRegion;
		this.width = 220;
		this.height = 213;
		setWidth(this.width);
		setHeight(this.height);
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		batch.setColor(getColor());

		// The back layer is drawn with scale 1 and no rotation, so it stays still while the front
		// layer follows the actor's scale and rotation around its center.
		batch.draw(backRegion, getX(), getY(), getOriginX() + width / 2, getOriginY() + height / 2, width, height, 1f, 1f, 0f);

		batch.draw(frontRegion, getX(), getY(), getOriginX() + width / 2, getOriginY() + height / 2, width, height, getScaleX(),
				getScaleY(), getRotation());

		// This resets the tint so later draws in the same batch are not colored.
		batch.setColor(Color.WHITE);
	}
}
