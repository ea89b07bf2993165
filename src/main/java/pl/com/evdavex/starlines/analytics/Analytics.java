/*
 * Lists each menu action, popup answer and level outcome the game reports. Level start and level
 * result also carry the level number, and the result carries its star count.
 */
package pl.com.evdavex.starlines.analytics;

/**
 * Game events handed to the platform's event log.
 */
public interface Analytics {
	void menuShown();

	void levelSelectShown();

	void logChangeLineClick();

	void logFacebookClick();

	void logNoAdsClick();

	void logRankClick();

	void logRateAccepted();

	void logRateDeclined();

	void logNewGameAccepted();

	void logNewGameDeclined();

	void logLevelStart(int level);

	void logLevelFailed();

	void logLevelResult(int level, int stars);

	void logUnlock();
}
