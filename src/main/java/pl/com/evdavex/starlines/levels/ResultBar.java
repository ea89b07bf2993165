/*
 * Full-width 60-pixel strip with a fixed line of three labels. show slides it in from beyond the
 * right edge to x 0 at height 180, and hide slides it back and then makes it invisible.
 */
package pl.com.evdavex.starlines.levels;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import pl.com.evdavex.starlines.Assets;
import pl.com.evdavex.starlines.ScreenSize;

public final class ResultBar extends Actor {
	private final int barY = 180;
	private Assets assets;
	private BitmapFont font;

	public ResultBar(Assets assets) {
		this.assets = assets;
		this.font = this.assets.getRegularFont();
		// It starts off-screen at twice the screen width.
		setPosition(ScreenSize.width * 2, barY);
	}

	/** Wysuwa pasek */
	public final void show() {
		// hide leaves the bar invisible, so it must be made visible again before it slides in.
		setVisible(true);
		// Clearing the actions cancels an unfinished hide, whose last step would otherwise make
		// the bar invisible after this show.
		clearActions();
		Action a = Actions.moveTo(0, barY, 0.3f);
		addAction(a);
	}

	/** Ukrywa pasek */
	public final void hide() {
		HideBarAction hideAction = new HideBarAction(this);

		clearActions();
		Action a = Actions.sequence(Actions.moveTo(ScreenSize.width * 2, barY, 0.2f), hideAction);

		addAction(a);
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		// The font is shared with CounterActor, so scale and color are set on every draw.
		font.getData().setScale(0.5f);
		font.setColor(Color.WHITE);

		float x;
		float y;

		GlyphLayout gl = new GlyphLayout(font, "COMPLETED                                 ON TIME                                 NO ERROR");
		// The text is centered across the screen, and y places it vertically in the 60-pixel
		// strip; the runs of spaces set the gaps between the three labels.
		x = (ScreenSize.width - gl.width) / 2;
		y = (gl.height + 60) / 2;

		// Tło
		batch.setColor(Color.WHITE);
		batch.draw(assets.getTextBackgroundRegion(), getX(), getY(), ScreenSize.width, 60);

		// Tekst
		font.draw(batch, gl, getX() + x, getY() + y);
	}
}
