/*
 * Device stand-in: the headless backend's input keeps no input processor, so this one keeps the
 * processor a screen sets, for touches and keys to be sent to it, and stamps each event with the
 * time it is sent, which gestures such as a fling are measured by.
 */
package pl.com.evdavex.starlines.stubs;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.utils.TimeUtils;

public final class StubInput extends MockInput {
	private InputProcessor processor;

	@Override
	public void setInputProcessor(InputProcessor processor) {
		this.processor = processor;
	}

	@Override
	public InputProcessor getInputProcessor() {
		return processor;
	}

	@Override
	public long getCurrentEventTime() {
		// MockInput returns 0 here; this gives the current nanoTime instead.
		return TimeUtils.nanoTime();
	}
}
