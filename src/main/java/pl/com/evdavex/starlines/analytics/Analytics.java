package pl.com.evdavex.starlines.analytics;

/**
 * Game events handed to the platform's event log.
 */
public interface Analytics {
	void menuShown();

	void nextLevelShown();

	void logChangeLineClick();

	void logFacebookClick();

	void logNoAdsClick();

	void logRankClick();

	void logRateAccepted();

	void logRateDeclined();

	void logRateLater();

	void logRateLaterCancelled();

	void logLevelStart(int level);

	void logLevelFailed();

	void logLevelResult(int level, int stars);

	void logUnlock();
}
