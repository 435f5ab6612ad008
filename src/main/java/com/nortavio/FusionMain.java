/*
 * Chooses one of two payment back ends once, at class load, by checking whether the Juhe manager
 * class can be loaded. Every init and order call is forwarded to FusionSDK when it is present, and
 * to FusionZY otherwise. initApplication only acts in the Juhe case.
 */
package com.nortavio;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.manager.sdk.Juhe;

public class FusionMain {
	/**
	 * Fixed when the eager singleton below is built, so the back end cannot change for the life of
	 * the process.
	 */
	private final boolean hasManager;
	private static FusionMain mFusionMain = new FusionMain();
	Boolean isFirst = true;
	Handler handler = new Handler();
	// reschedules itself every three minutes whenever it runs
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			handler.postDelayed(this, 180000L);
			isFirst = false;
		}
	};

	public static FusionMain getInstance() {
		return mFusionMain;
	}

	/**
	 * Runs once, during class initialisation, because the single instance is created in the static
	 * field.
	 */
	private FusionMain() {
		hasManager = isManager();
		Log.e("yy", "b:" + hasManager);
	}

	public void initApplication(Context context) {
		if (hasManager) {
			Juhe.setIsNeedLac(true);
			Juhe.initFormApplication(context);
		}
	}

	/**
	 * Defaults isNeedSafe to false.
	 */
	public void init(Activity ctx, String cp_id, String channel_id,
			String app_id, OnFusionInitListener listener) {
		init(ctx, cp_id, channel_id, app_id, false, listener);
	}

	public void init(Activity ctx, String cp_id, String channel_id,
			String app_id, Boolean isNeedSafe, OnFusionInitListener listener) {
		if (hasManager) {
			FusionSDK.getInstance().init(ctx, cp_id, channel_id, app_id,
					isNeedSafe, listener);
		} else {
			FusionZY.getInstance().init(ctx, cp_id, channel_id, app_id,
					isNeedSafe, listener);
		}
	}

	/**
	 * The shorter order overloads pass a null appid. This one also forces isNeedLoad to true.
	 */
	public void order(Activity context, String paycode, String sid,
			OnPurchaseListener purchaseListener) {
		this.order(context, paycode, null, sid, true, purchaseListener);
	}

	public void order(Activity context, String paycode, String sid,
			boolean isNeedLoad, OnPurchaseListener purchaseListener) {
		this.order(context, paycode, null, sid, isNeedLoad, purchaseListener);
	}

	public void order(Activity context, String paycode, String appid,
			String sid, boolean isNeedLoad, OnPurchaseListener purchaseListener) {
		if (hasManager) {
			FusionSDK.getInstance().order(context, paycode, appid, sid,
					isNeedLoad, purchaseListener);
		} else {
			FusionZY.getInstance().order(context, paycode, appid, sid,
					isNeedLoad, purchaseListener);
		}
	}

	private boolean isManager() {
		try {
			// Class.forName throws when the class is absent.
			Class.forName("com.manager.sdk.Juhe");
			return true;
		} catch (ClassNotFoundException ignored) {
		}
		return false;
	}
}
