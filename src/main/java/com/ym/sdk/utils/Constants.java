package com.ym.sdk.utils;

/**
 * The flag is a single static shared by every caller, and nothing shown here resets it.
 */
public class Constants {

	/** Set once a payment has ended, paid or not. */
	public static boolean payover = false;
}
