/*
 * Device stand-in: the headless backend has no screen and reports 0x0 and no frame time. This one
 * is a 1080x1920 portrait screen whose frames each last 1/60 s.
 */
package pl.com.evdavex.starlines.stubs;

import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;

public final class StubScreen extends MockGraphics {
	public static final int WIDTH = 1080;
	public static final int HEIGHT = 1920;
	public static final float FRAME_TIME = 1 / 60f;

	@Override
	public int getWidth() {
		return WIDTH;
	}

	@Override
	public int getHeight() {
		return HEIGHT;
	}

	@Override
	public int getBackBufferWidth() {
		return WIDTH;
	}

	@Override
	public int getBackBufferHeight() {
		return HEIGHT;
	}

	@Override
	public float getDeltaTime() {
		// Fixed, however long a frame really takes.
		return FRAME_TIME;
	}
}
