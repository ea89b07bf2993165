/*
 * Plays levels end to end on a real GameRun. Each test starts the program, writes level progress
 * into the game's preferences, taps PLAY, and then drives the memorize and connect phases with
 * taps, drags and real-time waits. Checks read private widgets by name through GameRun.get, stars
 * and counters from preferences, started intents through Robolectric and events through
 * GameRun.logged. Preference writes are flushed before the point where the game must see them.
 */
package pl.com.evdavex.starlines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.com.evdavex.starlines.game.GameScreen;
import pl.com.evdavex.starlines.game.MenuScreen;
import pl.com.evdavex.starlines.game.MainMenuScreen;

/** A level played as a player plays it: PLAY on the main menu, then touches on the screen. */
@RunWith(RobolectricTestRunner.class)
public class LevelPlayTest {
	private GameRun run;
	private GameScreen level;

	/** Starts the program with this level in progress and enters it through PLAY. */
	private void enterLevel(int number) {
		run = GameRun.start();
		// Written while the main menu is up, so the values are in place before the PLAY tap below.
		run.prefs().putInteger("LineMemo_levelInProgress", number);
		// achievedlevel is set one below the level, as after finishing the level before it.
		run.prefs().putInteger("LineMemo_achievedlevel", number - 1);
		run.prefs().flush();
		run.tap(GameRun.<Actor>get(run.screen(), "continueButton"));
		level = (GameScreen) run.screen();
		// 1.5 s of game time lets the level's opening animations finish before any check.
		run.runFor(1.5f);
	}

	private <T> T widget(String name) {
		return GameRun.get(level, name);
	}

	private String banner(String name) {
		return GameRun.get(widget(name), "text");
	}

	private float[][] dots(int number) {
		// The level's own dot positions, in path order, are used as stage coordinates straight for
		// trace.
		Array<Vector2> coords = run.game.assets.progress.getLevelCoords(number);
		float[][] dots = new float[coords.size][];
		for (int i = 0; i < coords.size; i++) {
			dots[i] = new float[] {coords.get(i).x, coords.get(i).y};
		}
		return dots;
	}

	/** A tap away from every dot and button ends the memorize phase. */
	private void skipMemorize() {
		// 540 is the middle of the 1080-wide screen.
		run.tap(540, 300);
		run.runFor(0.5f);
	}

	/** Plays the level in progress without a fault and waits for the result panel. */
	private void playThrough(int number) {
		skipMemorize();
		run.trace(dots(number));
		run.runFor(1.5f);
	}

	private Actor panel() {
		return widget("endPanel");
	}

	private void tapPanelButton(String name) {
		run.tap(GameRun.<Actor>get(panel(), name));
		run.runFor(1.5f);
	}

	private boolean starShown(Actor column) {
		// A star counts as shown while its column's bar has a positive x scale.
		return GameRun.<Actor>get(column, "bar").getScaleX() > 0;
	}

	@Test
	public void memorizeShowsThePathUntilItsTimeEnds() {
		enterLevel(1);
		assertEquals("#1", GameRun.<Label>get(widget("header"), "label").getText().toString());
		assertEquals("MEMORIZE THE PATH", banner("topLabel"));
		assertTrue(GameRun.<Actor>get(level, "topLabel").isVisible());
		assertTrue(GameRun.<Actor>get(level, "memorizeHint").isVisible());
		assertTrue(GameRun.<Actor>get(level, "pathActor").isVisible());

		// Memorize ends on a libGDX Timer, so real time must pass; the game time after it lets the
		// hide animations finish.
		run.waitReal(2.2f);
		run.runFor(1.2f);
		assertFalse(GameRun.<Actor>get(level, "pathActor").isVisible());
		assertFalse(GameRun.<Actor>get(level, "memorizeHint").isVisible());
		assertEquals("CONNECT THE DOTS", banner("bottomLabel"));
	}

