/*
 * Reads and writes game progress in the libGDX Preferences store named Preferences: the level in
 * progress, the highest achieved level, stars per level, unblocked galaxies and the ad counter.
 * Each setter flushes right after it writes, so values persist at once. The methods pass the key
 * strings as literals and do not read the key fields. The star total is built from the achieved
 * level and the stars stored for each level.
 */
package pl.com.evdavex.starlines.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Array;

public final class GameStorage {
	final String keyLevelInProgress;
	final String keyAchievedLevel;
	final String keyLevelStars;
	final String keyGameRated;
	final String keyNewGameTried;
	final String keyUnblockedGalaxies;
	final String keyLevelsWithoutPopup;
	final String keyLevelsWithoutAd;
	final String keyRateGamePopupShown;
	final String keyGooglePlayLoggedIn;
	private final int version;
	public LevelRepository game;
	public Preferences preferences;

	public GameStorage(LevelRepository game) {
		this.keyLevelInProgress = "LineMemo_levelInProgress";
		this.keyAchievedLevel = "LineMemo_achievedlevel";
		this.keyLevelStars = "LineMemo_levelStars";
		this.keyGameRated = "LineMemo_gameRated";
		this.keyNewGameTried = "LineMemo_newGameTried";
		this.keyUnblockedGalaxies = "LineMemo_unblockedGalaxies";
		this.keyLevelsWithoutPopup = "LineMemo_levelsWithoutPopup";
		this.keyLevelsWithoutAd = "LineMemo_levelsWithoutAd";
		this.keyRateGamePopupShown = "LineMemo_rateGamePopupShowedPreviously";
		this.keyGooglePlayLoggedIn = "LineMemo_googlePlayLogedIn";
		this.version = 1;
		this.game = game;
		// Opened once when the object is built; every read and write below goes through this
		// single Preferences object.
		this.preferences = Gdx.app.getPreferences("Preferences");
	}

	public final int getLevelInProgress() {
		// A missing key reads as 0, and 0 is mapped to level 1, so a fresh game starts at the
		// first level.
		int levelInProgress = this.preferences.getInteger("LineMemo_levelInProgress");
		if(levelInProgress == 0) {
			levelInProgress = 1;
		}

		return levelInProgress;
	}

	public final void setLevelInProgress(int levelNumber) {
		this.preferences.putInteger("LineMemo_levelInProgress", levelNumber);
		this.preferences.flush();
	}

	public final int getAchievedLevel() {
		return this.preferences.getInteger("LineMemo_achievedlevel", 0);
	}

	public final void updateAchievedLevel(int levelNumber) {
		// Only raises the stored value. With 5 stored, an argument of 3 is ignored and an argument
		// of 7 is written. The flush runs in both cases.
		if(levelNumber > this.getAchievedLevel()) {
			this.preferences.putInteger("LineMemo_achievedlevel", levelNumber);
		}

		this.preferences.flush();
	}

	public final int getTotalStars() {
		// Sums the stars of levels 1 through the achieved level. With an achieved level of 0 the
		// loop does not run and the total is 0.
		int achieved = this.getAchievedLevel();
		int totalStars = 0;

		for(int levelNumber = 1; levelNumber <= achieved; ++levelNumber) {
			totalStars += this.getLevelStars(levelNumber);
		}

		return totalStars;
	}

	public final int getLevelStars(int levelNumber) {
		// The key is the stars prefix, an underscore and the level number; level 4 reads
		// LineMemo_levelStars_4.
		String starsKey = "LineMemo_levelStars" + "_" + levelNumber;
		int stars = this.preferences.getInteger(starsKey, 0);
		// Values outside 0 to 3, such as 5 or -1, read as 0, so no level adds more than three
		// stars to the total.
		if(stars <= 3 && stars >= 0) {
			return stars;
		} else {
			return 0;
		}
	}

	public final Array getUnblockedGalaxies() {
		// The value is level numbers joined by semicolons: "2;5;" yields 2 and 5. Empty parts are
		// skipped, so a trailing semicolon or an empty value adds nothing.
		String galaxies = this.preferences.getString("LineMemo_unblockedGalaxies");
		Array levelNumbers = new Array();
		String[] parts = galaxies.split(";");
		int count = parts.length;

		for(int i = 0; i < count; ++i) {
			String levelNumber = parts[i];
			if(!levelNumber.isEmpty()) {
				// Integer.valueOf throws NumberFormatException on any part that is not a number.
				levelNumbers.add(Integer.valueOf(levelNumber));
			}
		}

		return levelNumbers;
	}

	public final void setLevelsWithoutAd(int levelNumber) {
		// Stores the given number as it is and flushes.
		this.preferences.putInteger("LineMemo_levelsWithoutAd", levelNumber);
		this.preferences.flush();
	}
}
