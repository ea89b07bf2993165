/*
 * A full-screen group showing a centred "#n" label, whose text setNumber replaces. The label sits
 * in a container that fills its parent, has transform enabled and has its origin at the screen
 * centre, so scaling or rotating the container acts about the middle of the screen.
 */
package pl.com.evdavex.starlines.levels;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl.com.evdavex.starlines.Assets;
import pl.com.evdavex.starlines.ScreenSize;

public final class StageLabel extends Group {

    private BitmapFont font;
    private Label label;
    private Container container;

    public StageLabel(Assets assets) {
        this.font = assets.getLightShadowFont();
        this.label = new Label("#",
                               new Label.LabelStyle(this.font,
                                                    Color.WHITE));
        this.label.setAlignment(Align.center);

        this.container = new Container(this.label);
        this.container.setBounds(0, 0, ScreenSize.width, ScreenSize.height);
        this.container.setTransform(true);
        this.container.setFillParent(true);
        this.container.setDebug(true);
        this.container.setOrigin(ScreenSize.width / 2, ScreenSize.height / 2);

        addActor(this.container);
    }

    public final void setNumber(int index) {
        this.label.setText("#" + index);
    }

    @Override
    public final void draw(Batch batch,
                           float parentAlpha) {
        // The label's style draws with this font, so its scale is reset to 1 each frame before the
        // children draw, overriding any scale set on the same font object elsewhere.
        this.font.getData().setScale(1);
        super.draw(batch,
                   parentAlpha);
    }
}
