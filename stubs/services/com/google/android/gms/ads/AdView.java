/*
 * Stand-in for the Google Mobile Ads banner (the ads SDK is not served here): a plain view whose
 * ad "loads" at once, with no network.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public final class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	/**
	 * Does nothing; the real banner fetches an ad.
	 */
	public void loadAd(AdRequest request) {
	}
}
