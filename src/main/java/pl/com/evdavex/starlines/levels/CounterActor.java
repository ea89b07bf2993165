/*
 * Draws a score number centered on a 165-pixel star icon and can slide in from beyond the right
 * edge. The public score field is read on every draw, so changing it updates the number on the
 * next frame.
 */
package pl.com.evdavex.starlines.levels;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import pl.com.evdavex.starlines.Assets;
import pl.com.evdavex.starlines.Colors;
import pl.com.evdavex.starlines.ScreenSize;

/** Zmieniający się licznik */
public final class CounterActor extends Actor {
	/** Wyświetlany wynik */
	public int score;
	/** Pozycja Y napisu */
	private final int textY = ScreenSize.height - 180;
	private Assets assets;
	private BitmapFont font;

	/**
	 * Licznik z itemkiem
	 * @param assets Assety wskaźnika
	 */
	public CounterActor(Assets assets) {
		this.assets = assets;
		this.font = this.assets.getRegularFont();
	}

	/** Wyjeżdza w lewo licznikiem */
	public final void slideIn() {
		// Starts at width + 200, fully off-screen, and moves over 0.3 s to width - 240 at the
		// fixed text height.
		setPosition(ScreenSize.width + 220 - 20, textY);
		addAction(Actions.moveTo(ScreenSize.width - 220 - 20, textY, 0.3f));
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		// ResultBar also gets the regular font from Assets and changes its scale and color, so
		// both are set again on every draw.
		font.getData().setScale(0.55f);
		font.setColor(Colors.navy);

		float a, b;

		GlyphLayout gl = new GlyphLayout(font, score + "");
		// a and b center the text in the 165-pixel square; for example, a text 65 pixels wide
		// gives a = (165 - 65) / 2 = 50.
		a = (165 - gl.width) / 2;
		b = (gl.height + 165) / 2 - 3;

		batch.setColor(Color.WHITE);
		// Tło licznika
		batch.draw(assets.getStarIconRegion(), getX(), getY(), 165, 165);
		// Tekst licznika
		font.draw(batch, gl, getX() + a, getY() + b - 3);
	}
}
