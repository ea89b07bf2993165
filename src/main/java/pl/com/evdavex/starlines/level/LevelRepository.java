/*
 * Loads level and galaxy definitions from the bundled levels.xml and answers lookups over them.
 * The constructor parses the file twice, first for level elements and then for galaxy elements. A
 * SerializationException prints its stack trace and leaves that list with whatever was added
 * before the failure. The galaxy arithmetic assumes galaxies numbered 1, 2, 3 and so on, each
 * holding levelsNumber consecutive levels, so level positions come from summing those counts.
 */
package pl.com.evdavex.starlines.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;

import com.badlogic.gdx.utils.SerializationException;
import java.util.Iterator;

public final class LevelRepository {

    final String levelsFile = "levels.xml";

    Array<Level> levels;
    public Array<Galaxy> galaxies;

    public LevelRepository() {
        loadLevels();
        loadGalaxies();
    }

    private void loadLevels() {
        levels = new Array<>();
        XmlReader xml = new XmlReader();
        XmlReader.Element root;
        XmlReader.Element e;
        try {
            root = xml.parse(Gdx.files.internal(levelsFile));
            for (Iterator<XmlReader.Element> i = root.getChildrenByName("level").iterator(); i.hasNext(); ) {
                e = i.next();
                Level level = new Level(this);
                // Missing attributes fall back to number 0, a 5 second pattern time and a 20
                // second extra-star time.
                level.number = e.getIntAttribute("number", 0);
                level.patternShowTime = e.getFloatAttribute("patternShowTime", 5.0f);
                level.extraStarTime = e.getFloatAttribute("extraStarTime", 20.0f);
                String rawCoords = e.getAttribute("coords");
                Array<Vector2> coords = new Array<>();

                // Points are written as x,y pairs separated by semicolons; e.g. "10,20;30,40"
                // gives the vectors (10,20) and (30,40).
                final String[] rawCoordsArray = rawCoords.split(";");

                for (String coord : rawCoordsArray) {
                    final String[] coordArray = coord.split(",");
                    coords.add(new Vector2(Float.parseFloat(coordArray[0]), Float.parseFloat(coordArray[1])));
                }

                level.coords = coords;
                levels.add(level);
            }

        } catch (SerializationException ex) {
            ex.printStackTrace();
        }
    }

    private void loadGalaxies() {
        galaxies = new Array<>();
        XmlReader xml = new XmlReader();
        XmlReader.Element root;
        XmlReader.Element e;
        try {
            root = xml.parse(Gdx.files.internal(levelsFile));
            for (Iterator<XmlReader.Element> i = root.getChildrenByName("galaxy").iterator(); i.hasNext(); ) {
                e = i.next();
                Galaxy galaxy = new Galaxy(this);
                galaxy.number = e.getIntAttribute("number", 0);
                galaxy.name = e.getAttribute("name");
                // A galaxy without levelsNumber still counts as one level in the sums below.
                galaxy.levelsNumber = e.getIntAttribute("levelsNumber", 1);
                galaxy.starsToUnlock = e.getIntAttribute("starsToUnlock", 0);

                galaxies.add(galaxy);
            }

        } catch (SerializationException ex) {
            ex.printStackTrace();
        }
    }

    public final Array<Vector2> getLevelCoords(int levelNumber) {
        for (Level level : levels) {
            if (level.number == levelNumber) return level.coords;
        }
        // An unknown level number gives a new empty array rather than null.
        return new Array();
    }

    public final boolean canUnlock(int levelNumber, int stars) {
        // Reaching the threshold exactly is enough: 20 stars against a threshold of 20 gives true.
        return (stars >= getStarsToUnlock(levelNumber));
    }

    public final int getStarsToUnlock(int galaxyNumber) {
        for (Galaxy galaxy : galaxies) {
            if (galaxy.number == galaxyNumber) return galaxy.starsToUnlock;
        }
        // An unknown galaxy number needs 20 stars.
        return 20;
    }

    public final int getLevelsInGalaxy(int galaxyNumber) {
        for (Galaxy galaxy : galaxies) {
            if (galaxy.number == galaxyNumber) return galaxy.levelsNumber;
        }
        // An unknown galaxy number counts as one level.
        return 1;
    }

    public final int getFirstLevelOfGalaxy(int galaxyNumber) {
        // Adds up the level counts of all earlier galaxies; e.g. galaxies of 10 and 12 levels make
        // galaxy 3 start at level 23, and galaxy 1 or lower gives 1.
        int firstLevel = 1;
        for (int i = 1; i < galaxyNumber; ++i)
            firstLevel += getLevelsInGalaxy(i);

        return firstLevel;
    }

    public final int getGalaxyOfLevel(int levelNumber) {
        int galaxy = 1;
        int levelSum = 0;

        // Keeps a running level total until it reaches levelNumber; e.g. with counts 10 and 12,
        // level 11 sees 10 and then 22, so it is in galaxy 2. Levels past the total give 0.
        for (; galaxy <= galaxies.size; ++galaxy) {
            levelSum += getLevelsInGalaxy(galaxy);
            if (levelNumber <= levelSum) {
                return galaxy;
            }
        }

        return 0;
    }


}
