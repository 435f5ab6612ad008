/*
 * Routes an in-game payment request by the app's display name: the name is matched against six
 * known titles, and for a match the requested index is adjusted from carrier type, SIM presence
 * and shared flags. It is then sent either to the default YMPay pay call or to a specific plugin
 * picked from YMPay's plugin list. SpecialSetparams.isJiDi must already hold the value it is
 * given, because one branch reads it.
 */
package com.fendeno.other;

import android.app.Activity;
import android.util.Log;

import com.fendeno.UnityPlayerActivity;
import com.ym.sdk.R;
import com.ym.sdk.plugins.YMPay;
import com.ym.sdk.utils.SDKTools;

public class SpecialPay {
	private static final String TAG = "edlog_SpecialPay";

	/**
	 * Returns false when the name matched one of the six titles and a pay call was made here, and
	 * true when nothing matched and no payment was started.
	 */
	public static boolean SpecialGame(Activity mContext, int index) {
		boolean flage = true;
		String game = mContext.getString(R.string.app_name);
		int type = TelephoneUtils.getProvidersType(mContext);
		boolean isHaveSIMCard = SDKTools.getSimUsable(mContext);

		// Any name containing HD loses its last two characters, which assumes the HD sits at the
		// end of the name.
		if (game.contains("HD")) {
			game = game.substring(0, game.length() - 2);
		}

		//获取游戏数字
		int gameNum = -1;
		switch (game) {
			case "热血奥特超人向前冲":
				gameNum = 0;
				break;
			case "热血奥特超人格斗":
				gameNum = 1;
				break;
			case "热血奥特超人跑酷":
				gameNum = 3;
				break;
			case "奥特超人大战僵尸":
				gameNum = 2;
				break;
			case "奥特超人勇闯关":
				gameNum = 4;
				break;
			case "猪猪侠之传奇车神":
				gameNum = 5;
				break;
		}

		switch (gameNum) {
			case 0:
				Log.d(TAG, "热血奥特超人向前冲执行SpecialPay");
				flage = false;

				// With carrier type 1, or an index of 2 or less, the index is unchanged; otherwise
				// it shifts down, so index 5 is paid as "4".
				if (type == 1) {
				} else if (index <= 2) {
				} else {
					index = index - 1;
				}

				YMPay.getInstance().pay("" + index);
				break;

			case 1:
				Log.d(TAG, "热血奥特超人格斗执行SpecialPay");
				flage = false;

				// With a usable SIM and isJiDi not 2, type 3 turns index 3 into 2, type 2 turns it
				// into 4, and other types leave it alone. Without a SIM, or when isJiDi is 2, any
				// index of 2 or more drops by one.
				if (isHaveSIMCard && SpecialSetparams.isJiDi != 2) {
					if (type == 3) {
						if (index >= 2) {
							index = index - 1;
						}
					}
					if (type == 2) {
						if (index >= 2) {
							index = index + 1;
						}
					}
				} else {
					if (index >= 2) {
						index = index - 1;
					}
				}

				YMPay.getInstance().pay("" + index);


				break;

			case 2:
				Log.d(TAG, "奥特超人大战僵尸执行SpecialPay");
				flage = false;

				// Indexes of 1000 and above bypass the default pay and go to the plugin whose list
				// entry contains TheLastOne.
				if (index >= 1000) {
					YMPay.getInstance().getympayPluginlist().get(
							getPayerNum("TheLastOne"))
							.pay("" + index);
				} else {
					YMPay.getInstance().pay("" + index);
				}
				break;

			case 3:
				Log.d(TAG, "热血奥特超人跑酷执行SpecialPay");
				flage = false;
				if (index >= 12) {
					// Indexes from 12 are offset from jinshanpaycode: index 14 gives
					// jinshanpaycode + 19.
					int index3 = UnityPlayerActivity.jinshanpaycode + index + 17
							- 12;

					Log.e("edlog", "paycode_jinshan=" + index3);
					YMPay.getInstance().getympayPluginlist().get(
							getPayerNum("JinShanPay"))
							.pay("" + index3);
				} else {
					Log.e("edlog", "paycode_index=" + index);
					YMPay.getInstance().pay("" + index);
				}
				break;

			case 4:
				Log.d(TAG, "奥特超人勇闯关");
				flage = false;
				int index4 = index;

				// Index 0 is treated as 17, so it goes to JinShanPay as jinshanpaycode + 17. Lower
				// nonzero indexes use the default pay with the original index.
				if (index == 0) {
					index4 = 17;
				}

				if (index4 >= 17) {
					int index5 = index4
							+ UnityPlayerActivity.jinshanpaycode;

					Log.e("edlog", "paycode_jinshan=" + index5);
					YMPay.getInstance().getympayPluginlist().get(
							getPayerNum("JinShanPay"))
							.pay("" + index5);
				} else {
					YMPay.getInstance().pay("" + index);
				}
				break;

			case 5:
				Log.d(TAG, "猪猪侠之传奇车神");
				flage = false;

				// Index 17 is replaced by "18" only when carrier type is 1 and the activity's
				// isjidi flag is 1.
				if (index == 17
						&& type == 1
						&& UnityPlayerActivity.UnityPlayerActivity_isjidi == 1) {
					YMPay.getInstance().pay("18");
				} else {
					YMPay.getInstance().pay("" + index);
				}
				break;
		}
		return flage;
	}

	/**
	 * Finds a plugin's position by splitting the list's toString on commas and returning the first
	 * piece that contains the name. This relies on each element rendering without commas of its
	 * own. When nothing matches it falls back to the last position.
	 */
	public static int getPayerNum(String ThePayer) {
		String EachPeyer = YMPay.getInstance().getympayPluginlist()
				.toString();
		String[] Payer = EachPeyer.split(",");

		for (int i = 0; i < Payer.length; i++) {
			if (Payer[i].contains(ThePayer)) {
				return i;
			}
		}
		return Payer.length - 1;
	}
}
