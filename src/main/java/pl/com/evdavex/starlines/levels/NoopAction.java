/*
 * Action that does nothing and reports itself finished on its first act call, so it ends at once.
 */
package pl.com.evdavex.starlines.levels;

import com.badlogic.gdx.scenes.scene2d.Action;

public final class NoopAction extends Action {
	final HudPanel panel;

	/** Pusta akcja */
	public NoopAction(HudPanel panel) {
		this.panel = panel;
	}

	@Override
	public final boolean act(float delta) {
		return true;
	}
}
