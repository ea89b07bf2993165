/*
 * Image button with the same press-and-callback flow as the label button, but sized by the caller.
 */
package pl.com.evdavex.starlines.ui;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public final class MenuButton extends ImageButton {
	ButtonCallback callback;

	public MenuButton(Skin skin, String name, ButtonCallback buttonCallback, int width, int height) {
		super(skin, name);
		this.callback = buttonCallback;
		this.setTransform(true);
		// Integer division puts the origin at the center, rounding down for odd sizes: 162 gives
		// 81.
		this.setOrigin(width / 2, height / 2);
		this.setSize(width, height);
		MenuButtonClickAction action = new MenuButtonClickAction(this);
		this.addListener(new MenuButtonTouchListener(this, action));
	}
}
