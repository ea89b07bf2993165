package pl.com.evdavex.starlines.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Facebook button handler. It plays the beep, opens the Facebook page and logs the click.
 */
final class FacebookClickListener extends ClickListener {
    final MainMenuScreen menu;

    FacebookClickListener(final MainMenuScreen menu) {
        this.menu = menu;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        menu.sound.playBeep();
        menu.controller.openFacebookPage();

        menu.analytics.logFacebookClick();

        // Undoes the checked toggle a click applies to an ImageButton.
        menu.facebookButton.setChecked(false);
    }
}
