/*
 * Receives a single int, which MenuScreen treats as the level to play.
 */
package pl.com.evdavex.starlines.game;

public interface ScoreListener
{
    void onScoreChanged(int score);
}
