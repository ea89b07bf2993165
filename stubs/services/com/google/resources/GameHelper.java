/*
 * Stand-in for the Play games sign-in helper (the Play games services SDK is not served here).
 * Sign-in succeeds locally, with no account or network; submitted scores are kept in memory, the
 * best per leaderboard, and the leaderboard is an Intent that carries them.
 */
package com.google.resources;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public final class GameHelper {
	public static final String ACTION_SHOW_LEADERBOARD = "com.google.resources.SHOW_LEADERBOARD";
	public static final String EXTRA_LEADERBOARD = "leaderboard";
	public static final String EXTRA_SCORE = "score";

	private final Map<String, Long> bestScores = new HashMap<>();
	private SignInListener listener;
	private boolean signedIn;

	public void setup(SignInListener listener) {
		this.listener = listener;
	}

	public boolean isSignedIn() {
		return signedIn;
	}

	public void beginUserInitiatedSignIn() {
		// Signs in at once and calls back before returning; the real helper connects
		// asynchronously and may show a sign-in dialog.
		signedIn = true;
		if (listener != null) {
			listener.onSignedIn();
		}
	}

	/** Keeps the score if it beats the best one; a player who is not signed in submits nothing. */
	public void submitScore(String leaderboardId, long score) {
		if (!signedIn) {
			return;
		}
		Long best = bestScores.get(leaderboardId);
		if (best == null || score > best) {
			bestScores.put(leaderboardId, score);
		}
	}

	public Intent getLeaderboardIntent(String leaderboardId) {
		Intent intent = new Intent(ACTION_SHOW_LEADERBOARD);
		intent.putExtra(EXTRA_LEADERBOARD, leaderboardId);
		Long best = bestScores.get(leaderboardId);
		if (best != null) {
			intent.putExtra(EXTRA_SCORE, best.longValue());
		}
		return intent;
	}
}
