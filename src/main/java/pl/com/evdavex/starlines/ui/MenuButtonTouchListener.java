/*
 * Works like the label button's listener, but it also tints the menu button mint while pressed and
 * restores white on release.
 */
package pl.com.evdavex.starlines.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import pl.com.evdavex.starlines.Colors;

final class MenuButtonTouchListener extends InputListener {
	final MenuButton button;
	final Action action;

	MenuButtonTouchListener(MenuButton button, Action action) {
		this.button = button;
		this.action = action;
	}

	@Override
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int mouseButton) {
		this.button.addAction(Actions.scaleTo(0.85F, 0.85F, 0.1F));
		this.button.setColor(Colors.mint);
		// Returning true claims the touch, so touchUp follows.
		return true;
	}

	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int mouseButton) {
		this.button.addAction(Actions.sequence(Actions.scaleTo(1.0F, 1.0F, 0.1F), this.action));
		// The color returns to white at once, while the click action waits until the scale back
		// has finished.
		this.button.setColor(Color.WHITE);
	}
}
