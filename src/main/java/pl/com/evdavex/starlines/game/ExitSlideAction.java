/*
 * Action that, on its first act, queues on the menu's exit button a slide, a pause and the wrapped
 * action, so the wrapped action runs only after both.
 */
package pl.com.evdavex.starlines.game;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

final class ExitSlideAction extends Action {
    final MainMenuScreen menu;
    final Action action;

    ExitSlideAction(final MainMenuScreen menu, final Action action) {
        this.menu = menu;
        this.action = action;
    }

    @Override
    public final boolean act(final float delta) {
        // Slide 250 units up over 0.4 s, then wait 1 s, then run the wrapped action.
        menu.exitButton.addAction(
                Actions.sequence(
                        Actions.moveBy(0, 250, .4f),
                        Actions.delay(1f),
                        action));
        // Returning true ends this action, so the sequence is queued only once.
        return true;
    }
}
