package pl.com.evdavex.starlines.game;

import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * Last step of the intro chain. It runs once per show(), but the flag limits it to one effect per
 * screen instance.
 */
final class LoginCheckAction extends Action {
    final MainMenuScreen menu;

    LoginCheckAction(final MainMenuScreen menu) {
        this.menu = menu;
    }

    @Override
    public final boolean act(final float delta) {
        // The preference defaults to false, so a missing key never triggers signIn().
        if (!menu.loginChecked && menu.assets.gamePrefs.preferences.getBoolean("LineMemo_googlePlayLogedIn", false)) {
            menu.controller.signIn();
            menu.loginChecked = true;
        }
        // Always finishes in the first frame, whether or not the check fired.
        return true;
    }
}
