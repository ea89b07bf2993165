/*
 * One-shot action that sets the page's selectedIndex before calling slideIn, which rebuilds that
 * chapter and slides it in from the chosen side.
 */
package pl.com.evdavex.starlines.levels;

import com.badlogic.gdx.scenes.scene2d.Action;

public final class SelectLevelAction extends Action {

    final ChapterPage owner;
    final int index;
    final boolean slideFromRight;

    public SelectLevelAction(ChapterPage owner, int index, boolean slideFromRight) {
        this.owner = owner;
        this.index = index;
        this.slideFromRight = slideFromRight;
    }

    @Override
    public final boolean act(float delta) {
        owner.selectedIndex = index;
        owner.slideIn(slideFromRight);
        return true;
    }
}
