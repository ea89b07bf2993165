/*
 * Stand-in for the Google Mobile Ads request (the ads SDK is not served here). It carries nothing:
 * the stand-in ads load without a network.
 */
package com.google.android.gms.ads;

public final class AdRequest {
	AdRequest() {
	}

	/**
	 * Has only build(), unlike the real Builder.
	 */
	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
