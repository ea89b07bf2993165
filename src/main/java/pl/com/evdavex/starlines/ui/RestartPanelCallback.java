package pl.com.evdavex.starlines.ui;

import pl.com.evdavex.starlines.SoundSettings;
import pl.com.evdavex.starlines.level.PopupListener;

final class RestartPanelCallback implements ButtonCallback {
	final RestartPanel restartPanel;
	final SoundSettings game;
	final PopupListener target;

	RestartPanelCallback(RestartPanel restartPanel, SoundSettings game, PopupListener target) {
		this.restartPanel = restartPanel;
		this.game = game;
		this.target = target;
	}

	@Override
	public final void trigger() {
		// The beep plays first, then onRestartLevel runs on the PopupListener given to RestartPanel.
		this.game.playBeep();
		this.target.onRestartLevel();
	}
}
