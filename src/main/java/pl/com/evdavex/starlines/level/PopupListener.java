/*
 * Receives the popup's three choices: hide it, restart the level, or quit.
 */
package pl.com.evdavex.starlines.level;

public interface PopupListener {
	void onHide();

	void onRestartLevel();

	void onQuit();
}
