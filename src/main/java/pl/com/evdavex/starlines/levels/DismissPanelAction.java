package pl.com.evdavex.starlines.levels;

import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * Runs after the slide-out. exitRequested takes priority over needsMoreStars, otherwise
 * onRestartLevel is called. The panel is hidden after the listener call.
 */
final class DismissPanelAction extends Action {
  final LevelCompletePanel panel;

  DismissPanelAction(LevelCompletePanel panel) {
    this.panel = panel;
  }

  @Override
  public final boolean act(float delta) {
    if(this.panel.exitRequested) {
      this.panel.listener.onHide();
    } else if(this.panel.needsMoreStars) {
      this.panel.listener.onQuit();
    } else {
      this.panel.listener.onRestartLevel();
    }

    this.panel.setVisible(false);
    return true;
  }
}
