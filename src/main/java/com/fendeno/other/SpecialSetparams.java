/*
 * Pushes per-game settings into the Unity scene through UnitySendMessage to the PlatformSetting
 * object, choosing the message by the app's display name, with a trailing HD removed as in
 * SpecialPay. It also stores the isJidi argument for later payment routing. The other arguments
 * are not read.
 */
package com.fendeno.other;

import android.app.Activity;

import com.fendeno.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;
import com.ym.sdk.R;
import com.ym.sdk.utils.SDKTools;

public class SpecialSetparams {
	private static final String TAG = "edlog_SpecialSetparams";
	/**
	 * Written on each SpecialGame call and read by SpecialPay when it adjusts pay indexes. It
	 * stays 0 until the first call.
	 */
	public static int isJiDi = 0;

	public static void SpecialGame(Activity mContext, int useGuide, int succCount, int timesCount, int useWeekCard,
	                               int isShowWeekGift, int isJidi, int affcode, int isMIBaoWei, int rate,
	                               int isRate, int isShowMonthGift, int isLianSai, int showFuliGift,
	                               int isShowXufeiAlert) {
		String game = mContext.getString(R.string.app_name);
		int type = TelephoneUtils.getProvidersType(mContext);
		SDKTools.getSimUsable(mContext);
		isJiDi = isJidi;
		// Any name containing HD loses its last two characters, matching the title lookup in
		// SpecialPay.
		if (game.contains("HD")) {
			game = game.substring(0, game.length() - 2);
		}

		switch (game) {
		case "猪猪侠之传奇车神":
			if ((game.equals("猪猪侠之传奇车神") && type == 1) &&
					(UnityPlayerActivity.UnityPlayerActivity_isjidi == 1)) {
				UnityPlayer.UnitySendMessage("PlatformSetting", "SetIsMiGuPay",
						"true");
			}
			break;
		case "奥特超人大战僵尸":
			UnityPlayer.UnitySendMessage("PlatformSetting",
					"SetIsUsedThirdPartyPayment", "false");
			break;
		case "热血奥特超人骑士联赛":
			UnityPlayer.UnitySendMessage("PlatformSetting",
					"SetIsShowedMonthCardGift", "false");
		}
	}
}
