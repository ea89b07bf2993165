/*
 * Navigation callbacks that screens use to ask for another app state, such as menu, level select
 * or play.
 */
package pl.com.evdavex.starlines.game;

public interface GameEventListener
{
    void onAssetsLoaded();
    void onMenu();
    void onLevelSelect();
    void onPlay();
    void onFinish();    
}
