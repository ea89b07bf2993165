package pl.com.evdavex.starlines.game;

/**
 * Handles the new-game popup. The first choice opens the other game's page; the second only
 * closes the popup and logs.
 */
final class RateLaterCallback extends FirstStepAdapter {
    final GameScreen screen;

    RateLaterCallback(GameScreen screen)
    {
        super();
        this.screen = screen;
    }

    @Override
    final void doFirst() {
        screen.newGamePopup.hide();
        screen.analytics.logNewGameAccepted();
        screen.gameplay.openOtherGamePage();
    }

    @Override
    final void doSecond() {
        screen.newGamePopup.hide();
        screen.analytics.logNewGameDeclined();
    }
}
