/*
 * Checks, on the live objects of a started game, how GameStorage reads progress written straight
 * into the preferences and how LevelRepository maps levels to galaxies, star thresholds and
 * coordinates.
 */
package pl.com.evdavex.starlines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Array;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.com.evdavex.starlines.level.GameStorage;
import pl.com.evdavex.starlines.level.LevelRepository;

/** The rules the screens rest on, as the running game's storage and level data apply them. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	@Test
	public void storedProgressRules() {
		GameRun run = GameRun.start();
		GameStorage storage = run.game.assets.gamePrefs;
		Preferences prefs = run.prefs();
		assertEquals("a fresh game starts at level 1", 1, storage.getLevelInProgress());

		// Level 2 holds 7, outside 0 to 3, and level 4 lies past the achieved level set below.
		prefs.putInteger("LineMemo_levelStars_1", 3);
		prefs.putInteger("LineMemo_levelStars_2", 7);
		prefs.putInteger("LineMemo_levelStars_3", 2);
		prefs.putInteger("LineMemo_levelStars_4", 3);
		prefs.putString("LineMemo_unblockedGalaxies", "3;7;");
		prefs.flush();
		assertEquals("a value outside 0..3 counts as no star", 0, storage.getLevelStars(2));
		assertEquals("stars count up to the achieved level only", 0, storage.getTotalStars());
		storage.updateAchievedLevel(3);
		storage.updateAchievedLevel(2);
		assertEquals("the achieved level only rises", 3, storage.getAchievedLevel());
		// 3 + 0 + 2 = 5: level 2's 7 counts as no star, and level 4 is beyond achieved level 3.
		assertEquals(5, storage.getTotalStars());
		// "3;7;" is read as semicolon-terminated galaxy numbers, giving 3 then 7 in stored order.
		Array<Object> galaxies = storage.getUnblockedGalaxies();
		assertEquals(2, galaxies.size);
		assertEquals(3, galaxies.get(0));
		assertEquals(7, galaxies.get(1));
	}

	@Test
	public void levelDataRules() {
		LevelRepository levels = GameRun.start().game.assets.progress;
		// Galaxy 1 holds levels 1 to 8 and galaxy 2 holds levels 9 to 12, so level 13 falls
		// outside both.
		assertEquals(1, levels.getGalaxyOfLevel(8));
		assertEquals(2, levels.getGalaxyOfLevel(9));
		assertEquals("a level past every galaxy", 0, levels.getGalaxyOfLevel(13));
		assertEquals(9, levels.getFirstLevelOfGalaxy(2));
		assertEquals(4, levels.getLevelsInGalaxy(2));
		assertTrue(levels.canUnlock(1, 0));
		assertFalse(levels.canUnlock(2, 19));
		assertTrue(levels.canUnlock(2, 20));
		assertEquals("an unknown galaxy needs 20 stars", 20, levels.getStarsToUnlock(5));
		assertEquals(3, levels.getLevelCoords(1).size);
		// An unknown level gives an empty array, not null.
		assertEquals(0, levels.getLevelCoords(99).size);
	}
}
