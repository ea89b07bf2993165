package pl.com.evdavex.starlines.ui;

import pl.com.evdavex.starlines.SoundSettings;
import pl.com.evdavex.starlines.level.PopupListener;

final class RestartPanelCallback implements ButtonCallback {
	final RestartPanel restartPanel;
	final SoundSettings sound;
	final PopupListener target;

	RestartPanelCallback(RestartPanel restartPanel, SoundSettings sound, PopupListener target) {
		this.restartPanel = restartPanel;
		this.sound = sound;
		this.target = target;
	}

	@Override
	public final void trigger() {
		// The beep plays first, then onRestartLevel runs on the PopupListener given to RestartPanel.
		this.sound.playBeep();
		this.target.onRestartLevel();
	}
}
