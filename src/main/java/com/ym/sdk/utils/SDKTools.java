/*
 * Static helpers used when choosing how to pay: whether the SIM is ready, the text of an asset
 * file, and an empty-string check.
 */
package com.ym.sdk.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SDKTools {

	//判断SIM卡是否可用
	public static boolean getSimUsable(Context context) {
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// Only SIM_STATE_READY counts, so an absent, locked or unknown SIM gives false, and so
			// does any exception from the service lookup.
			return telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Reads a file from assets as UTF-8 text; null when it cannot be read.
	 */
	public static String getAssetConfigs(Context context, String assetsPath) {
		try {
			InputStream in = context.getAssets().open(assetsPath);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			// Copies the asset in chunks of up to 1024 bytes until read returns -1.
			for (int n; (n = in.read(buf)) != -1; ) {
				out.write(buf, 0, n);
			}
			in.close();
			// Decodes the whole buffer in one step, so a multi-byte UTF-8 character split across
			// two chunks still decodes correctly.
			return out.toString("UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static boolean isNullOrEmpty(String str) {
		// A string of spaces counts as non-empty.
		return str == null || str.length() == 0;
	}
}
