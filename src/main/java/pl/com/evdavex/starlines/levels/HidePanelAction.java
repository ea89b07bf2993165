/*
 * One-shot action that hides a HudPanel; slideOut runs it after the panel has moved off-screen.
 */
package pl.com.evdavex.starlines.levels;

import com.badlogic.gdx.scenes.scene2d.Action;

final class HidePanelAction extends Action {
	final HudPanel panel;

	HidePanelAction(HudPanel panel) {
		this.panel = panel;
	}

	@Override
	public final boolean act(float delta) {
		panel.setVisible(false);
		return true;
	}
}
