/*
 * Stand-in for the in-app billing helper (Google Play billing is not served here). Setup always
 * succeeds. Every purchase answers unpaid (cancelled), unless a test's own call to setPaying(true)
 * lets purchases go through. Bought items are kept in the app's private preferences, as the store
 * keeps them for the account, so queryInventory finds them again at the next start.
 */
package com.iab.helper.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public final class IabHelper {
	private static boolean paying;

	private final SharedPreferences owned;

	public IabHelper(Context context) {
		this.owned = context.getSharedPreferences("iab-stand-in-purchases", Context.MODE_PRIVATE);
	}

	/** For tests only: whether purchases are paid from now on. */
	public static void setPaying(boolean pay) {
		paying = pay;
	}

	public void startSetup(OnSetupFinishedListener listener) {
		listener.onSetupFinished(new IabResult(IabResult.OK, "Setup successful."));
	}

	/** The items bought so far. */
	public List<String> queryInventory() {
		return new ArrayList<>(owned.getAll().keySet());
	}

	public IabResult purchase(String sku) {
		if (!paying) {
			return new IabResult(IabResult.USER_CANCELED, "Purchase of " + sku + " not paid.");
		}
		owned.edit().putBoolean(sku, true).commit();
		return new IabResult(IabResult.OK, "Purchase of " + sku + " paid.");
	}
}
