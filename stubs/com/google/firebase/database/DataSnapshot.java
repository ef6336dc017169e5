/*
 * Stand-in for the Firebase Realtime Database client, which the registry does not serve: a small
 * in-memory tree in this process. A snapshot holds a copy of one node, taken when it was made.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One node's key and value. A value is either a leaf as it was stored or a TreeMap of children.
 */
@SuppressWarnings("unchecked")
public class DataSnapshot {
	private final String key;
	private final Object value;

	DataSnapshot(String key, Object value) {
		this.key = key;
		this.value = value;
	}

	/**
	 * The last part of the node's path, or null for the root.
	 */
	public String getKey() {
		return key;
	}

	/**
	 * The children in key order. A leaf or a missing node has none.
	 */
	public Iterable<DataSnapshot> getChildren() {
		List<DataSnapshot> children = new ArrayList<>();
		if (value instanceof Map) {
			for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
				children.add(new DataSnapshot(entry.getKey(), entry.getValue()));
			}
		}
		return children;
	}

	/**
	 * A node with children comes back as a fresh HashMap, nested nodes as HashMaps too. A leaf comes
	 * back as it was stored, and a missing node as null.
	 */
	public <T> T getValue(GenericTypeIndicator<T> type) {
		// The type argument is ignored; Firebase converts to it and throws DatabaseException when
		// it cannot.
		return (T) toHashMaps(value);
	}

	private static Object toHashMaps(Object value) {
		if (!(value instanceof Map)) {
			return value;
		}
		HashMap<String, Object> copy = new HashMap<>();
		for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
			copy.put(entry.getKey(), toHashMaps(entry.getValue()));
		}
		return copy;
	}
}
