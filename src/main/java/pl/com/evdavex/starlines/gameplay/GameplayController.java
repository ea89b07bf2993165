/*
 * Declares the platform operations the game calls: purchases, score submission, sign-in,
 * leaderboard, rating and external pages, plus three yes/no state queries.
 */
package pl.com.evdavex.starlines.gameplay;

/**
 * The platform's store, sign-in, leaderboard, +1 button and pages.
 */
public interface GameplayController {
	void buyGalaxy(int stars);

	void submitScore(int level);

	void hidePlusOneButton();

	void showPlusOneButton();

	void buyNoAds();

	boolean areAdsRemoved();

	void signIn();

	void rateGame();

	void openFacebookPage();

	void showLeaderboard();

	boolean isSignedIn();

	void openOtherGamePage();

	boolean isOtherGameInstalled();

}
