/*
 * One-shot action that hides a ResultBar; ResultBar.hide runs it after the bar has moved
 * off-screen.
 */
package pl.com.evdavex.starlines.levels;

import com.badlogic.gdx.scenes.scene2d.Action;

final class HideBarAction extends Action {
	final ResultBar bar;

	HideBarAction(ResultBar bar) {
		this.bar = bar;
	}

	@Override
	public final boolean act(float delta) {
		bar.setVisible(false);
		return true;
	}
}
