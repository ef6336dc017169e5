/*
 * Stand-in for the Firebase Realtime Database client, which the registry does not serve: a small
 * in-memory tree in this process.
 */
package com.google.firebase.database;

/**
 * Receives the whole node when it is first watched and again after each change to it.
 */
public interface ValueEventListener {
	void onDataChange(DataSnapshot snapshot);

	/**
	 * This stub never calls it, unlike Firebase, which does when a read is denied.
	 */
	void onCancelled(DatabaseError error);
}
