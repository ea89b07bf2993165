package pl.com.evdavex.starlines.levels;

import com.badlogic.gdx.scenes.scene2d.Action;

final class ShowPanelAction extends Action {
  final LevelCompletePanel panel;
  final int starCount;

  ShowPanelAction(LevelCompletePanel panel, int starCount) {
    this.panel = panel;
    this.starCount = starCount;
  }

  @Override
  public final boolean act(float delta) {
    // Zero stars means the level failed, so no rays are inserted; index 0 keeps the rays behind
    // the other children.
    if(this.starCount != 0) {
      this.panel.addActorAt(0, this.panel.rays);
      this.panel.rays.show();
    }

    return true;
  }
}
