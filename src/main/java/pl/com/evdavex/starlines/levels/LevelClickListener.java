/*
 * Click handler on an unlocked LevelButton: it beeps through the button's sound settings, then
 * passes the level index to the ScoreListener's onScoreChanged.
 */
package pl.com.evdavex.starlines.levels;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl.com.evdavex.starlines.game.ScoreListener;

final class LevelClickListener extends ClickListener {

    final LevelButton level;
    final ScoreListener listener;
    /**
     * The absolute level index, the same one the button previews.
     */
    final int index;

    LevelClickListener(LevelButton level,
                       ScoreListener listener,
                       int index) {
        this.level = level;
        this.listener = listener;
        this.index = index;
    }

    @Override
    public final void clicked(InputEvent event,
                              float x,
                              float y) {
        this.level.sound.playBeep();
        this.listener.onScoreChanged(index);
    }
}