	@Test
	public void tapDuringMemorizeStartsConnectPhaseAtOnce() {
		enterLevel(1);
		skipMemorize();
		assertFalse(GameRun.<Actor>get(level, "pathActor").isVisible());
		assertEquals("CONNECT THE DOTS", banner("bottomLabel"));
		Actor hud = widget("connectPanel");
		assertTrue(hud.isVisible());
		// x 0 means the HUD has slid fully onto the screen.
		assertEquals(0, hud.getX(), 0.01);
		assertTrue(starShown(GameRun.get(hud, "leftColumn")));
		assertTrue(starShown(GameRun.get(hud, "middleColumn")));
		assertTrue(starShown(GameRun.get(hud, "rightColumn")));
		assertTrue(GameRun.<Actor>get(level, "resultBar").isVisible());
	}

	@Test
	public void connectingTheDotsInOrderScoresThreeStars() {
		enterLevel(1);
		playThrough(1);
		// A faultless, timely trace keeps all three stars and raises achievedlevel from 0 to 1.
		assertEquals(3, run.prefs().getInteger("LineMemo_levelStars_1"));
		assertEquals(1, run.prefs().getInteger("LineMemo_achievedlevel"));
		assertTrue(GameRun.<Boolean>get(panel(), "completed"));
		assertFalse(GameRun.<Boolean>get(panel(), "needsMoreStars"));
		assertEquals(0, panel().getX(), 0.01);
		assertTrue(GameRun.<Actor>get(panel(), "continueButton").hasParent());
		assertTrue(GameRun.<Actor>get(panel(), "restartButton").hasParent());
	}

	@Test
	public void wrongDotLosesTheNoErrorStarAndGoingBackUndoesIt() {
		enterLevel(2);
		skipMemorize();
		float[][] dots = dots(2);
		run.touchDown(dots[0][0], dots[0][1]);
		// Skipping dot 1 makes a wrong line: two segments exist and the right column's star is
		// gone.
		run.drag(dots[2][0], dots[2][1]);
		run.runFor(0.5f);
		Actor hud = widget("connectPanel");
		assertFalse(starShown(GameRun.get(hud, "rightColumn")));
		assertEquals(2, GameRun.<Array<?>>get(GameRun.get(widget("inputRouter"), "level"), "segments").size);

		// Dragging back to dot 0 removes both segments, yet the lost star stays lost: the level
		// still ends with 2.
		run.drag(dots[0][0], dots[0][1]);
		assertEquals(0, GameRun.<Array<?>>get(GameRun.get(widget("inputRouter"), "level"), "segments").size);
		run.drag(dots[1][0], dots[1][1]);
		run.drag(dots[2][0], dots[2][1]);
		// the finger is lifted; the line stays, and a touch on its last dot goes on
		run.touchUp(dots[2][0], dots[2][1]);
		assertEquals("CONNECT THE DOTS", banner("bottomLabel"));
		run.touchDown(dots[2][0], dots[2][1]);
		run.drag(dots[3][0], dots[3][1]);
		run.runFor(1.5f);
		assertEquals(2, run.prefs().getInteger("LineMemo_levelStars_2"));
	}

	@Test
	public void extraStarIsLostOnceItsTimeRunsOutAndTheBestScoreIsKept() {
		enterLevel(1);
		run.prefs().putInteger("LineMemo_levelStars_1", 3);
		run.prefs().flush();
		skipMemorize();
		// 10.5 s of real time lets the extra-star timer run out, so this trace scores 2.
		run.waitReal(10.5f);
		run.trace(dots(1));
		run.runFor(1.5f);
		assertTrue(GameRun.<Boolean>get(panel(), "completed"));
		// Stored 3 against a new 2 keeps 3; later, stored 1 against a new 2 becomes 2, so the
		// higher of the two stays.
		assertEquals("a weaker score keeps the best", 3, run.prefs().getInteger("LineMemo_levelStars_1"));
		assertTrue(GameRun.logged("level 1 result 2 stars"));

		run.prefs().putInteger("LineMemo_levelStars_1", 1);
		run.prefs().flush();
		tapPanelButton("restartButton");
		skipMemorize();
		run.waitReal(10.5f);
		run.trace(dots(1));
		run.runFor(1.5f);
		assertEquals("a better score replaces it", 2, run.prefs().getInteger("LineMemo_levelStars_1"));
	}

	@Test
	public void scoreIsSubmittedWhenSignedIn() {
		enterLevel(1);
		// Signing in first lets showLeaderboard open the board instead of starting sign-in.
		run.launcher.signIn();
		playThrough(1);
		run.launcher.showLeaderboard();
		Intent leaderboard = shadowOf(run.launcher).getNextStartedActivity();
		// The score travels in the started intent's "score" extra; 3 matches the stars of this
		// single level.
		assertEquals(3L, leaderboard.getLongExtra("score", -1));
	}

