package pl.com.evdavex.starlines.level;

/**
 * Receives the phases of a level: the pattern, the end of memorizing, the start hint, drawing, a
 * wrong point and the result in stars.
 */
public interface GameHud {
	void showResult(int stars);

	void endMemorize(boolean immediate);

	void showPattern();

	void showStartHint();

	void onDrawStart();

	void onWrongPoint();
}
