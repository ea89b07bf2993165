/*
 * Action that unchecks the label button and runs its callback, returning true so it completes in a
 * single act call.
 */
package pl.com.evdavex.starlines.ui;

import com.badlogic.gdx.scenes.scene2d.Action;

final class LabelButtonClickAction extends Action {
	final LabelButton button;

	LabelButtonClickAction(LabelButton button) {
		this.button = button;
	}

	@Override
	public final boolean act(float delta) {
		this.button.setChecked(false);
		this.button.callback.trigger();
		return true;
	}
}
