/*
 * Plays the main menu and level select as a player would: each test starts the game with GameRun,
 * waits for animations with runFor, taps actors, sends keys or drags, then checks which screen is
 * current, what the preferences hold, what the Android launcher shows or starts, and which events
 * were logged. Small helpers fetch named actors and views from the current screen or the launcher,
 * and setStars writes progress straight into the preferences. Several tests start a second run to
 * show that a choice survives a restart, because the stored preferences carry over. The paying
 * flag on IabHelper is global, so it is reset after every test.
 */
package pl.com.evdavex.starlines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.iab.helper.util.IabHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.com.evdavex.starlines.game.GameScreen;
import pl.com.evdavex.starlines.game.MenuScreen;
import pl.com.evdavex.starlines.game.MainMenuScreen;

/** The main menu and the level select, used as a player uses them. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/**
	 * Holds the run being played; a test may replace it with a new GameRun.start(), and the second
	 * run still sees what the first one stored.
	 */
	private GameRun run;

	/**
	 * IabHelper.setPaying is static, so without this reset a purchase made to succeed in one test
	 * would also succeed in the next.
	 */
	@After
	public void unpaid() {
		IabHelper.setPaying(false);
	}

	/**
	 * Looked up on the screen that is current at call time, so after a screen change it finds the
	 * new screen's member, not the old one's.
	 */
	private <T> T menu(String name) {
		return GameRun.get(run.screen(), name);
	}

	/**
	 * The banner is an Android view of the launcher, outside the libGDX stage, so its state is
	 * read through getVisibility.
	 */
	private View banner() {
		return GameRun.get(run.launcher, "adView");
	}

	private View plusOne() {
		return GameRun.get(run.launcher, "plusOneButton");
	}

	/** Opens the level select through LEVELS once the menu buttons have slid in. */
	private void openLevelSelect() {
		run.runFor(1.5f);
		run.tap(GameRun.<Actor>get(run.screen(), "levelSelect"));
		// Leaves half a second for the level select before callers read its page, tiles or
		// selector.
		run.runFor(0.5f);
	}

	private Actor page() {
		return GameRun.get(run.screen(), "chapterPage");
	}

	/**
	 * One child per level of the galaxy on show: 8 for ANDROMEDA and 4 for ORION in these tests.
	 */
	private Array<Actor> tiles() {
		return GameRun.<Table>get(page(), "levelTable").getChildren();
	}

	/**
	 * The back and forward arrows belong to the level selector, not to the chapter page.
	 */
	private Actor selector(String button) {
		return GameRun.get(GameRun.get(run.screen(), "levelSelector"), button);
	}

	private String galaxyName() {
		return GameRun.get(GameRun.get(run.screen(), "levelSelector"), "galaxyName");
	}

	/**
	 * Gives levels 1 to levels the same star count and makes levels the achieved level, which is
	 * needed because only levels up to the achieved one count towards the total; setStars(2, 3)
	 * yields 6 stars and setStars(8, 3) yields 24.
	 */
	private void setStars(int levels, int stars) {
		for (int i = 1; i <= levels; i++) {
			run.prefs().putInteger("LineMemo_levelStars_" + i, stars);
		}
		run.prefs().putInteger("LineMemo_achievedlevel", levels);
		run.prefs().flush();
	}

	@Test
	public void playOpensTheLevelInProgress() {
		run = GameRun.start();
		// Set before the tap, so CONTINUE reads level 3 from the preferences rather than the
		// default level 1.
		run.prefs().putInteger("LineMemo_levelInProgress", 3);
		run.prefs().flush();
		run.tap(GameRun.<Actor>get(run.screen(), "continueButton"));
		assertTrue(run.screen() instanceof GameScreen);
		// The game screen's header labels level 3 as "#3".
		assertEquals("#3", GameRun.<Label>get(GameRun.get(run.screen(), "header"), "label").getText().toString());
	}

	@Test
	public void soundButtonTurnsSoundOffAndOnAndTheChoiceStays() {
		run = GameRun.start();
		run.runFor(1.5f);
		Button sound = menu("soundButton");
		run.tap(sound);
		assertTrue(sound.isChecked());
		assertFalse(GameRun.<SoundSettings>get(run.game, "sound").enabled);
		assertFalse(run.prefs().getBoolean("LineMemo_SoundsOn"));

		// A fresh start reads the stored choice, so the button is already checked before anything
		// is tapped; the tap after the 1.5 s wait turns sound back on.
		run = GameRun.start();
		assertTrue(GameRun.<Button>get(run.screen(), "soundButton").isChecked());
		run.runFor(1.5f);
		run.tap(GameRun.<Actor>get(run.screen(), "soundButton"));
		assertFalse(GameRun.<Button>get(run.screen(), "soundButton").isChecked());
		assertTrue(run.prefs().getBoolean("LineMemo_SoundsOn"));
	}

	@Test
	public void exitAndTheBackKeyEndTheApp() {
		run = GameRun.start();
		run.runFor(1.5f);
		run.tap(GameRun.<Actor>get(run.screen(), "exitButton"));
		// Runs what is queued on the main looper before isFinishing is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(run.launcher.isFinishing());
		// The backend then disposes the game, which leaves no texture behind.
		run.game.dispose();
		assertEquals(0, Texture.getNumManagedTextures());

		run = GameRun.start();
		// Sent with no wait, unlike the exit button tap above.
		run.key(Input.Keys.BACK);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(run.launcher.isFinishing());
	}

	@Test
	public void rankSignsInThenShowsTheLeaderboardAndSignInIsRememberedAtTheNextStart() {
		run = GameRun.start();
		// Two levels with 3 stars each make the 6 that the leaderboard later reports.
		setStars(2, 3);
		// Hidden first, so the check below shows that signing in makes the +1 button visible
		// again.
		plusOne().setVisibility(View.GONE);
		run.tap(GameRun.<Actor>get(run.screen(), "rankButton"));
		assertTrue(run.prefs().getBoolean("LineMemo_googlePlayLogedIn"));
		assertTrue(run.launcher.isSignedIn());
		assertEquals(View.VISIBLE, plusOne().getVisibility());
		// The first tap only signs in; no leaderboard is opened yet.
		assertNull(shadowOf(run.launcher).getNextStartedActivity());

		run.tap(GameRun.<Actor>get(run.screen(), "rankButton"));
		// Now signed in, the second tap starts the leaderboard activity, whose score extra is 2 ×
		// 3 = 6.
		Intent leaderboard = shadowOf(run.launcher).getNextStartedActivity();
		assertEquals(6L, leaderboard.getLongExtra("score", -1));
		assertTrue(GameRun.logged("rank clicked"));

		run = GameRun.start();
		// The stored sign-in flag does not sign in at once; after 1.5 s of frames the menu signs
		// the player in again.
		assertFalse(run.launcher.isSignedIn());
		run.runFor(1.5f);
		assertTrue(run.launcher.isSignedIn());
	}

	@Test
	public void facebookAndChangeTheLineOpenTheirPages() {
		run = GameRun.start();
		run.runFor(2f);
		// While the package com.example.changetheline is not installed, the button carries actions
		// after 2 s.
		assertTrue("wiggles while the other game is missing", GameRun.<Actor>get(run.screen(), "changeLineButton").hasActions());
		run.tap(GameRun.<Actor>get(run.screen(), "facebookButton"));
		assertTrue(shadowOf(run.launcher).getNextStartedActivity().getDataString().contains("facebook.com"));
		run.tap(GameRun.<Actor>get(run.screen(), "changeLineButton"));
		assertEquals("market://details?id=com.example.changetheline",
				shadowOf(run.launcher).getNextStartedActivity().getDataString());
		assertTrue(GameRun.logged("facebook clicked"));
		assertTrue(GameRun.logged("change the line clicked"));

		// Installing that package in the shadow package manager before the next start stops the
		// wiggle and stores LineMemo_newGameTried.
		PackageInfo other = new PackageInfo();
		other.packageName = "com.example.changetheline";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(other);
		run = GameRun.start();
		run.runFor(2f);
		assertFalse(GameRun.<Actor>get(run.screen(), "changeLineButton").hasActions());
		assertTrue(run.prefs().getBoolean("LineMemo_newGameTried"));
	}

	@Test
	public void noAdsStaysUnpaidUntilPaidThenAdsAreGoneForGood() {
		run = GameRun.start();
		run.runFor(1.5f);
		Actor noAds = menu("noAdsButton");
		// With IabHelper not paying, the tap is logged but the purchase does not go through and
		// the banner stays.
		run.tap(noAds);
		assertTrue(GameRun.logged("no ads clicked"));
		assertFalse(run.launcher.areAdsRemoved());
		assertEquals(View.VISIBLE, banner().getVisibility());

		// From here purchases succeed, so the same button removes the ads and hides the banner.
		IabHelper.setPaying(true);
		run.tap(noAds);
		assertTrue(run.launcher.areAdsRemoved());
		assertEquals(View.GONE, banner().getVisibility());

		// no interstitial any more: the counter is left alone
		run.prefs().putInteger("LineMemo_levelsWithoutAd", 4);
		run.prefs().flush();
		run.tap(GameRun.<Actor>get(run.screen(), "continueButton"));
		run.tap(GameRun.<Actor>get(GameRun.get(run.screen(), "restartPanel"), "restartButton"));
		assertEquals(4, run.prefs().getInteger("LineMemo_levelsWithoutAd"));
		assertTrue(run.screen() instanceof GameScreen);

		// After a restart the removal is still in force, and the menu is built without the no-ads
		// button.
		run = GameRun.start();
		assertTrue(run.launcher.areAdsRemoved());
		assertEquals(View.GONE, banner().getVisibility());
		assertFalse(GameRun.<Actor>get(run.screen(), "noAdsButton").hasParent());
	}

	@Test
	public void levelSelectShowsTheGalaxyAndItsTilesAndATapStartsALevel() {
		run = GameRun.start();
		// Achieved level 2 with 2 stars each, so tiles 1 to 3 open: every level up to the achieved
		// one plus the next.
		setStars(2, 2);
		openLevelSelect();
		assertTrue(run.screen() instanceof MenuScreen);
		assertEquals("ANDROMEDA", galaxyName());
		// The first galaxy is shown first, so there is no back arrow, only a forward one.
		assertFalse(selector("backButton").isVisible());
		assertTrue(selector("forwardButton").isVisible());
		assertEquals(8, tiles().size);
		for (int i = 0; i < 8; i++) {
			assertEquals("tile " + (i + 1), i < 3, (boolean) GameRun.<Boolean>get(tiles().get(i), "unlocked"));
		}
		assertEquals(2, (int) GameRun.<Integer>get(tiles().get(0), "difficulty"));
		assertTrue(GameRun.logged("level select shown"));

		// Tapping tile 2 starts level 2 and stores it as the level in progress.
		run.tap(tiles().get(1));
		assertTrue(run.screen() instanceof GameScreen);
		assertEquals(2, run.prefs().getInteger("LineMemo_levelInProgress"));
	}

	@Test
	public void swipesAndArrowsChangeGalaxyAndBackKeyAndMenuButtonReturn() {
		run = GameRun.start();
		openLevelSelect();
		// A leftward drag of 600 px, from x 900 to 300 across the 1080 px wide screen, pages
		// forward to the second galaxy.
		run.touchDown(900, 1000);
		run.drag(700, 1000);
		run.drag(400, 1000);
		run.touchUp(300, 1000);
		run.runFor(1f);
		assertEquals("ORION", galaxyName());
		// ORION, levels 9 to 12, is the last galaxy, so no forward arrow is shown.
		assertFalse(selector("forwardButton").isVisible());
		assertEquals(4, tiles().size);
		// After the 1 s of frames the page has settled back at x 0.
		assertEquals(0, page().getX(), 0.01);

		run.tap(selector("backButton"));
		run.runFor(1f);
		assertEquals("ANDROMEDA", galaxyName());

		// Both the BACK key and the menu panel's button return from the level select to the main
		// menu.
		run.key(Input.Keys.BACK);
		assertTrue(run.screen() instanceof MainMenuScreen);
		openLevelSelect();
		run.tap(GameRun.<Actor>get(GameRun.get(run.screen(), "menuPanel"), "menuButton"));
		assertTrue(run.screen() instanceof MainMenuScreen);
	}

	@Test
	public void lockedGalaxyOpensWhenBoughtAndStaysOpen() {
		run = GameRun.start();
		openLevelSelect();
		run.tap(selector("forwardButton"));
		run.runFor(1f);
		// A fresh game has no stars and galaxy 2 needs 20, so its page is locked and offers the
		// unlock button.
		assertFalse(GameRun.<Boolean>get(page(), "unlocked"));
		assertEquals(20, (int) GameRun.<Integer>get(page(), "starsRequired"));
		Actor unlock = GameRun.get(page(), "unlockButton");
		assertTrue(unlock.isVisible());
		assertFalse(GameRun.<Boolean>get(tiles().get(0), "unlocked"));

		// Without payment the tap is logged but the page stays locked.
		run.tap(unlock);
		run.runFor(1f);
		assertTrue(GameRun.logged("unlock clicked"));
		assertFalse(GameRun.<Boolean>get(page(), "unlocked"));

		IabHelper.setPaying(true);
		run.tap(unlock);
		run.runFor(1f);
		assertTrue(GameRun.<Boolean>get(page(), "unlocked"));
		assertFalse(unlock.isVisible());
		// Bought galaxies are stored as numbers, each followed by a semicolon.
		assertEquals("2;", run.prefs().getString("LineMemo_unblockedGalaxies"));

		// Even with every preference wiped, the next start writes "2;" back while IabHelper still
		// reports paying.
		run.prefs().clear();
		run.prefs().flush();
		run = GameRun.start();
		assertEquals("2;", run.prefs().getString("LineMemo_unblockedGalaxies"));
	}

	@Test
	public void enoughStarsOpenTheNextGalaxy() {
		run = GameRun.start();
		// Eight levels at 3 stars give 24, at least the 20 that galaxy 2 needs, so it opens with
		// no purchase and its first tile is playable.
		setStars(8, 3);
		openLevelSelect();
		run.tap(selector("forwardButton"));
		run.runFor(1f);
		assertTrue(GameRun.<Boolean>get(page(), "unlocked"));
		assertFalse(GameRun.<Actor>get(page(), "unlockButton").isVisible());
		assertTrue(GameRun.<Boolean>get(tiles().get(0), "unlocked"));
	}

	@Test
	public void bannerAndPlusOneShowOnTheMainMenuOnly() {
		run = GameRun.start();
		// Both views show on the main menu, hide on the level select and in the game, and the
		// banner returns when BACK brings the menu back.
		assertEquals(View.VISIBLE, banner().getVisibility());
		assertEquals(View.VISIBLE, plusOne().getVisibility());
		openLevelSelect();
		assertEquals(View.GONE, banner().getVisibility());
		assertEquals(View.GONE, plusOne().getVisibility());
		run.key(Input.Keys.BACK);
		assertEquals(View.VISIBLE, banner().getVisibility());
		run.tap(GameRun.<Actor>get(run.screen(), "continueButton"));
		assertEquals(View.GONE, banner().getVisibility());
		assertEquals(View.GONE, plusOne().getVisibility());
		assertTrue(GameRun.logged("level 1 started"));
	}
}
