/*
 * Stand-in for the Firebase Realtime Database client, which the registry does not serve: a small
 * in-memory tree in this process, shared by every reference. Nodes are TreeMaps kept in key order,
 * leaves are the values as stored, and listeners are called on the main thread.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * The one tree of this process and the listeners watching it.
 */
@SuppressWarnings("unchecked")
public class FirebaseDatabase {
	/**
	 * Needs no FirebaseApp set up first, unlike Firebase, whose getInstance throws when none is
	 * initialized.
	 */
	private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

	private final TreeMap<String, Object> root = new TreeMap<>();
	private final List<Registration> registrations = new ArrayList<>();

	private FirebaseDatabase() {
	}

	public static FirebaseDatabase getInstance() {
		return INSTANCE;
	}

	public DatabaseReference getReference(String path) {
		// The path is neither checked nor normalized here, while Firebase rejects characters such
		// as '.', '#', '$', '[' and ']'.
		return new DatabaseReference(this, path);
	}

	void listen(String path, Object listener) {
		Registration registration = new Registration(path, listener);
		registrations.add(registration);
		registration.report(null, read(path), true);
	}

	void unlisten(String path, Object listener) {
		Iterator<Registration> it = registrations.iterator();
		while (it.hasNext()) {
			Registration registration = it.next();
			if (registration.listener == listener && registration.path.equals(path)) {
				registration.removed = true;
				it.remove();
			}
		}
	}

	/**
	 * Merges values into the node at path, then tells each listener whose node now differs.
	 */
	void update(String path, Map<String, Object> values) {
		List<Object> before = new ArrayList<>();
		for (Registration registration : registrations) {
			before.add(read(registration.path));
		}
		TreeMap<String, Object> node = root;
		for (String part : parts(path)) {
			Object next = node.get(part);
			if (!(next instanceof TreeMap)) {
				next = new TreeMap<String, Object>();
				node.put(part, next);
			}
			node = (TreeMap<String, Object>) next;
		}
		for (Map.Entry<String, Object> entry : values.entrySet()) {
			Object value = copy(entry.getValue());
			if (value == null) {
				node.remove(entry.getKey());
			} else {
				// A key containing slashes is kept as one child, where Firebase writes it as a
				// deeper path.
				node.put(entry.getKey(), value);
			}
		}
		prune(root);
		for (int i = 0; i < before.size(); i++) {
			Registration registration = registrations.get(i);
			registration.report(before.get(i), read(registration.path), false);
		}
	}

	/**
	 * A copy of the node at path, or null when there is none.
	 */
	private Object read(String path) {
		Object node = root;
		for (String part : parts(path)) {
			if (!(node instanceof TreeMap)) {
				return null;
			}
			node = ((TreeMap<String, Object>) node).get(part);
		}
		return copy(node);
	}

	private static String[] parts(String path) {
		return path.isEmpty() ? new String[0] : path.split("/");
	}

	/**
	 * Maps become TreeMaps, copied all the way down with null children left out. Leaves stay as they
	 * are.
	 */
	private static Object copy(Object value) {
		if (!(value instanceof Map)) {
			return value;
		}
		TreeMap<String, Object> copy = new TreeMap<>();
		for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
			Object child = copy(entry.getValue());
			if (child != null) {
				copy.put(entry.getKey(), child);
			}
		}
		return copy;
	}

	/**
	 * Drops nodes left without children, as the real service keeps no empty nodes.
	 */
	private static void prune(TreeMap<String, Object> node) {
		Iterator<Object> it = node.values().iterator();
		while (it.hasNext()) {
			Object child = it.next();
			if (child instanceof TreeMap) {
				prune((TreeMap<String, Object>) child);
				if (((TreeMap<String, Object>) child).isEmpty()) {
					it.remove();
				}
			}
		}
	}

	/**
	 * One listener at one path. Once removed, it runs none of its calls, not even those already
	 * posted.
	 */
	private static class Registration {
		final String path;
		final Object listener;
		boolean removed;

		Registration(String path, Object listener) {
			this.path = path;
			this.listener = listener;
		}

		/**
		 * Posts the calls that take the node from before to now. A value listener is always called the
		 * first time, and later only when the node differs.
		 */
		void report(Object before, Object now, boolean first) {
			if (listener instanceof ValueEventListener) {
				if (first || !Objects.equals(before, now)) {
					String[] parts = parts(path);
					DataSnapshot snapshot = new DataSnapshot(parts.length == 0 ? null : parts[parts.length - 1], now);
					post(() -> ((ValueEventListener) listener).onDataChange(snapshot));
				}
				return;
			}
			ChildEventListener children = (ChildEventListener) listener;
			TreeMap<String, Object> old = before instanceof TreeMap ? (TreeMap<String, Object>) before : new TreeMap<>();
			TreeMap<String, Object> current = now instanceof TreeMap ? (TreeMap<String, Object>) now : new TreeMap<>();
			for (Map.Entry<String, Object> entry : old.entrySet()) {
				if (!current.containsKey(entry.getKey())) {
					DataSnapshot snapshot = new DataSnapshot(entry.getKey(), entry.getValue());
					post(() -> children.onChildRemoved(snapshot));
				}
			}
			for (Map.Entry<String, Object> entry : current.entrySet()) {
				String previous = current.lowerKey(entry.getKey());
				DataSnapshot snapshot = new DataSnapshot(entry.getKey(), entry.getValue());
				if (!old.containsKey(entry.getKey())) {
					post(() -> children.onChildAdded(snapshot, previous));
				} else if (!Objects.equals(old.get(entry.getKey()), entry.getValue())) {
					post(() -> children.onChildChanged(snapshot, previous));
				}
			}
		}

		private void post(Runnable call) {
			new Handler(Looper.getMainLooper()).post(() -> {
				if (!removed) {
					call.run();
				}
			});
		}
	}
}
