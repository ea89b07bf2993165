/*
 * On Google Play sign-in, this stores a signed-in flag in the game preferences, submits the total
 * stars over all achieved levels as a score, and shows the plus-one button.
 */
package pl.com.evdavex.starlines.android;

import com.google.resources.SignInListener;
import pl.com.evdavex.starlines.StarlinesGame;
import pl.com.evdavex.starlines.level.GameStorage;

final class GooglePlayLoginListener implements SignInListener {
	final AndroidLauncher launcher;

	GooglePlayLoginListener(AndroidLauncher launcher) {
		this.launcher = launcher;
	}

	@Override
	public final void onSignedIn() {
		StarlinesGame game = this.launcher.game;
		GameStorage storage = game.assets.gamePrefs;
		storage.preferences.putBoolean("LineMemo_googlePlayLogedIn", true);
		// The flag is flushed to storage before the score is submitted.
		storage.preferences.flush();
		game.gameplay.submitScore(game.assets.gamePrefs.getTotalStars());
		this.launcher.showPlusOneButton();
	}
}
