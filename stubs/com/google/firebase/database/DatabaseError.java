/*
 * Stand-in for the Firebase Realtime Database client, which the registry does not serve: a small
 * in-memory tree in this process. The tree never fails, so nothing here raises this error.
 */
package com.google.firebase.database;

/**
 * A failed read, with a numeric code and a message.
 */
public class DatabaseError {
	private final int code;
	private final String message;

	/**
	 * Public here; Firebase builds these with fromCode.
	 */
	public DatabaseError(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
