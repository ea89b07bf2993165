/*
 * Holds one level's number, pattern display time, extra-star time and the points to connect, as
 * parsed by LevelRepository.
 */
package pl.com.evdavex.starlines.level;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

final class Level {

    public int number;
    public float patternShowTime;
    public float extraStarTime;
    public Array<Vector2> coords;

    final LevelRepository repository;

    Level(LevelRepository repository) {
        this.repository = repository;
    }
}
