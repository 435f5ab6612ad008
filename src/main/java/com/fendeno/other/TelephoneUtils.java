/*
 * Maps the SIM operator code (mobile country code plus network code) to 1, 2 or 3, and returns 0
 * for any other code or a failed lookup.
 */
package com.fendeno.other;

import android.content.Context;
import android.telephony.TelephonyManager;

public class TelephoneUtils {

	/**
	 * The SIM operator's network: 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 otherwise.
	 */
	public static int getProvidersType(Context context) {
		// Starts empty, so a failed service lookup falls to the default case.
		String operator = "";
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// Concatenation turns a null operator into "null", which matches no case; switching on
			// a null String would throw.
			operator = "" + telephonyManager.getSimOperator();
		} catch (Exception e) {
		}
		switch (operator) {
			case "46000":
			case "46002":
			case "46004":
			case "46007":
			case "46008":
				return 1;
			case "46001":
			case "46006":
			case "46009":
				return 2;
			case "46003":
			case "46005":
			case "46011":
				return 3;
			default:
				return 0;
		}
	}
}
