/*
 * Full-width results panel that slides in from the left with up to three earned stars and a
 * restart button. On a pass it also shows a continue or a levels button, and it later slides back
 * out. showResults rebuilds the children and queues the slide-in, after which ShowPanelAction adds
 * rays if stars were earned. close or dismiss start the exit, which ends in DismissPanelAction
 * calling the listener and hiding the panel. The package-visible completed, needsMoreStars and
 * exitRequested flags drive both that action and the title drawn over the panel.
 */
package pl.com.evdavex.starlines.levels;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;

import pl.com.evdavex.starlines.Assets;
import pl.com.evdavex.starlines.Colors;
import pl.com.evdavex.starlines.ScreenSize;
import pl.com.evdavex.starlines.SoundSettings;
import pl.com.evdavex.starlines.level.PopupListener;
import pl.com.evdavex.starlines.ui.MenuButton;

public final class LevelCompletePanel extends Group implements Dismissable {
  final int buttonSize = 309;
  /**
   * True when at least one star was earned; it selects the rays-hide exit in close and the pass or
   * fail title.
   */
  boolean completed = false;
  boolean exitRequested = false;
  /**
   * Set when the level passed but the next level's galaxy is still locked; it selects the levels
   * button, the "GET MORE STARS!" title and onQuit on exit.
   */
  boolean needsMoreStars = false;
  PopupListener listener;
  private Assets assets;
  private BitmapFont font;
  SoundSettings sound;
  RaysActor rays;
  /**
   * Slot i holds the filled actor for star i+1, and emptyStarIcons holds the grey fallback for the
   * same slot.
   */
  private Array<DoubleTextureActor> starIcons;
  private Array<TextureActor> emptyStarIcons;
  private MenuButton continueButton;
  private MenuButton levelsButton;
  private MenuButton restartButton;

  public LevelCompletePanel(PopupListener listener, Assets assets, SoundSettings sound) {
    this.listener = listener;
    this.assets = assets;
    this.sound = sound;
    this.font = this.assets.getLightShadowFont();
    this.rays = new RaysActor(this.assets);
    this.starIcons = new Array<>();
    this.emptyStarIcons = new Array<>();

    for(int i = 1; i <= 3; ++i) {
      this.starIcons.add(new DoubleTextureActor(this.assets.getStarIconRegion(), this.assets.getEmptyStarRegion()));
      this.emptyStarIcons.add(new TextureActor(this.assets.getEmptyStarRegion(), 220.0F, 213.0F));
    }

    Skin skin = this.assets.assets.get("buttons.json", Skin.class);
    EnableListener continueListener = new EnableListener(this);
    this.continueButton = new MenuButton(skin, "continue", continueListener, 309, 309);
    DisableLinkedListener levelsListener = new DisableLinkedListener(this);
    this.levelsButton = new MenuButton(skin, "levels", levelsListener, 309, 309);
    DisableListener restartListener = new DisableListener(this);
    this.restartButton = new MenuButton(skin, "restart", restartListener, 309, 309);
    // Starts one screen width to the left, off-screen, so the first showResults slides it in.
    this.setPosition(-ScreenSize.width, 0.0F);
  }

  final void slideOut() {
    DismissPanelAction dismissAction = new DismissPanelAction(this);
    // Cancels any running slide-in, so the two moves never compete for the position.
    this.clearActions();
    this.addAction(Actions.sequence(Actions.moveTo(-ScreenSize.width, 0.0F, 0.3F), dismissAction));
  }

  private void drawMessage(Batch batch, String title, String subtitle, Color color) {
    float x = this.getX();
    // The 380-unit background spans from 585 to 205 units below the top edge; adding getX lets the
    // message move with the panel.
    float y = this.getY() + ScreenSize.height - 585.0F;
    float width = ScreenSize.width;
    this.font.setColor(color);
    batch.setColor(Color.WHITE);
    batch.draw(this.assets.getTextBackgroundRegion(), x, y, width, 380.0F);
    // Scale is set before each layout because the width used for centring depends on it; the font
    // is left at 2.3 afterwards.
    this.font.getData().setScale(1.7F);
    GlyphLayout titleLayout = new GlyphLayout(this.font, title);
    float titleX = (width - titleLayout.width) / 2.0F + x;
    this.font.draw(batch, titleLayout, titleX, 350.0F + y);
    this.font.getData().setScale(2.3F);
    GlyphLayout subtitleLayout = new GlyphLayout(this.font, subtitle);
    float subtitleX = (width - subtitleLayout.width) / 2.0F + x;
    this.font.draw(batch, subtitleLayout, subtitleX, 200.0F + y);
  }

