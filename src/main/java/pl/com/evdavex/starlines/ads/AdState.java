/*
 * A callback that runs on the game thread, with the loaded flag filled in before it runs.
 */
package pl.com.evdavex.starlines.ads;

/**
 * Runs on the game thread once an interstitial request ends; loaded tells whether it was shown.
 */
public abstract class AdState implements Runnable {
	public boolean loaded;
}
