/*
 * Stand-in for the Firebase Authentication client, which the registry does not serve: a signed-in
 * user with just a name and a photo.
 */
package com.google.firebase.auth;

import android.net.Uri;

/**
 * The signed-in user's display name and photo address.
 */
public class FirebaseUser {
	private final String displayName;
	private final Uri photoUrl;

	/**
	 * Firebase's FirebaseUser is abstract, not constructible.
	 */
	public FirebaseUser(String displayName, Uri photoUrl) {
		this.displayName = displayName;
		this.photoUrl = photoUrl;
	}

	public String getDisplayName() {
		return displayName;
	}

	/**
	 * Null when the user has no photo.
	 */
	public Uri getPhotoUrl() {
		return photoUrl;
	}
}
