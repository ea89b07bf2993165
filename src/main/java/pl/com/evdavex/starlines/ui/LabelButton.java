/*
 * Text button that shrinks when pressed and, after it springs back, unchecks itself and runs its
 * ButtonCallback.
 */
package pl.com.evdavex.starlines.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public final class LabelButton extends TextButton {
	ButtonCallback callback;

	public LabelButton(String label, Skin skin, String styleName, ButtonCallback buttonCallback) {
		super(label, skin, styleName);
		this.callback = buttonCallback;
		// Transform must be on for the scale actions to change how the button is drawn. The origin
		// is the center of the 600 by 120 size, so the button scales about its middle.
		this.setTransform(true);
		this.setOrigin(300.0F, 60.0F);
		this.setSize(600.0F, 120.0F);
		LabelButtonClickAction action = new LabelButtonClickAction(this);
		LabelButtonTouchListener listener = new LabelButtonTouchListener(this, action);
		this.addListener(listener);
	}
}
