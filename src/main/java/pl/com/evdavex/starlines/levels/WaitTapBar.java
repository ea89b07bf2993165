/*
 * Countdown bar with a WAIT / OR TAP label whose fill drains over duration seconds. fillWidth
 * starts at 0 and is public, so the fill only shows once it is set from outside, up to maxFill.
 * Each draw takes off the part of maxFill that matches the frame's delta time, so the draining
 * happens in draw and not in act. hide cancels hideTask, makes the bar invisible and queues a
 * slide one screen width to the left.
 */
package pl.com.evdavex.starlines.levels;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Timer;

import pl.com.evdavex.starlines.Assets;
import pl.com.evdavex.starlines.ScreenSize;

public final class WaitTapBar extends Actor {
	private Assets assets;
	private final int marginX = 30;
	private final int marginY = 50;
	private final int fillStartX = 93;
	private final int fillStartY = 101;
	
	/**
	 * Public so callers can schedule it on a Timer; hide cancels it.
	 */
	public Timer.Task hideTask;
	/**
	 * Seconds a full bar takes to drain; a change takes effect on the next draw.
	 */
	public float duration = 3.0f;
	
	private BitmapFont font;
	private int middleWidth = 0;
	public float maxFill = 0;
	public float fillWidth = 0;
	private final int capSize = 150;
	private final int fillCapSize = 52;
	
	public WaitTapBar(Assets assets) {
		super();
		
		this.assets = assets;

		// Width of the middle section between the two 150 px caps: a screen width of 1080 gives
		// 1080 - 60 - 300 = 720.
		middleWidth = ScreenSize.width - marginX * 2 - capSize * 2;
		// Full fill length, 65 px longer than the middle background: with a middle of 720 it is
		// 785.
		maxFill = middleWidth + 65;
		font = this.assets.getRegularFont();
		
		// Starts one screen width to the left, outside the visible area.
		setPosition(-ScreenSize.width, 0);
		
		hideTask = new HideBarTask(this);
	}
	
	public void hide() {
		// Cancels any pending timer run, so the task cannot hide the bar again later.
		hideTask.cancel();
		setVisible(false);
		clearActions();
		// Actions still run while the actor is invisible, so every hide moves the bar one more
		// screen width to the left from where it was.
		addAction(Actions.moveBy(-ScreenSize.width, 0, 0.2f));
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		
		// Loss per frame is maxFill * delta / duration. With maxFill 785, a duration of 3 s and a
		// frame of 1/60 s, that is about 4.36 px, so a full bar empties in 3 s.
		float percentLoss = (maxFill * Gdx.graphics.getDeltaTime()) / duration;
		fillWidth -= percentLoss;
		
		// Clamped so that the fill middle and the right cap never go left of their empty
		// positions.
		if (fillWidth < 0)
			fillWidth = 0;
		
		batch.setColor(Color.WHITE);
		
		// draw bg
		batch.draw(assets.assets.get("gameAssets.atlas", TextureAtlas.class).findRegion("barCornerLeft"), marginX + getX(), marginY + getY(), capSize,  capSize);
		batch.draw(assets.getBarMidRegion(), marginX + capSize + getX(), marginY + getY(), middleWidth,  capSize);
		batch.draw(assets.getBarCornerRightRegion(), marginX + capSize + middleWidth + getX(), marginY + getY(), capSize,  capSize);
		
		// draw fill
		batch.draw(assets.assets.get("gameAssets.atlas", TextureAtlas.class).findRegion("barFillCornerLeft"), fillStartX + getX(), fillStartY + getY(), fillCapSize,  fillCapSize);
		batch.draw(assets.getBarFillMidRegion(), fillStartX + fillCapSize + getX(), fillStartY + getY(), fillWidth,  fillCapSize);
		// The right cap follows the end of the middle, so the fill shrinks toward the left.
		batch.draw(assets.getBarFillCornerRightRegion(), fillStartX + fillCapSize + fillWidth + getX(), fillStartY + getY(), fillCapSize,  fillCapSize);
	
		// draw font
		font.setColor(Color.WHITE);
		// The font keeps scale 0.5 after drawing; the label offsets 320 and 307 are set for this
		// scale.
		font.getData().setScale(0.5f);
		font.draw(batch, "WAIT", getX() + marginX + capSize + 320f, getY() + marginY + 92f);
		font.draw(batch, "OR TAP", getX() + marginX + capSize + 307f, getY() + marginY + 45f);
	}
}
