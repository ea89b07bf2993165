/*
 * Bottom HUD group with a translucent background, three bubble icons, three BubbleColumn children
 * and a time bar that drains while the panel is drawn. On every draw, remaining drops by width *
 * delta / duration, so the fill empties in duration seconds. Once it passes below zero, it is
 * clamped and the middle column shrinks. Callers set duration before the panel is drawn. The panel
 * starts at twice the screen width, and slideOut sends it back there and then hides it.
 */
package pl.com.evdavex.starlines.levels;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import pl.com.evdavex.starlines.Assets;
import pl.com.evdavex.starlines.ScreenSize;

/** Panel HUD z paskiem czasu */
public final class HudPanel extends Group {
	/** Margines od lewej krawędzi */
	private final int leftMargin = 50;
	/** Margin od dolnego lewego rogu */
	private final int bottomMargin = 30;
	/** Odstęp od góry owalnej ramki */
	private final int topGap = 5;
	/** Odstęp od góry paska */
	private final int rowGap = 6;
	/** Odstęp w lewo */
	private final int barInset = 65;
	/** Odstęp od etykiety */
	private final int labelGap = 15;
	/** Rozmiar ikonek */
	private final int leftIconSize = 120;
	private final int midIconSize = 180;
	/** Maksymalna szerokość paska */
	private final int barWidthMax = 150;
	/** Wysokość paska */
	private final int barHeight = 52;

	public float width;
	public float duration;
	public float remaining = width;
	private Assets assets;

	public BubbleColumn leftColumn;
	public BubbleColumn middleColumn;
	public BubbleColumn rightColumn;

	public HudPanel(Assets assets) {
		this.width = 460;
		// The field initializer ran while width was still 0, so remaining is set again here so the
		// bar starts full.
		this.remaining = width;
		this.assets = assets;

		leftColumn = new BubbleColumn(assets, 55);
		middleColumn = new BubbleColumn(assets, 235);
		rightColumn = new BubbleColumn(assets, 875);

		addActor(leftColumn);
		addActor(middleColumn);
		addActor(rightColumn);

		// Parked at twice the screen width, so it is out of view until some caller moves it.
		setPosition(ScreenSize.width * 2, 0);
	}

	/** Schowanie panelu */
	public final void slideOut() {
		HidePanelAction hideAction = new HidePanelAction(this);

		// Clearing first stops any move still in progress, so the slide out is not fought by an
		// earlier move.
		clearActions();
		Action a = Actions.sequence(Actions.moveTo(ScreenSize.width * 2, 0, 0.2f), hideAction);

		addAction(a);
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		if (remaining > 0f) {
			// Example: with width 460, duration 10 and a 1/60 s frame, each frame takes off about
			// 0.77 pixels. If duration is 0, the float division gives infinity and the bar empties
			// on the next frame.
			remaining -= (width * Gdx.graphics.getDeltaTime()) / duration;
		} else if (remaining < 0f) {
			// Once remaining is exactly 0, neither branch runs again, so the shrink is started
			// only once.
			remaining = 0f;
			middleColumn.shrink();
		}

		batch.setColor(1f, 1f, 1f, 0.3f);

		// Tło ramki
		batch.draw(assets.getDarkBackgroundRegion(), getX(), getY(), ScreenSize.width, 180);

		batch.setColor(1f, 1f, 1f, 1f);

		// Pasek tła
		batch.draw(assets.getBarMidRegion(), getX() + leftMargin + 180 + 50, getY() + 15, width, 150);
		batch.draw(assets.getBarCornerRightRegion(), getX() + leftMargin + 180 + 50 + width, getY() + 15, 150, 150);

		// Pasek wartościowy
		batch.draw(assets.getBarFillMidRegion(), getX() + leftMargin + 180 + 50, getY() + 65, remaining, barHeight);
		// The rounded end is drawn at the current fill length, so it moves left as time runs out.
		batch.draw(assets.getBarFillCornerRightRegion(), getX() + leftMargin + 180 + 50 + remaining, getY() + 65, barHeight,
				barHeight);

		// Ikony HUDA
		TextureAtlas atlas = assets.assets.get("gameAssets.atlas", TextureAtlas.class);
		batch.draw(atlas.findRegion("iconBubbleYellow"), getX() + leftMargin, getY() + bottomMargin, leftIconSize, leftIconSize);

		batch.draw(atlas.findRegion("iconBubbleGreen"), getX() + leftMargin + leftIconSize + 60, getY() + bottomMargin, leftIconSize,
				leftIconSize);

		batch.draw(atlas.findRegion("iconBubbleRed"), getX() + leftMargin + 940 - 120, getY() + bottomMargin, leftIconSize,
				leftIconSize);

		// The children are drawn last, so the columns appear on top of the panel graphics.
		super.draw(batch, parentAlpha);
	}

}
