/*
 * Last step of the win screen's slide-out: picks quit or restart from the choice in
 * WinScreen.action, then hides the screen.
 */
package pl.com.evdavex.starlines.levels;

import com.badlogic.gdx.scenes.scene2d.Action;

final class HideWinAction extends Action {
    final WinScreen screen;

    HideWinAction(WinScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public boolean act(float delta) {
        if (this.screen.action == WinChoice.LEVELS) {
            this.screen.gameScreen.onQuit();
        } else {
            this.screen.gameScreen.onRestartLevel();
        }
        
        this.screen.setVisible(false);
        return true;
    }
}
