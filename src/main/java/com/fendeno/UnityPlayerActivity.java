/*
 * Connects the Unity game to YMSDK. onCreate registers a result listener and this activity as the
 * platform-setting callback, then calls init and onCreate, in that order. Each later lifecycle
 * callback runs the Activity's own handling first and then the YMSDK method of the same name. pay
 * asks SpecialPay first and reaches YMPay only when SpecialPay returns true. Both setparams forms
 * end in SpecialSetparams.
 */
package com.fendeno;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fendeno.other.SpecialPay;
import com.fendeno.other.SpecialSetparams;
import com.unity3d.player.UnityPlayer;
import com.ym.sdk.YMSDK;
import com.ym.sdk.plugins.YMPay;
import com.ym.sdk.utils.IPlatformSettingListener;
import com.ym.sdk.utils.IYMSDKListener;

import org.json.JSONObject;

/**
 * The game's activity: starts YMSDK, forwards its lifecycle, and is what the game calls to pay
 * and to send its settings.
 */
public class UnityPlayerActivity extends Activity implements IPlatformSettingListener {

	/** Set by the game. */
	public static int jinshanpaycode;
	public static int UnityPlayerActivity_isjidi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered before init, so results YMSDK reports during init already have a listener.
		// Each result reaches the Unity object "YMSDK", method "OnResult", as one string joined by
		// a bar: code 7 with its message becomes "7|" followed by the message.
		YMSDK.getInstance().setListenerCallback(new IYMSDKListener() {
			@Override
			public void onResult(int code, String msg) {
				UnityPlayer.UnitySendMessage("YMSDK", "OnResult", code + "|" + msg);
			}
		});
		// YMSDK.onPlatformSetting, in either form, arrives at the setparams methods below through
		// this registration.
		YMSDK.getInstance().setPlatformSettingCallback(this);
		YMSDK.getInstance().init(this);
		YMSDK.getInstance().onCreate();
	}

	@Override
	protected void onStart() {
		super.onStart();
		YMSDK.getInstance().onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		YMSDK.getInstance().onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		YMSDK.getInstance().onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		YMSDK.getInstance().onStop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		YMSDK.getInstance().onRestart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		YMSDK.getInstance().onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		YMSDK.getInstance().onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		YMSDK.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		YMSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * SpecialPay returns false when its per-game rule has already paid the index itself, so YMPay
	 * runs only for games without a rule. The index goes on as decimal text: 3 becomes "3", which
	 * JinShanSDK turns into paycode 17080503 in the tests.
	 */
	public void pay(int index) {
		if (SpecialPay.SpecialGame(this, index)) {
			YMPay.getInstance().pay("" + index);
		}
	}

	/**
	 * Passes the fourteen values on unchanged and in the same order.
	 */
	@Override
	public void setparams(int useGuide, int succCount, int timesCount, int useWeekCard, int isShowWeekGift,
			int isJidi, int affcode, int isMIBaoWei, int rate, int isRate, int isShowMonthGift, int isLianSai,
			int showFuliGift, int isShowXufeiAlert) {
		SpecialSetparams.SpecialGame(this, useGuide, succCount, timesCount, useWeekCard, isShowWeekGift, isJidi,
				affcode, isMIBaoWei, rate, isRate, isShowMonthGift, isLianSai, showFuliGift, isShowXufeiAlert);
	}

	/**
	 * optInt gives 0 for a missing or non-numeric key, so a JSON object holding only isJidi=3
	 * sends 3 as isJidi and 0 for the other thirteen.
	 */
	@Override
	public void setparams(JSONObject data) {
		setparams(data.optInt("useGuide"), data.optInt("succCount"), data.optInt("timesCount"),
				data.optInt("useWeekCard"), data.optInt("isShowWeekGift"), data.optInt("isJidi"),
				data.optInt("affcode"), data.optInt("isMIBaoWei"), data.optInt("rate"), data.optInt("isRate"),
				data.optInt("isShowMonthGift"), data.optInt("isLianSai"), data.optInt("showFuliGift"),
				data.optInt("isShowXufeiAlert"));
	}
}
