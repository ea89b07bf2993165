package pl.com.evdavex.starlines.levels;

/**
 * Game-flow notifications for restarting and continuing.
 */
public interface GameCallbacks {
  void onRestart();

  void onContinue();
}
