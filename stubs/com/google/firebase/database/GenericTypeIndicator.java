/*
 * Stand-in for the Firebase Realtime Database client, which the registry does not serve: a small
 * in-memory tree in this process. This is the type marker passed to DataSnapshot.getValue.
 */
package com.google.firebase.database;

/**
 * Subclassed anonymously to name the type a snapshot's value is read as.
 */
public abstract class GenericTypeIndicator<T> {
}
