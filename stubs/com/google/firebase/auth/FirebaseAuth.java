/*
 * Stand-in for the Firebase Authentication client, which the registry does not serve. It signs no
 * one in by itself and answers signed out until a test signs a user in.
 */
package com.google.firebase.auth;

/**
 * Holds the current user of this process, null when signed out.
 */
public class FirebaseAuth {
	private static final FirebaseAuth INSTANCE = new FirebaseAuth();

	/**
	 * Starts null; Firebase restores a saved sign-in.
	 */
	private FirebaseUser currentUser;

	private FirebaseAuth() {
	}

	public static FirebaseAuth getInstance() {
		return INSTANCE;
	}

	public FirebaseUser getCurrentUser() {
		return currentUser;
	}

	public void signOut() {
		currentUser = null;
	}

	/**
	 * For tests only: makes user the current user. The app never calls this.
	 */
	public void signInForTest(FirebaseUser user) {
		currentUser = user;
	}
}
