/*
 * Stand-in for the Firebase Authentication client, which the registry does not serve. The app only
 * names this type in its listener fields, so it is empty.
 */
package com.google.firebase.auth;

/**
 * The outcome of a sign-in.
 */
public interface AuthResult {
}
