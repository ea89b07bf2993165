/*
 * Drives the label button's press animation: it scales down to 85 percent on touch, then back to
 * full size before running the click action.
 */
package pl.com.evdavex.starlines.ui;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

final class LabelButtonTouchListener extends InputListener {
	final LabelButton button;
	final Action action;

	LabelButtonTouchListener(LabelButton button, Action action) {
		this.button = button;
		this.action = action;
	}

	@Override
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int mouseButton) {
		this.button.addAction(Actions.scaleTo(0.85F, 0.85F, 0.1F));
		// Returning true claims the touch; that is what makes touchUp get called.
		return true;
	}

	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int mouseButton) {
		// The sequence runs the click action only after the 0.1-second scale back to full size has
		// finished.
		this.button.addAction(Actions.sequence(Actions.scaleTo(1.0F, 1.0F, 0.1F), this.action));
	}
}
