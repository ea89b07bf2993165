/*
 * Contract for sending an element away; LevelCompletePanel slides out.
 */
package pl.com.evdavex.starlines.levels;

public interface Dismissable {
  void dismiss();
}
