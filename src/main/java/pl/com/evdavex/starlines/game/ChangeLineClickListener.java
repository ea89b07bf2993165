package pl.com.evdavex.starlines.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Change-line button handler. It logs the click and opens the other game's store page.
 */
final class ChangeLineClickListener extends ClickListener {
    final MainMenuScreen menu;

    ChangeLineClickListener(final MainMenuScreen menu) {
        this.menu = menu;
    }

    @Override
    public final void clicked(final InputEvent event,
                              final float x, final float y) {
        menu.sound.playBeep();
        menu.analytics.logChangeLineClick();

        menu.controller.openOtherGamePage();

        // Undoes the checked toggle a click applies to an ImageButton.
        menu.changeLineButton.setChecked(false);
    }
}
