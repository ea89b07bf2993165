/*
 * Scene2d action that makes its PulseHighlight invisible and finishes in a single step, so it can
 * end an action sequence.
 */
package pl.com.evdavex.starlines.levels;

import com.badlogic.gdx.scenes.scene2d.Action;

public final class HideHighlightAction extends Action {
    final PulseHighlight glow;

    public HideHighlightAction(PulseHighlight glow) {
        super();
        this.glow = glow;
    }

    @Override
    public boolean act(float delta) {
        this.glow.setVisible(false);
        return true;
    }
}
