package pl.com.evdavex.starlines.level;

/**
 * Outcome of a drawn level, each carrying the stars it awards, with zero on failure.
 */
public enum LevelResult {

    LEVEL_FAILED(0),
    LEVEL_PASSED_1_STAR(1),
    LEVEL_PASSED_2_STARS(2),
    LEVEL_PASSED_3_STARS(3);

    final int stars;

    LevelResult(int stars) {
        this.stars = stars;
    }
}