  // After a completed level the rays actor is asked to hide with this panel as callback; otherwise the panel slides out directly.
  static void close(LevelCompletePanel panel) {
    // Rays are added only when stars > 0, the same condition that sets completed, so a failed
    // level has no rays to hide.
    if(panel.completed) {
      panel.rays.hide(panel);
    } else {
      panel.slideOut();
    }
  }

  public final void showResults(int stars) {
    this.completed = stars > 0;
    // Removes the previous frame, table and rays, so repeated calls do not stack actors.
    this.clearChildren();
    TextureAtlas atlas = (TextureAtlas)this.assets.assets.get("gameAssets.atlas", TextureAtlas.class);
    Actor starsFrame = new TextureActor(atlas.findRegion("stars_frame"), 729.0F, 199.0F);
    starsFrame.setPosition((ScreenSize.width - 729) / 2, 350.0F);
    this.addActor(starsFrame);
    Table table = new Table();
    Table starsTable = new Table();
    // Each slot uses the filled icon once stars passes its index; for example, stars = 2 gives
    // filled, filled, empty.
    if(stars > 0) {
      starsTable.add(this.starIcons.get(0)).padRight(20.0F);
    } else {
      starsTable.add(this.emptyStarIcons.get(0)).padRight(20.0F);
    }

    if(stars > 1) {
      starsTable.add(this.starIcons.get(1)).padRight(20.0F);
    } else {
      starsTable.add(this.emptyStarIcons.get(1)).padRight(20.0F);
    }

    if(stars > 2) {
      starsTable.add(this.starIcons.get(2));
    } else {
      starsTable.add(this.emptyStarIcons.get(2));
    }

    table.add(starsTable).row();
    this.needsMoreStars = false;
    // The galaxy of the level after the current one decides whether continue is offered: either
    // the total stars meet its unlock cost or it is listed as unblocked.
    int nextGalaxy = this.assets.progress.getGalaxyOfLevel(this.assets.gamePrefs.getLevelInProgress() + 1);
    boolean canContinue = false;
    if(this.assets.gamePrefs.getTotalStars() >= this.assets.progress.getStarsToUnlock(nextGalaxy)
        || this.assets.gamePrefs.getUnblockedGalaxies().contains(nextGalaxy, true)) {
      canContinue = true;
    }

    Table buttonsTable = new Table();
    buttonsTable.add(this.restartButton).width(309.0F).height(309.0F);
    // A failed level offers only restart; a pass adds continue or, while the next galaxy is
    // locked, levels.
    if(this.completed) {
      if(canContinue) {
        buttonsTable.add(this.continueButton).padLeft(70.0F).width(309.0F).height(309.0F);
      } else {
        this.needsMoreStars = true;
        buttonsTable.add(this.levelsButton).padLeft(70.0F).width(309.0F).height(309.0F);
      }
    }

    table.add(buttonsTable);
    table.setPosition(ScreenSize.width / 2, 300.0F);
    this.addActor(table);

    // All three stars are reset to scale 0, so the pop-in replays on every call.
    for(DoubleTextureActor star : this.starIcons) {
      star.clearActions();
      star.setScale(0.0F);
    }

    ShowPanelAction showAction = new ShowPanelAction(this, stars);
    this.setVisible(true);
    this.clearActions();
    // Slides in over 0.5 s and then runs ShowPanelAction.
    this.addAction(Actions.sequence(Actions.moveTo(0.0F, 0.0F, 0.5F), showAction));
    float delay = 1.0F;
    for(DoubleTextureActor star : this.starIcons) {
      // Stars that have a parent get staggered scale-ups; with three stars the delays are 1.0, 1.5
      // and 2.0 s, each growing over 0.5 s.
      if(star.hasParent()) {
        star.addAction(Actions.sequence(Actions.delay(delay), Actions.scaleTo(1.0F, 1.0F, 0.5F)));
        delay = 0.5F + delay;
      }
    }
  }

  @Override
  public final void dismiss() {
    this.slideOut();
  }

  @Override
  public final void draw(Batch batch, float parentAlpha) {
    // Children are drawn first, so the title banner appears above them.
    super.draw(batch, parentAlpha);
    if(this.completed) {
      if(this.needsMoreStars) {
        this.drawMessage(batch, "GET MORE", "STARS!", Colors.rose);
      } else {
        this.drawMessage(batch, "LEVEL", "COMPLETED!", Colors.mint);
      }
    } else {
      this.drawMessage(batch, "LEVEL", "FAILED!", Colors.rose);
    }

  }
}