	@Test
	public void continueStartsTheNextLevelAtItsMemorizePhase() {
		enterLevel(1);
		playThrough(1);
		tapPanelButton("continueButton");
		// Continue advances levelInProgress from 1 to 2 and starts again at memorize.
		assertEquals(2, run.prefs().getInteger("LineMemo_levelInProgress"));
		assertEquals("#2", GameRun.<Label>get(widget("header"), "label").getText().toString());
		assertEquals("MEMORIZE THE PATH", banner("topLabel"));
		assertTrue(GameRun.<Actor>get(level, "pathActor").isVisible());
		playThrough(2);
		assertEquals(3, run.prefs().getInteger("LineMemo_levelStars_2"));
	}

	@Test
	public void restartAfterTheResultPlaysTheSameLevelAgain() {
		enterLevel(1);
		playThrough(1);
		tapPanelButton("restartButton");
		assertEquals(1, run.prefs().getInteger("LineMemo_levelInProgress"));
		assertEquals("MEMORIZE THE PATH", banner("topLabel"));
		assertFalse(panel().isVisible());
	}

	@Test
	public void lockedNextGalaxyAsksForMoreStarsAndLevelsOpensTheLevelSelect() {
		enterLevel(8);
		// Without "2;" in the open galaxies list, finishing level 8 leaves the next galaxy locked.
		playThrough(8);
		assertTrue(GameRun.<Boolean>get(panel(), "needsMoreStars"));
		assertTrue(GameRun.<Actor>get(panel(), "levelsButton").hasParent());
		assertFalse(GameRun.<Actor>get(panel(), "continueButton").hasParent());
		tapPanelButton("levelsButton");
		assertTrue(run.screen() instanceof MenuScreen);
	}

	@Test
	public void openedNextGalaxyLetsTheGameContinue() {
		enterLevel(8);
		// The same ";"-terminated list that AndroidLauncher.onPurchased writes, here holding
		// galaxy 2 as if it had been bought.
		run.prefs().putString("LineMemo_unblockedGalaxies", "2;");
		run.prefs().flush();
		playThrough(8);
		assertFalse(GameRun.<Boolean>get(panel(), "needsMoreStars"));
		assertTrue(GameRun.<Actor>get(panel(), "continueButton").hasParent());
	}

	@Test
	public void restartButtonRestartsAndMenuButtonAndBackKeyLeaveTheLevel() {
		enterLevel(2);
		skipMemorize();
		run.tap(GameRun.<Actor>get(widget("restartPanel"), "restartButton"));
		run.runFor(0.5f);
		assertEquals("MEMORIZE THE PATH", banner("topLabel"));
		assertTrue(GameRun.<Actor>get(level, "pathActor").isVisible());

		run.tap(GameRun.<Actor>get(widget("menuPanel"), "menuButton"));
		assertTrue(run.screen() instanceof MainMenuScreen);

		run.tap(GameRun.<Actor>get(run.screen(), "continueButton"));
		assertTrue(run.screen() instanceof GameScreen);
		// BACK goes through the level screen's key handling and returns to the main menu.
		run.key(Input.Keys.BACK);
		assertTrue(run.screen() instanceof MainMenuScreen);
	}

	@Test
	public void lastLevelShowsTheWinScreen() {
		enterLevel(12);
		run.prefs().putInteger("LineMemo_levelStars_1", 3);
		run.prefs().flush();
		playThrough(12);
		Actor win = widget("winScreen");
		assertTrue(win.isVisible());
		assertTrue(GameRun.logged("level failed"));
		assertEquals(0, win.getX(), 0.01);
		assertEquals(6, (int) GameRun.<Integer>get(win, "moves"));

		// win is read once and used again after the second playthrough, so the same win screen
		// object must serve both.
		run.tap(GameRun.<Actor>get(win, "restartButton"));
		run.runFor(1f);
		assertEquals(12, run.prefs().getInteger("LineMemo_levelInProgress"));
		assertEquals("MEMORIZE THE PATH", banner("topLabel"));

		playThrough(12);
		run.tap(GameRun.<Actor>get(win, "levelsButton"));
		run.runFor(1f);
		assertTrue(run.screen() instanceof MenuScreen);
	}

