/*
 * Runs after an interstitial ad attempt: it resets the screen's ad counter when the ad loaded and
 * otherwise increments it, saves the counter, then asks the listener to start play.
 */
package pl.com.evdavex.starlines.game;

import pl.com.evdavex.starlines.ads.AdState;

final class LevelAdvanceTask extends AdState {
    final GameScreen screen;

    LevelAdvanceTask(GameScreen screen)
    {
        super();
        this.screen = screen;
    }

    @Override
    public final void run()
    {
        if (loaded)
            screen.levelsWithoutAd = 0;
        else
            screen.levelsWithoutAd++;
        screen.assets.gamePrefs.setLevelsWithoutAd(screen.levelsWithoutAd);
        screen.listener.onPlay();
    }
}
