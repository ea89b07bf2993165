package pl.com.evdavex.starlines.levels;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import pl.com.evdavex.starlines.Assets;
import pl.com.evdavex.starlines.ScreenSize;
import pl.com.evdavex.starlines.SoundSettings;
import pl.com.evdavex.starlines.game.StepListener;
import pl.com.evdavex.starlines.ui.ButtonCallback;
import pl.com.evdavex.starlines.ui.MenuButton;

/**
 * Obsługa wyskakującego okienka z pytaniem. Pokazuje pytanie i dwa przyciski w jednym miejscu
 * i przeciąganiem prawo lewo przenosi w inny ekran w razie kliknięcia w "tak" czy "nie" odpowiednia akcja
 * 
 */
public class Popup extends Group {
	/** "Jedynka" do wybrania czyli "tak" */
	private MenuButton yesButton;
	/** "Zerówka" do wybrania czyli "nie */
	private MenuButton noButton;

	/** Rozmiar przycisków "tak" i "nie" */
	final int buttonSize = 200;

	/** Szerokość i wysokość okna w terazniejszym projekcie */
	final int frameWidth = 800;
	final int frameHeight = 650;

	/** Pozycja X ramki wyśrodkowanej na ekranie */
	final int frameX = (ScreenSize.width - 800) / 2;

	/** Callback dedykowany dla tego problemu wywoływane z niego są akcje */
	StepListener host;

	protected Assets assets;
	SoundSettings sound;
	protected BitmapFont font;

	/**
	 * Starts one screen width to the left of the screen; show() slides it in. Children stack in
	 * the order they are added, so the dark backdrop is drawn beneath the frame and the buttons.
	 */
	public Popup(StepListener host, Assets assets, SoundSettings sound) {
		this.host = host;
		this.assets = assets;
		this.sound = sound;

		this.font = assets.getLightShadowFont();

		buildButtons();

		// Ciemna nieprzezroczystość najniżej
		TextureActor darkBg = new TextureActor(assets.getDarkBackgroundRegion(), ScreenSize.width, ScreenSize.height);
		addActor(darkBg);

		// Tło tekstowe
		TextureActor frame = new TextureActor(assets.assets.get("gameAssets.atlas", TextureAtlas.class).findRegion("ratePopupFrame"),
				frameWidth, frameHeight);
		// The frame's lower edge sits at y = 650 (frameHeight), so its top reaches 1300 in group
		// coordinates.
		frame.setPosition(frameX, frameHeight);
		addActor(frame);

		addActor(buildButtons());

		// Schowaj actora poza ekran
		setPosition(-ScreenSize.width, 0);
	}

	/** Buduje przyciski integralną część okienka z pytaniem */
	private Actor buildButtons() {
		// The "no" and "yes" button styles are looked up in this skin by name.
		Skin skin = assets.assets.get("buttons.json", Skin.class);

		Table tab = new Table();

		ButtonCallback noListener = new NoButtonListener(this);
		noButton = new MenuButton(skin, "no", noListener, buttonSize, buttonSize);

		tab.add(noButton).width(buttonSize).height(buttonSize);

		ButtonCallback yesListener = new YesButtonListener(this);
		yesButton = new MenuButton(skin, "yes", yesListener, buttonSize, buttonSize);
		// 300 px of padding separates the two 200 px buttons, giving a 700 px row.
		tab.add(yesButton).padLeft(300).width(buttonSize).height(buttonSize);

		tab.setPosition(ScreenSize.width / 2, 760);

		return tab;
	}

	/** Wsuwa okienko na ekran */
	public final void show() {
		// Waits 0.3 s, then slides to x = 0 over 0.7 s. The constructor placed it at
		// -ScreenSize.width.
		addAction(Actions.sequence(Actions.delay(0.3f), Actions.moveTo(0, 0, 0.7f)));
	}

	/** Wysuwa okienko poza ekran */
	public final void hide() {
		// Returns to the constructor's off-screen position. The group stays attached and visible.
		addAction(Actions.moveTo(-ScreenSize.width, 0, 0.7f));
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}

}
