package pl.com.evdavex.starlines.level;

/**
 * Receives the star count and the pause, resume, back and next events.
 */
public interface GameHud {
	void setStars(int stars);

	void setVisible(boolean visible);

	void onPause();

	void onResume();

	void onBack();

	void onNext();
}
