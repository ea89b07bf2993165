/*
 * Shows a centred white progress label while the shared asset manager loads its queue, and
 * notifies the game listener when loading is done. The constructor builds a stage with a
 * fixed-size viewport that holds one label. Each render call advances loading by one step, clears
 * the screen and redraws the percentage.
 */
package pl.com.evdavex.starlines.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.FitViewport;

import pl.com.evdavex.starlines.Assets;
import pl.com.evdavex.starlines.ScreenSize;

public final class LoadingScreen implements Screen {
  private GameEventListener game;
  private Assets assets;
  private Stage stage;
  private Label label;

  public LoadingScreen(GameEventListener game, Assets assets) {
    this.game = game;
    this.assets = assets;
    this.stage = new Stage(new FitViewport(ScreenSize.width, ScreenSize.height));
    LabelStyle style = new LabelStyle(this.assets.getLightShadowFont(), Color.WHITE);
    this.label = new Label("Loading ", style);
    this.label.setAlignment(Align.center);
    // The x offset centres the label from its width at construction, which was measured from the
    // initial text; centre alignment keeps later, longer text centred on that box.
    this.label.setPosition((ScreenSize.width - this.label.getWidth()) / 2.0F, ScreenSize.height / 2);
    this.stage.addActor(this.label);
  }

  @Override
  public final void dispose() {
    // Only the stage is released, because this screen created it; the font belongs to Assets.
    this.stage.dispose();
  }

  @Override
  public final void hide() {
  }

  @Override
  public final void pause() {
  }

  @Override
  public final void render(float delta) {
    // update() loads a step and returns true once all queued assets are done. From then on,
    // onAssetsLoaded is called on every frame this screen still renders.
    if(this.assets.assets.update()) {
      this.game.onAssetsLoaded();
    }

    // The clear uses the colour set by the previous glClearColor call, so the black set on the
    // next line takes effect from the following frame's clear.
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
    // Progress runs from 0 to 1 and the cast truncates: 0.426 becomes 42, and it reaches 100 only
    // at exactly 1.
    int percent = (int)(this.assets.assets.getProgress() * 100.0F);
    this.label.setText("Loading... " + percent + "%");
    this.stage.act();
    this.stage.draw();
  }

  @Override
  public final void resize(int width, int height) {
  }

  @Override
  public final void resume() {
  }

  @Override
  public final void show() {
  }
}
