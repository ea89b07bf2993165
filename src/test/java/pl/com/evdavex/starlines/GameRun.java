/*
 * Starts the real launcher and game for the tests and then drives them by hand. The constructor
 * builds AndroidLauncher through Robolectric and takes its game. It wraps the game in a headless
 * application whose preferences and exit go to the launcher, installs stub graphics, GL and input,
 * and then creates and sizes the game itself. After that nothing runs on its own: every frame
 * comes from frame(), which runs posted runnables and then renders. Touch helpers send events
 * straight to the current input processor with y flipped, and get() reads private fields by
 * reflection.
 */
package pl.com.evdavex.starlines;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

import pl.com.evdavex.starlines.android.AndroidLauncher;
import pl.com.evdavex.starlines.game.LoadingScreen;
import pl.com.evdavex.starlines.stubs.StubGL20;
import pl.com.evdavex.starlines.stubs.StubInput;
import pl.com.evdavex.starlines.stubs.StubScreen;

/**
 * The program as it starts: AndroidLauncher under Robolectric, then the launcher's own game on
 * libGDX's headless backend (Robolectric has no GL), driven frame by frame from the test thread.
 * The game keeps its preferences in the launcher's, and its exit ends the launcher, as on a device.
 */
public final class GameRun {
	public final AndroidLauncher launcher;
	public final StarlinesGame game;
	final HeadlessApplication app;

	private GameRun() {
		// setup() drives onCreate and the later lifecycle steps, so the launcher has built its
		// game before the field is read.
		launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		game = get(launcher, "game");
		app = new HeadlessApplication(game, new HeadlessApplicationConfiguration()) {
			// An empty main loop keeps the backend from calling create or render itself, which is
			// why create and resize are called by hand below.
			@Override
			protected void mainLoop() {
			}

			@Override
			public Preferences getPreferences(String name) {
				return launcher.getPreferences(name);
			}

			@Override
			public void exit() {
				launcher.exit();
			}
		};
		// Set after the headless application is built, so these stubs replace what its constructor
		// installed.
		Gdx.graphics = new StubScreen();
		Gdx.gl = Gdx.gl20 = StubGL20.create();
		Gdx.input = new StubInput();
		game.create();
		game.resize(StubScreen.WIDTH, StubScreen.HEIGHT);
	}

	/** Starts the program and runs it until the loading screen has handed over. */
	public static GameRun start() {
		GameRun run = new GameRun();
		long end = System.currentTimeMillis() + 20000;
		// Polls every 20 ms of real time. After 20 s it gives up and carries on, even if the
		// loading screen is still showing.
		while (run.screen() instanceof LoadingScreen && System.currentTimeMillis() < end) {
			run.waitReal(0.02f);
		}
		run.runFor(1.5f);
		return run;
	}

	public void frame() {
		// Runnables go first, so work posted with postRunnable, such as an ad callback, is seen by
		// this frame's render.
		app.executeRunnables();
		game.render();
	}

	public void frames(int count) {
		for (int i = 0; i < count; i++) {
			frame();
		}
	}

	/** Runs frames for this much game time. */
	public void runFor(float seconds) {
		// ceil rounds up, so the run never falls short of the requested game time.
		frames((int) Math.ceil(seconds / StubScreen.FRAME_TIME));
	}

	/** Runs frames for this much real time too, for libGDX Timer tasks. */
	public void waitReal(float seconds) {
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
		while (System.currentTimeMillis() < end) {
			frame();
			try {
				// Sleeping 15 ms between frames lets real time pass for Timer tasks while frames
				// keep the game moving.
				Thread.sleep(15);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
		// One more frame after the deadline runs tasks that fell due at the end, and it makes even
		// zero seconds give one frame.
		frame();
	}

	public Screen screen() {
		return game.getScreen();
	}

	private int screenY(float y) {
		// Screen y grows downward: a point 300 above the bottom becomes HEIGHT - 300.
		return (int) (StubScreen.HEIGHT - y);
	}

	public void touchDown(float x, float y) {
		Gdx.input.getInputProcessor().touchDown((int) x, screenY(y), 0, 0);
		frame();
	}

	public void drag(float x, float y) {
		Gdx.input.getInputProcessor().touchDragged((int) x, screenY(y), 0);
		frame();
	}

	public void touchUp(float x, float y) {
		Gdx.input.getInputProcessor().touchUp((int) x, screenY(y), 0, 0);
		frame();
	}

	/** A tap at a point of the 1080x1920 screen, then time for the button's press animation. */
	public void tap(float x, float y) {
		touchDown(x, y);
		touchUp(x, y);
		runFor(0.3f);
	}

	/** A tap at the middle of an actor as it stands now. */
	public void tap(Actor actor) {
		Vector2 centre = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		tap(centre.x, centre.y);
	}

	/** A finger put on the first point, moved through the others, and lifted on the last. */
	public void trace(float[]... points) {
		touchDown(points[0][0], points[0][1]);
		// Every point, the first one included, gets a drag event before the lift.
		for (float[] point : points) {
			drag(point[0], point[1]);
		}
		float[] last = points[points.length - 1];
		touchUp(last[0], last[1]);
	}

	public void key(int keycode) {
		Gdx.input.getInputProcessor().keyDown(keycode);
		frames(2);
	}

	private Preferences prefs;

	/** The game's preferences, as it keeps them. */
	public Preferences prefs() {
		if (prefs == null) {
			// Fetched under the same name that AndroidLauncher.onPurchased uses, "Preferences".
			prefs = launcher.getPreferences("Preferences");
		}
		return prefs;
	}

	/** Whether the launcher's event log holds this event. */
	public static boolean logged(String event) {
		return ShadowLog.getLogsForTag("Starlines").stream().anyMatch(l -> l.msg.equals(event));
	}

	/** A field of the program's own objects, which the tests look at as a player looks at the screen. */
	@SuppressWarnings("unchecked")
	public static <T> T get(Object owner, String name) {
		// getDeclaredField sees only one class's own fields, so the search walks up the
		// superclasses. Because of the unchecked cast, a wrong T only fails where the caller uses
		// the value.
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalArgumentException(name);
	}
}
