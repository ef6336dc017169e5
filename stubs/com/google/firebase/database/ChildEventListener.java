/*
 * Stand-in for the Firebase Realtime Database client, which the registry does not serve: a small
 * in-memory tree in this process.
 */
package com.google.firebase.database;

/**
 * Receives the children of a node one by one. previousChildName is the key before the child in
 * key order, or null for the first. The in-memory tree never moves a child or cancels.
 */
public interface ChildEventListener {
	void onChildAdded(DataSnapshot snapshot, String previousChildName);

	void onChildChanged(DataSnapshot snapshot, String previousChildName);

	void onChildMoved(DataSnapshot snapshot, String previousChildName);

	void onChildRemoved(DataSnapshot snapshot);

	void onCancelled(DatabaseError error);
}