	@Test
	public void fifthLevelWithoutAdShowsTheInterstitialAndPlayGoesOn() {
		enterLevel(1);
		// The counter starts at 3: continuing after level 1 makes it 4, and the next continue
		// resets it to 0 while showing the interstitial.
		run.prefs().putInteger("LineMemo_levelsWithoutAd", 3);
		run.prefs().flush();
		playThrough(1);
		tapPanelButton("continueButton");
		assertEquals(4, run.prefs().getInteger("LineMemo_levelsWithoutAd"));
		playThrough(2);
		tapPanelButton("continueButton");
		// A few frames let the ad callback posted back to the game run before the checks.
		run.frames(3);
		assertEquals(0, run.prefs().getInteger("LineMemo_levelsWithoutAd"));
		assertTrue(run.screen() instanceof GameScreen);
		assertEquals("#3", GameRun.<Label>get(widget("header"), "label").getText().toString());
	}

	@Test
	public void rateYesOpensTheStorePageAndIsRemembered() {
		enterLevel(6);
		// With 3 completions without a popup, finishing level 6 brings up the rate popup.
		run.prefs().putInteger("LineMemo_levelsWithoutPopup", 3);
		run.prefs().flush();
		playThrough(6);
		Actor popup = widget("ratePopup");
		assertEquals(0, popup.getX(), 0.01);
		run.tap(GameRun.<Actor>get(popup, "yesButton"));
		run.runFor(1f);
		// -1080, one screen width to the left, is where a closed popup rests.
		assertEquals(-1080, popup.getX(), 0.01);
		assertTrue(run.prefs().getBoolean("LineMemo_gameRated"));
		Intent store = shadowOf(run.launcher).getNextStartedActivity();
		assertEquals("market://details?id=pl.com.evdavex.starlines", store.getDataString());
		assertTrue(GameRun.logged("rate accepted"));
	}

	@Test
	public void newGamePopupFollowsTheRatePopup() {
		enterLevel(6);
		run.prefs().putInteger("LineMemo_levelsWithoutPopup", 3);
		// Marks the rate popup as seen before, so the new-game popup shows in its place.
		run.prefs().putBoolean("LineMemo_rateGamePopupShowedPreviously", true);
		run.prefs().flush();
		playThrough(6);
		Actor rate = widget("ratePopup");
		Actor newGame = widget("newGamePopup");
		assertEquals(-1080, rate.getX(), 0.01);
		assertEquals(0, newGame.getX(), 0.01);
		run.tap(GameRun.<Actor>get(newGame, "yesButton"));
		run.runFor(1f);
		assertEquals(-1080, newGame.getX(), 0.01);
		assertTrue(shadowOf(run.launcher).getNextStartedActivity().getDataString().contains("changetheline"));
		assertTrue(GameRun.logged("new game accepted"));
	}

	@Test
	public void popupsComeEveryFourthCompletionFromLevelSixAndNoClosesThem() {
		enterLevel(5);
		run.prefs().putInteger("LineMemo_levelsWithoutPopup", 3);
		run.prefs().flush();
		playThrough(5);
		// Level 5 leaves the counter at 3, so completions count toward a popup only from level 6;
		// level 6 then resets it to 0 and shows the popup.
		assertEquals(3, run.prefs().getInteger("LineMemo_levelsWithoutPopup"));
		tapPanelButton("continueButton");
		playThrough(6);
		assertEquals(0, run.prefs().getInteger("LineMemo_levelsWithoutPopup"));
		Actor rate = widget("ratePopup");
		assertEquals(0, rate.getX(), 0.01);
		run.tap(GameRun.<Actor>get(rate, "noButton"));
		run.runFor(1f);
		assertEquals(-1080, rate.getX(), 0.01);
		assertFalse(run.prefs().getBoolean("LineMemo_gameRated"));
		// Answering no starts no activity, so there is no next started intent.
		assertNull(shadowOf(run.launcher).getNextStartedActivity());
		assertTrue(GameRun.logged("rate declined"));
		assertTrue(GameRun.logged("level 6 result 3 stars"));
	}
}
