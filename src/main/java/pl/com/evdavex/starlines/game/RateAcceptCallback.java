package pl.com.evdavex.starlines.game;

import pl.com.evdavex.starlines.level.GameStorage;

/**
 * Handles the rate request. Accepting persists LineMemo_gameRated, which stops showResult from
 * showing it again; declining only closes it.
 */
final class RateAcceptCallback extends SecondStepAdapter {
    final GameScreen screen;

    RateAcceptCallback(GameScreen screen)
    {
        super();
        this.screen = screen;
    }

    @Override
    final void doFirst() {
        screen.ratePopup.hide();
        screen.gameplay.rateGame();
        GameStorage storage = screen.assets.gamePrefs;
        storage.preferences.putBoolean("LineMemo_gameRated", true);
        storage.preferences.flush();
        screen.analytics.logRateAccepted();
    }

    @Override
    final void doSecond() {
        screen.ratePopup.hide();
        screen.analytics.logRateDeclined();
    }
}
