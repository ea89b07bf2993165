/*
 * Stand-in for the Google+ +1 button (the Play services SDK is not served here): a plain view.
 */
package com.google.android.gms.plus;

import android.content.Context;
import android.view.View;

public final class PlusOneButton extends View {
	public PlusOneButton(Context context) {
		super(context);
	}

	/**
	 * Ignores both arguments, unlike the real button.
	 */
	public void initialize(String url, int activityRequestCode) {
	}
}
