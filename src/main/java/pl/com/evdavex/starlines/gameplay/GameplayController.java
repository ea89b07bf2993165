package pl.com.evdavex.starlines.gameplay;

/**
 * Level-flow operations: stars, level choice, pause, menu and saving.
 */
public interface GameplayController {
	void onStarsEarned(int stars);

	void onLevelSelected(int level);

	void restartLevel();

	void pauseGame();

	void resumeGame();

	boolean hasNextLevel();

	void nextLevel();

	void previousLevel();

	void showMenu();

	void hideMenu();

	boolean isPaused();

	void saveProgress();

	boolean isFinished();

}
