/*
 * Stand-in for the in-app billing helper's setup listener (Google Play billing is not served here).
 */
package com.iab.helper.util;

public interface OnSetupFinishedListener {
	void onSetupFinished(IabResult result);
}
