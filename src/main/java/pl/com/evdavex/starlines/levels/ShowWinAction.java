/*
 * Runs once the win screen has finished sliding in. It puts the rays background in as child 0, so
 * it is drawn beneath the button table, then shows it.
 */
package pl.com.evdavex.starlines.levels;

import com.badlogic.gdx.scenes.scene2d.Action;

final class ShowWinAction extends Action {
    final WinScreen screen;

    ShowWinAction(WinScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public boolean act(float delta) {
        this.screen.addActorAt(0, this.screen.background);
        this.screen.background.show();

        return true;
    }
}
