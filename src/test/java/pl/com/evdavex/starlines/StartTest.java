/*
 * Starts the game through GameRun and checks that it arrives at the main menu with the banner and
 * the +1 button showing and "menu shown" logged.
 */
package pl.com.evdavex.starlines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.com.evdavex.starlines.game.MainMenuScreen;

/**
 * The start, as the README runs it: AndroidLauncher starts, the loading screen loads every asset
 * and hands over to the main menu.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launcherReachesMainMenu() {
		GameRun run = GameRun.start();
		View banner = GameRun.get(run.launcher, "adView");
		View plusOne = GameRun.get(run.launcher, "plusOneButton");
		// Printed before the assertions, so the summary appears even when one of them fails.
		System.out.println("Screen shown: " + run.screen().getClass().getSimpleName()
				+ "; banner shown: " + (banner.getVisibility() == View.VISIBLE)
				+ "; +1 button shown: " + (plusOne != null && plusOne.getVisibility() == View.VISIBLE));

		assertTrue(run.screen() instanceof MainMenuScreen);
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEquals(View.VISIBLE, plusOne.getVisibility());
		assertTrue(GameRun.logged("menu shown"));
	}
}
