/*
 * Action that, on its first act, queues on the menu's sound button a 395-unit upward slide over
 * 0.4 seconds, followed directly by the wrapped action.
 */
package pl.com.evdavex.starlines.game;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

final class SoundSlideAction extends Action {
    final MainMenuScreen menu;
    final Action action;

    SoundSlideAction(final MainMenuScreen menu,
                     final Action action) {
        this.menu = menu;
        this.action = action;
    }

    @Override
    public final boolean act(final float delta) {
        menu.soundButton.addAction(
                Actions.sequence(
                        Actions.moveBy(0, 395, .4f),
                        action));
        // True marks this action finished.
        return true;
    }
}
