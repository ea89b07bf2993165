/*
 * Popup subclass that adds a row of five star icons and draws a large question with a smaller line
 * below it, each centered inside the frame. The base constructor builds the dark background, frame
 * and yes/no buttons first. This constructor then adds the stars, and draw writes the text over
 * everything the base class drew.
 */
package pl.com.evdavex.starlines.levels;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import pl.com.evdavex.starlines.Assets;
import pl.com.evdavex.starlines.ScreenSize;
import pl.com.evdavex.starlines.SoundSettings;
import pl.com.evdavex.starlines.game.SecondStepAdapter;

/** Obsługa wyskakującego okienka z Rate the game */
public final class RatePopup extends Popup {
	/**
	 * @param host dedykowany interfejs
	 * @param assets assety
	 */
	public RatePopup(SecondStepAdapter host, Assets assets, SoundSettings sound) {
		super(host, assets, sound);

		// iconSize is a constant 110 and field initializers run as soon as super returns, so the
		// size is set before the star row is built.
		Table tab = new Table();

		// Rząd pięciu gwiazdek
		tab.add(new TextureActor(assets.getStarIconRegion(), iconSize, iconSize)).width(iconSize).height(iconSize);
		// Each later star has a 2-pixel gap on its left, so the row is 5 * 110 + 4 * 2 = 558
		// pixels wide.
		tab.add(new TextureActor(assets.getStarIconRegion(), iconSize, iconSize)).padLeft(2).width(iconSize).height(iconSize);
		tab.add(new TextureActor(assets.getStarIconRegion(), iconSize, iconSize)).padLeft(2).width(iconSize).height(iconSize);
		tab.add(new TextureActor(assets.getStarIconRegion(), iconSize, iconSize)).padLeft(2).width(iconSize).height(iconSize);
		tab.add(new TextureActor(assets.getStarIconRegion(), iconSize, iconSize)).padLeft(2).width(iconSize).height(iconSize);

		// The row is centered on the screen at height 980, inside the frame, which the base class
		// places from 650 up to 1300.
		tab.setPosition(ScreenSize.width / 2, 980);

		addActor(tab);
	}

	final int iconSize = 110;

	/** Rysuje teksty okienka */
	@Override
	public final void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);

		// The frame sits at (frameX, frameHeight) inside the group, so these are its left and
		// bottom edges on screen, including the slide offset.
		float x = getX() + frameX;
		float y = getY() + frameHeight;

		// Tekst z pytaniem
		font.setColor(Color.WHITE);
		font.getData().setScale(1.5f);
		GlyphLayout gl = new GlyphLayout(font, "LIKE THE GAME?");
		// This centers the text in the 800-wide frame; a heading 500 pixels wide starts at frameX
		// + 150.
		x += (frameWidth - gl.width) / 2;
		font.draw(batch, gl, x, y + 550);
		// The scale goes back to 1 for the second line and for other users of the same font.
		font.getData().setScale(1.0f);

		gl = new GlyphLayout(font, "RATE IT!");
		// x is measured again from the frame's left edge because the heading already shifted it.
		x = getX() + frameX + (frameWidth - gl.width) / 2;
		font.draw(batch, gl, x, y + 260);

	}

}
