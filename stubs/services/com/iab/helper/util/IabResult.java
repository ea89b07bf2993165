/*
 * Stand-in for the in-app billing helper's result (Google Play billing is not served here).
 */
package com.iab.helper.util;

public final class IabResult {
	public static final int OK = 0;
	public static final int USER_CANCELED = 1;

	private final int response;
	private final String message;

	public IabResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	public boolean isSuccess() {
		return response == OK;
	}

	@Override
	public String toString() {
		return "IabResult: " + message + " (response " + response + ")";
	}
}
