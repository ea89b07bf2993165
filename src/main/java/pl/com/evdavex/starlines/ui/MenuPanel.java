/*
 * Group that holds a single 162-pixel menu button. Tapping the button plays a beep and calls
 * onMenu on the game event listener. show slides the button in from beyond the left edge.
 */
package pl.com.evdavex.starlines.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import pl.com.evdavex.starlines.Assets;
import pl.com.evdavex.starlines.ScreenSize;
import pl.com.evdavex.starlines.SoundSettings;
import pl.com.evdavex.starlines.game.GameEventListener;

public final class MenuPanel extends Group {
	private final int shownY;
	private MenuButton menuButton;

	public MenuPanel(GameEventListener gameEventListener, SoundSettings sound, Assets assets) {
		// 180 pixels below the top of the screen, which leaves room for the 162-pixel button.
		this.shownY = ScreenSize.height - 180;

		Skin skin = assets.assets.get("buttons.json", Skin.class);

		MenuPanelCallback menuPanelCallback = new MenuPanelCallback(this, sound, gameEventListener);
		this.menuButton = new MenuButton(skin, "menu", menuPanelCallback, 162, 162);
		this.addActor(this.menuButton);
	}

	public final void show() {
		// The button is reset to x -200 first, so each call replays the 0.2-second slide to x 50.
		this.menuButton.setPosition(-200.0F, this.shownY);
		this.menuButton.addAction(Actions.moveTo(50.0F, this.shownY, 0.2F));
	}
}
