/*
 * Actor that smooths the accelerometer readings on each act call and reports them through getX and
 * getY as an offset, negated and scaled by 15. Without an accelerometer both values stay 0, so
 * both offsets stay 0.
 */
package pl.com.evdavex.starlines.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class TiltActor extends Actor {
	private final float smoothing = 0.2F;
	private final float scale = 15.0F;
	private float tiltX = 0.0F;
	private float tiltY = 0.0F;

	public final void act(float delta) {
		// Low-pass filter over the accelerometer readings
		if(Gdx.input.isPeripheralAvailable(Input.Peripheral.Accelerometer)) {
			// Each call moves a fifth of the way toward the new reading. With a steady reading of
			// 10 and a start of 0, the value goes to 2, then to 3.6.
			this.tiltX += (Gdx.input.getAccelerometerX() - this.tiltX) * this.smoothing;
			this.tiltY += (Gdx.input.getAccelerometerY() - this.tiltY) * this.smoothing;
		}
	}

	public final float getX() {
		return -(this.tiltX * this.scale);
	}

	public final float getY() {
		return -(this.tiltY * this.scale);
	}
}
