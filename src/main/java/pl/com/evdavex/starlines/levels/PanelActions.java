package pl.com.evdavex.starlines.levels;

/**
 * Panel contract: reset, update2, and a query for whether it is showing.
 */
public interface PanelActions {
  void reset();

  void update2(int value, boolean flag);

  boolean isShowing();
}
