package com.nortavio;

import android.app.Activity;

import com.isdkiap.Purchase;

/**
 * The backend FusionMain uses when the Juhe manager is absent: goes straight to Purchase, and
 * pays every order through AlipaySDK.
 */
class FusionZY {
	/**
	 * Built eagerly, so getInstance never returns null.
	 */
	private static FusionZY mFusionZY = new FusionZY();

	public static FusionZY getInstance() {
		return mFusionZY;
	}

	private FusionZY() {
	}

	public void init(Activity ctx, String cp_id, String channel_id,
			String app_id, Boolean isNeedSafe, OnFusionInitListener listener) {
		// 1000 shows in the AlipaySDK log as platform=1000, where the delayed channel init logs
		// platform=1.
		Purchase.getInstance().init(ctx, cp_id, channel_id, app_id, 1000, null,
				new InitHttpCallback(null, ctx, cp_id, channel_id, app_id, listener));
	}

	public void order(Activity context, String paycode, String appid,
			String sid, boolean isNeedLoad, OnPurchaseListener purchaseListener) {
		// On this path an answer of 101 with type "2" still comes back as event 2 unpaid, as
		// FusionTest shows.
		Purchase.getInstance().order(context, paycode, appid, sid, isNeedLoad,
				new OrderPurchaseListener(null, context, purchaseListener));
	}
}
