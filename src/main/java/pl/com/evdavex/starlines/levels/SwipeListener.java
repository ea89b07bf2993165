/*
 * Gesture handler for level selection that acts only on flings. A mainly horizontal fling changes
 * the chapter through the navigator, and a mainly vertical fling goes to the page's scroll pane.
 * Every other gesture returns false, so other input processors can still handle it.
 */
package pl.com.evdavex.starlines.levels;

import com.badlogic.gdx.input.GestureDetector.GestureListener;
import com.badlogic.gdx.math.Vector2;

public final class SwipeListener implements GestureListener {
  private LevelSelector navigator;
  private ChapterPage pager;

  public SwipeListener(LevelSelector navigator, ChapterPage pager) {
    this.navigator = navigator;
    this.pager = pager;
  }

  public final boolean touchDown(float x, float y, int pointer, int button) {
    return false;
  }

  public final boolean tap(float x, float y, int count, int button) {
    return false;
  }

  public final boolean longPress(float x, float y) {
    return false;
  }

  public final boolean fling(float velocityX, float velocityY, int button) {
    // If both speeds are equal, the fling counts as vertical.
    if(Math.abs(velocityX) > Math.abs(velocityY)) {
      // Positive x velocity is a rightward swipe, which moves to the previous chapter.
      if(velocityX > 0.0F) {
        this.navigator.previous();
      } else {
        this.navigator.next();
      }
    } else {
      // The first argument is the fling duration of 1 second, and horizontal velocity is zeroed so
      // the page only scrolls vertically.
      this.pager.scrollPane.fling(1.0F, 0.0F, velocityY);
    }

    // Both branches consume the fling.
    return true;
  }

  public final boolean pan(float x, float y, float deltaX, float deltaY) {
    return false;
  }

  public final boolean panStop(float x, float y, int pointer, int button) {
    return false;
  }

  public final boolean zoom(float initialDistance, float distance) {
    return false;
  }

  public final boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
    return false;
  }

  public final void pinchStop() {
  }
}
