/*
 * Button callback that plays a beep and then calls onMenu on the game event listener that was
 * given to the menu panel.
 */
package pl.com.evdavex.starlines.ui;

import pl.com.evdavex.starlines.SoundSettings;
import pl.com.evdavex.starlines.game.GameEventListener;

final class MenuPanelCallback implements ButtonCallback {
	final MenuPanel menuPanel;
	final SoundSettings sound;
	final GameEventListener target;

	MenuPanelCallback(MenuPanel menuPanel, SoundSettings sound, GameEventListener target) {
		this.menuPanel = menuPanel;
		this.sound = sound;
		this.target = target;
	}

	@Override
	public final void trigger() {
		this.sound.playBeep();
		this.target.onMenu();
	}
}
