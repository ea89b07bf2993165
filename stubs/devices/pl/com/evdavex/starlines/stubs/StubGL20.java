/*
 * Device stand-in: an OpenGL ES 2.0 renderer for libGDX's headless backend, which has none. Every
 * call does nothing and returns its type's default, except that glCreate* and glGen* hand out new
 * non-zero names and shaders and programs report that they compiled and linked.
 */
package pl.com.evdavex.starlines.stubs;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

public final class StubGL20 {
	private StubGL20() {
	}

	public static GL20 create() {
		AtomicInteger names = new AtomicInteger();
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class}, (proxy, method, args) -> {
			String name = method.getName();
			Class<?> type = method.getReturnType();
			if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
					&& ((Integer) args[1] == GL20.GL_COMPILE_STATUS || (Integer) args[1] == GL20.GL_LINK_STATUS)) {
				((IntBuffer) args[2]).put(0, 1);
			}
			// Void glGen* calls that fill a buffer leave it untouched here, while real OpenGL
			// writes the new names into it.
			if (name.startsWith("glCreate") || name.startsWith("glGen")) {
				return names.incrementAndGet();
			}
			if (type == int.class) {
				return 0;
			}
			if (type == boolean.class) {
				return false;
			}
			if (type == String.class) {
				return "";
			}
			return null;
		});
	}
}
