/*
 * Horizontal text strip that slides in from one screen edge to a fixed height near the top, and
 * later slides back out to the same edge and is hidden. show sets the text and side and starts a
 * 0.3 s slide-in. slideOut runs a 0.2 s slide followed by HideBannerAction. hide moves the strip
 * off-screen at once, with no animation.
 */
package pl.com.evdavex.starlines.levels;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import pl.com.evdavex.starlines.Assets;
import pl.com.evdavex.starlines.ScreenSize;

public final class MessageBanner extends Actor
{
  private Assets assets;
  private BitmapFont font;
  /**
   * The banner's bottom edge sits 285 units below the top of the screen.
   */
  private final int bannerY = ScreenSize.height - 285;
  private String text = "";
  private int side = Side.left;

  public MessageBanner(Assets assets)
  {
    this.assets = assets;
    this.font = this.assets.getLightShadowFont();
    this.resetPosition();
  }

  private void resetPosition()
  {
    if(this.side == Side.left)
    {
      this.setPosition(-ScreenSize.width, this.bannerY);
    } else {
      // The right-side parking spot is twice the screen width, beyond the right edge.
      this.setPosition(ScreenSize.width * 2, this.bannerY);
    }
  }

  public final void hide()
  {
    this.resetPosition();
    this.setVisible(false);
  }

  public final void show(String text, int side)
  {
    this.text = text;
    // show does not move the banner to the new side first; it slides in from wherever it currently
    // sits, and side only steers later exits.
    this.side = side;
    this.setVisible(true);
    this.clearActions();
    this.addAction(Actions.moveTo(0.0F, this.bannerY, 0.3F));
  }

  public final void slideOut()
  {
    HideBannerAction hideAction = new HideBannerAction(this);
    this.clearActions();
    if(this.side == Side.left)
    {
      this.addAction(Actions.sequence(Actions.moveTo(-ScreenSize.width, this.bannerY, 0.2F), hideAction));
    } else {
      this.addAction(Actions.sequence(Actions.moveTo(ScreenSize.width * 2, this.bannerY, 0.2F), hideAction));
    }
  }

  @Override
  public final void draw(Batch batch, float parentAlpha)
  {
    // Scale is set on every draw because LevelCompletePanel changes the same font's scale.
    this.font.getData().setScale(0.8F);
    this.font.setColor(Color.WHITE);
    float width = ScreenSize.width;
    GlyphLayout layout = new GlyphLayout(this.font, this.text);
    float textX = (width - layout.width) / 2.0F;
    // Font y marks the text top, so this centres the text in the 80-unit strip; a 30-unit-high
    // layout gets a top at 55 and a bottom at 25.
    float textY = (layout.height + 80.0F) / 2.0F;
    batch.setColor(Color.WHITE);
    batch.draw(this.assets.getTextBackgroundRegion(), this.getX(), this.getY(), width, 80.0F);
    this.font.draw(batch, layout, this.getX() + textX, this.getY() + textY);
  }
}
