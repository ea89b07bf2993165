/*
 * Click handler for the no-ads button that beeps, starts the purchase through the platform
 * controller, records the click, then unchecks the button.
 */
package pl.com.evdavex.starlines.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * No-ads button handler. It buys no ads and logs the click.
 */
final class NoAdsClickListener extends ClickListener {
    final MainMenuScreen menu;

    NoAdsClickListener(final MainMenuScreen menu) {
        this.menu = menu;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        menu.sound.playBeep();
        menu.controller.buyNoAds();

        menu.analytics.logNoAdsClick();

        // Clears the checked state that a click toggles, so the button shows unpressed again.
        menu.noAdsButton.setChecked(false);
    }
}
