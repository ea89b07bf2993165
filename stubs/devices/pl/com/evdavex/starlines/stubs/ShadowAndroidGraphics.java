/*
 * Device stand-in: Robolectric shadow of libGDX's AndroidGraphics. Robolectric has no OpenGL ES
 * device, so the GL check passes and the GL surface's pause, resume and destroy do nothing.
 */
package pl.com.evdavex.starlines.stubs;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
public class ShadowAndroidGraphics {
	@Implementation
	protected boolean checkGL20() {
		// The real AndroidGraphics queries EGL configs for ES 2.0.
		return true;
	}

	@Implementation
	protected void pause() {
	}

	@Implementation
	protected void resume() {
	}

	@Implementation
	protected void destroy() {
	}
}
