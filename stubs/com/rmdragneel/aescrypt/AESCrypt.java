/*
 * Stand-in for the maker's AESCrypt library, which cannot be had. By this project's rules the app's
 * hidden strings stay hidden and no working decoder is written: decrypt decrypts nothing and returns
 * text unchanged, so that RMCrypt's chain of calls runs through on data we make.
 */
package com.rmdragneel.aescrypt;

import java.security.GeneralSecurityException;

/**
 * Decrypts nothing.
 */
public class AESCrypt {
	/**
	 * Returns text unchanged, whatever the password.
	 */
	public static String decrypt(String password, String text) throws GeneralSecurityException {
		return text;
	}
}
