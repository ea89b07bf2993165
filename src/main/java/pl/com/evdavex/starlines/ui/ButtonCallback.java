/*
 * The work a button runs once its release animation has finished.
 */
package pl.com.evdavex.starlines.ui;

public interface ButtonCallback {
	void trigger();
}
