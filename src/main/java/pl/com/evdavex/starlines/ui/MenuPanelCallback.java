package pl.com.evdavex.starlines.ui;

import pl.com.evdavex.starlines.SoundSettings;
import pl.com.evdavex.starlines.game.GameEventListener;

final class MenuPanelCallback implements ButtonCallback {
	final MenuPanel menuPanel;
	final SoundSettings game;
	final GameEventListener target;

	MenuPanelCallback(MenuPanel menuPanel, SoundSettings game, GameEventListener target) {
		this.menuPanel = menuPanel;
		this.game = game;
		this.target = target;
	}

	@Override
	public final void trigger() {
		// The beep plays first, then onMenu runs on the listener given to MenuPanel.
		this.game.playBeep();
		this.target.onMenu();
	}
}
