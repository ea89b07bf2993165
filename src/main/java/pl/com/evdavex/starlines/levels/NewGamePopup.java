package pl.com.evdavex.starlines.levels;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

import pl.com.evdavex.starlines.Assets;
import pl.com.evdavex.starlines.ScreenSize;
import pl.com.evdavex.starlines.SoundSettings;
import pl.com.evdavex.starlines.game.FirstStepAdapter;

/** Obsługa wyskakującego okienka z pytaniem czy chcemy nową grę czy normalnie planszę */
public final class NewGamePopup extends Popup {

	/**
	 * Istnieje ta klasa z racji tego. Że używając Popupu. Trzeba zdefiniować
	 * jego zachowanie. To jego konkretyzacja
	 * @param host Interfejs
	 * @param assets Assety gry
	 */
	public NewGamePopup(FirstStepAdapter host, Assets assets, SoundSettings sound) {
		super(host, assets, sound);
	}

	final int iconSize = 110;

	/** Rysuje ikonkę i teksty okienka */
	@Override
	public final void draw(Batch batch, float parentAlpha) {
		// Drawn after the group's children, so the icon and texts appear over the frame and
		// buttons.
		super.draw(batch, parentAlpha);

		// Ikonka kontrolki przycisków
		batch.draw(assets.getCtlIconRegion(), getX() + (ScreenSize.width - assets.getCtlIconRegion().getRegionWidth()) / 2, getY()
				+ frameHeight + 270);

		float x = getX() + frameX;
		float y = getY() + frameHeight;

		// Tekst z pytaniem
		font.setColor(Color.WHITE);
		// Scale 1.3 applies only to the question. It is reset to 1.0 before the second text is
		// measured.
		font.getData().setScale(1.3f);
		GlyphLayout gl = new GlyphLayout(font, "TRY NEW GAME?");
		x += (frameWidth - gl.width) / 2;
		font.draw(batch, gl, x, y + 580);
		font.getData().setScale(1.0f);

		// Tekst z informacją
		gl = new GlyphLayout(font, "Change the Line!");
		// x is rebuilt from the frame's left edge because it already holds the first line's
		// centring offset.
		x = getX() + frameX + (frameWidth - gl.width) / 2;
		font.draw(batch, gl, x, y + 260);
	}
}
