/*
 * Drives payments through the Juhe manager. init asks Juhe for a platform code, and supported
 * codes set up Purchase, plus Alipay when Purchase reports 100. order uses the stored code to send
 * the request to Purchase. Purchase results are mapped to caller statuses: 1 for success, 2 for
 * failure, 3 for the 297 command. Results of type "1000" are passed on to Alipay.
 */
package com.nortavio;

import android.app.Activity;
import android.util.Log;

import com.isdkiap.Purchase;
import com.isdkiap.interfaces.InitHttpInterface;
import com.isdkiap.interfaces.PurchaseListener;
import com.manager.sdk.InitCallback;
import com.manager.sdk.Juhe;
import com.thirdparty.isdk.manager.AlipaySDK;
import com.thirdparty.isdk.manager.OnIapPurchaseListener;

import java.util.HashMap;

class FusionSDK {
	private static FusionSDK mFusionSDK = new FusionSDK();

	/**
	 * Platform code saved by the init callback. order uses it to pick a branch, and it stays 0
	 * until init completes.
	 */
	private int opration_type;

	public static FusionSDK getInstance() {
		return mFusionSDK;
	}

	private FusionSDK() {
	}

	public void init(final Activity ctx, final String cp_id,
			final String channel_id, final String app_id, boolean isNeedSafe,
			final OnFusionInitListener listener) {
		Juhe.init(ctx, channel_id, app_id, isNeedSafe, new InitCallback() {

			@Override
			public void onInitFinish(final int platform) {
				opration_type = platform;
				// Only these platform codes set up Purchase. In that case the listener is told
				// status 1 with the Purchase result, whatever that result is.
				switch (platform) {
				case 1:
				case 3:
				case 8:
				case 11:
				case 12:
				case 19:
				case 20:
				case 21:
				case 22:
				case 23:
				case 99:
					Purchase.getInstance().init(ctx, cp_id, channel_id, app_id,
							platform, Juhe.getBaiduLocation(),
							new InitHttpInterface() {
								public void onInitCallBack(int initResult) {
									if (100 == initResult)
										AlipaySDK.initFromActivity(ctx, cp_id,
												channel_id, app_id,platform);
									HashMap<String, String> hashMap = new HashMap<String, String>();
									hashMap.put("result", initResult + "");
									listener.setOnListener(1, hashMap);
								}
							});
					break;
				// Unsupported codes are passed to the listener as the status itself, with result
				// "0".
				default:
					HashMap<String, String> mHashMap = new HashMap<String, String>();
					mHashMap.put("result", "0");
					listener.setOnListener(platform, mHashMap);
					break;
				}

				// Set for every platform code, supported or not.
				isInit = true;
			}
		});
	}

	private boolean isInit;

	public void order(final Activity context, String paycode, String appid,
			String sid, final boolean isNeedLoad,
			final OnPurchaseListener purchaseListener) {
		// Reports 109 but does not return. Before init, opration_type is still 0, so the listener
		// next receives -1 from the default branch.
		if (!isInit) {
			purchaseListener.setOnListener(109, null);
		}
		switch (opration_type) {
		case 1:
		case 3:
		case 8:
		case 11:
		case 12:
		case 19:
		case 20:
		case 21:
		case 22:
		case 23:
		case 99:
			Purchase.getInstance().order(context, paycode, appid, sid,
					isNeedLoad, new PurchaseListener() {
						@Override
						public void onPurchaseListener(int cmdid, HashMap data) {
							// Command 101 counts as success unless its type is "1000". That type
							// is handed to Alipay, whose result 1 maps to status 1 and anything
							// else to status 2.
							switch (cmdid) {
							case 101:
								Log.i("yy", "type=" + data.get("type"));
								if ("1000".equals(data.get("type"))) {
									AlipaySDK.orderFromActivity(context, data,
											new OnIapPurchaseListener() {
												@Override
												public void setOnListener(
														int result,
														String resultString) {
													if (result == 1) {
														HashMap<String, String> mHashMap = new HashMap<String, String>();
														mHashMap.put("result", ""
																+ resultString);
														purchaseListener
																.setOnListener(
																		1,
																		mHashMap);
													} else {
														HashMap<String, String> mHashMap = new HashMap<String, String>();
														mHashMap.put("result", ""
																+ resultString);
														purchaseListener
																.setOnListener(
																		2,
																		mHashMap);
													}
												}
											});
									return;
								}
								purchaseListener.setOnListener(1, data);
								break;
							case 297:
								purchaseListener.setOnListener(3, null);
								break;
							// Any other command is a failure, with the command number as the
							// result text.
							default:
								HashMap<String, String> mHashMap = new HashMap<String, String>();
								mHashMap.put("result", "" + cmdid);
								purchaseListener.setOnListener(2, mHashMap);
								break;

							}
						}
					});
			break;

		default:
			purchaseListener.setOnListener(-1, null);
			break;
		}
	}
}
