/*
 * Single-method callback that is told when some work has finished.
 */
package pl.com.evdavex.starlines.level;

public interface Callback {
	void onFinished();
}
