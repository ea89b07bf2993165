/*
 * Group with a small restart button that slides down into view and back up out of sight. Tapping
 * it plays a beep and calls onRestartLevel on the popup listener. The button stays at x 200, and
 * show and hide only move its y, each over 0.4 seconds.
 */
package pl.com.evdavex.starlines.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import pl.com.evdavex.starlines.Assets;
import pl.com.evdavex.starlines.ScreenSize;
import pl.com.evdavex.starlines.SoundSettings;
import pl.com.evdavex.starlines.level.PopupListener;

public final class RestartPanel extends Group {
	private final int shownY;
	private int offsetX;
	private MenuButton restartButton;

	public RestartPanel(PopupListener popupListener, SoundSettings sound, Assets assets) {
		// The shown y is 180 pixels below the top edge, the same row the menu panel uses.
		this.shownY = ScreenSize.height - 180;
		this.offsetX = 200;

		Skin skin = assets.assets.get("buttons.json", Skin.class);

		RestartPanelCallback restartPanelCallback = new RestartPanelCallback(this, sound, popupListener);
		this.restartButton = new MenuButton(skin, "restartSmall", restartPanelCallback, 162, 162);

		// Starts hidden above the top edge of the screen
		this.restartButton.setPosition(this.offsetX, ScreenSize.height + this.restartButton.getHeight());
		this.addActor(this.restartButton);
	}

	public final void show() {
		// No start position is set here, so the slide begins wherever the button is now, for
		// example partway through a hide.
		this.restartButton.addAction(Actions.moveTo(this.offsetX, RestartPanel.this.shownY, 0.4F));
	}

	public final void hide() {
		// Moves the button one button height above the top edge, the same hidden spot where it
		// starts.
		this.restartButton.addAction(Actions.moveTo(this.offsetX,
				ScreenSize.height + RestartPanel.this.restartButton.getHeight(), 0.4F));
	}
}
