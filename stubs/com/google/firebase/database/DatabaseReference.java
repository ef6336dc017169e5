/*
 * Stand-in for the Firebase Realtime Database client, which the registry does not serve: a small
 * in-memory tree in this process. A reference names one node of that tree by its path.
 */
package com.google.firebase.database;

import java.util.Map;

/**
 * One "/"-separated path in the tree. Listeners are told on the main thread.
 */
public class DatabaseReference {
	private final FirebaseDatabase database;
	private final String path;

	DatabaseReference(FirebaseDatabase database, String path) {
		this.database = database;
		StringBuilder clean = new StringBuilder();
		for (String part : path.split("/")) {
			if (!part.isEmpty()) {
				if (clean.length() > 0) {
					clean.append('/');
				}
				clean.append(part);
			}
		}
		this.path = clean.toString();
	}

	/**
	 * No path check here; Firebase throws DatabaseException on '.', '#', '$', '[' or ']'.
	 */
	public DatabaseReference child(String path) {
		return new DatabaseReference(database, this.path + "/" + path);
	}

	/**
	 * The listener gets the node's current data at once, then again after each change to it.
	 */
	public ValueEventListener addValueEventListener(ValueEventListener listener) {
		database.listen(path, listener);
		return listener;
	}

	/**
	 * The listener gets onChildAdded for each child there now, then one call per child that changes.
	 */
	public ChildEventListener addChildEventListener(ChildEventListener listener) {
		database.listen(path, listener);
		return listener;
	}

	public void removeEventListener(ValueEventListener listener) {
		database.unlisten(path, listener);
	}

	public void removeEventListener(ChildEventListener listener) {
		database.unlisten(path, listener);
	}

	/**
	 * Sets each key of values as a child of this node, creating the node. A null value removes that
	 * child, and a node left with no children goes too.
	 */
	public void updateChildren(Map<String, Object> values) {
		database.update(path, values);
	}
}
