/*
 * Stand-in for the games sign-in helper's listener (the Play games services SDK is not served
 * here): onSignedIn() is called once the player is signed in.
 */
package com.google.resources;

public interface SignInListener {
	/**
	 * The real helper's listener also reports failed sign-ins.
	 */
	void onSignedIn();
}
