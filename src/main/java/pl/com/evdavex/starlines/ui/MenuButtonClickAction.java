/*
 * Action that unchecks the menu button and runs its callback, returning true so it finishes in a
 * single act call.
 */
package pl.com.evdavex.starlines.ui;

import com.badlogic.gdx.scenes.scene2d.Action;

final class MenuButtonClickAction extends Action {
	final MenuButton button;

	MenuButtonClickAction(MenuButton button) {
		this.button = button;
	}

	@Override
	public final boolean act(float delta) {
		this.button.setChecked(false);
		this.button.callback.trigger();
		return true;
	}
}
