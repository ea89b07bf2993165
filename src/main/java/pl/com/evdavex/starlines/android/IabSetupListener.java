/*
 * Handles the end of in-app billing setup. On failure it logs the result and stops. On success it
 * marks billing as available and then queries the inventory.
 */
package pl.com.evdavex.starlines.android;

import android.util.Log;

import com.iab.helper.util.IabResult;
import com.iab.helper.util.OnSetupFinishedListener;

final class IabSetupListener implements OnSetupFinishedListener {
	final AndroidLauncher launcher;

	IabSetupListener(AndroidLauncher launcher) {
		this.launcher = launcher;
	}

	@Override
	public final void onSetupFinished(IabResult result) {
		if(!result.isSuccess()) {
			Log.w("Set up IAB: ", result.toString());
			return;
		}

		this.launcher.setIabAvailable();
		this.launcher.queryInventory();
		Log.d("IAB", "Horay, IAB is fully set up!");
	}
}
