/*
 * Holds one galaxy's number, name, level count and stars needed to unlock it, filled in from XML
 * by LevelRepository.
 */
package pl.com.evdavex.starlines.level;

public final class Galaxy {

    public int number;
    public String name;
    public int levelsNumber;
    public int starsToUnlock;

    final LevelRepository repository;

    Galaxy(LevelRepository repository) {
        this.repository = repository;
    }

}
