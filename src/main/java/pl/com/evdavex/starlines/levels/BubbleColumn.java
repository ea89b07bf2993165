/*
 * Icon slot at the given x and a fixed y of 36 that shows an empty star with a same-size filled
 * star on top; grow and shrink scale only the filled star.
 */
package pl.com.evdavex.starlines.levels;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import pl.com.evdavex.starlines.Assets;

public final class BubbleColumn extends Group {
	private final int size = 110;
	private int x;
	private int y;
	private TextureActor bar;

	/** Lampka czasu */
	public BubbleColumn(Assets assets, int x) {
		this.x = x;
		this.y = 36;

		setPosition(this.x, this.y);

		addActor(new TextureActor(assets.getEmptyStarRegion(), size, size));
		bar = new TextureActor(assets.getStarIconRegion(), size, size);
		addActor(bar);
	}
	
	/** Ustawia na max wysokość */
	public final void grow() {
		// This sets the scale at once, but a shrink action still running keeps overwriting it
		// until its 0.3 s end.
		bar.setScale(1f, 1f);
	}
	
	/** Przeskalowuje w dół np. na koniec czasu */
	public final void shrink() {
		bar.addAction(Actions.scaleTo(0f, 0f, 0.3f));
	}
}
