/*
 * Stand-in for the Google Mobile Ads listener (the ads SDK is not served here). Both events do
 * nothing unless overridden.
 */
package com.google.android.gms.ads;

/**
 * The real listener has more events.
 */
public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
