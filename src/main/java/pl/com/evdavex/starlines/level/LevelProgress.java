/*
 * Answers questions about the player's current level: whether another level follows it, and how
 * long its pattern shows and its extra star lasts. The current number always comes from the saved
 * preferences. Each timing is found by scanning the progress levels for that number, with a fixed
 * default when none matches.
 */
package pl.com.evdavex.starlines.level;

import pl.com.evdavex.starlines.Assets;

public final class LevelProgress {

    public DragListener listener;
    public Assets assets;

    private int levelCount;
    private final int firstLevel = 1;

    public LevelProgress(DragListener listener, Assets assets) {
        levelCount = 1;
        this.listener = listener;
        this.assets = assets;
        levelCount = assets.progress.levels.size;
    }

    public final boolean hasNextLevel() {
        // Only the level whose number equals the level count counts as last; e.g. with 30 levels,
        // level 30 gives false and 29 gives true.
        return getCurrentLevelNumber() != levelCount;
    }

    public final float getPatternShowTime() {
        int levelNumber = getCurrentLevelNumber();
        for (Level level : assets.progress.levels) {
            if (level.number == levelNumber) return level.patternShowTime;
        }

        // These defaults equal the ones LevelRepository uses when an attribute is missing.
        return 5.0F;
    }

    public final float getExtraStarTime() {
        int levelNumber = getCurrentLevelNumber();
        for (Level level : assets.progress.levels) {
            if (level.number == levelNumber) return level.extraStarTime;
        }

        return 20.0F;
    }

    public final int getCurrentLevelNumber() {
        return assets.gamePrefs.getLevelInProgress();
    }

}
