/*
 * Action that calls the Dismissable's dismiss once and finishes at once; RaysActor.hide queues it
 * after its shrink animation.
 */
package pl.com.evdavex.starlines.levels;

import com.badlogic.gdx.scenes.scene2d.Action;

final class CallbackAction extends Action {
	final RaysActor owner;
	final Dismissable callback;

	CallbackAction(RaysActor owner, Dismissable callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public final boolean act(float delta) {
		callback.dismiss();
		return true;
	}
}
