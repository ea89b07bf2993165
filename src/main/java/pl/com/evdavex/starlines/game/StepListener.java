/*
 * Two-outcome callback; the game screen hands implementations to its rate and new-game popups.
 */
package pl.com.evdavex.starlines.game;

public interface StepListener {
    void runFirst();
    void runSecond();
}
