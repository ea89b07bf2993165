package pl.com.evdavex.starlines.levels;

/**
 * Panel contract: reset, changeGalaxy, and a query for whether it is showing.
 */
public interface PanelActions {
  void reset();

  void changeGalaxy(int galaxy, boolean forward);

  boolean isShowing();
}
