package pl.com.evdavex.starlines.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import pl.com.evdavex.starlines.ScreenSize;
import pl.com.evdavex.starlines.SoundSettings;
import pl.com.evdavex.starlines.game.GameEventListener;

public final class MenuPanel extends Group {
	private final int shownY;
	private MenuButton menuButton;

	public MenuPanel(GameEventListener gameEventListener, SoundSettings game) {
		// The button sits 180 pixels below the top edge, and ScreenSize.height is read only once,
		// here.
		this.shownY = ScreenSize.height - 180;

		Skin skin = new Skin(Gdx.files.internal("buttons.json"),
				new TextureAtlas(Gdx.files.internal("gameAssets.atlas"), false));

		MenuPanelCallback menuPanelCallback = new MenuPanelCallback(this, game, gameEventListener);
		this.menuButton = new MenuButton(skin, "menu", menuPanelCallback, 162, 162);
		this.addActor(this.menuButton);
	}

	public final void show() {
		// Each call to show restarts the slide from x -200 to x 50 over 0.2 s.
		this.menuButton.setPosition(-200.0F, (float)this.shownY);
		this.menuButton.addAction(Actions.moveTo(50.0F, (float)this.shownY, 0.2F));
	}
}
