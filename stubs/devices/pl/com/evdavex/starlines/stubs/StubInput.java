/*
 * Device stand-in: the headless backend's input keeps no input processor, so this one keeps the
 * processor a screen sets, for touches and keys to be sent to it.
 */
package pl.com.evdavex.starlines.stubs;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;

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
}
