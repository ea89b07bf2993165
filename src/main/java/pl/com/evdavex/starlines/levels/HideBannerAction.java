/*
 * Action that hides its banner and finishes immediately, ending MessageBanner's slide-out
 * sequence.
 */
package pl.com.evdavex.starlines.levels;

import com.badlogic.gdx.scenes.scene2d.Action;

final class HideBannerAction extends Action {
  final MessageBanner banner;

  HideBannerAction(MessageBanner banner) {
    this.banner = banner;
  }

  @Override
  public final boolean act(float delta) {
    this.banner.setVisible(false);
    return true;
  }
}
