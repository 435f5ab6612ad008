/*
 * Carries the fourteen platform settings either as ints or as a JSON object; UnityPlayerActivity
 * unpacks the JSON form by key name into the int form.
 */
package com.ym.sdk.utils;

import org.json.JSONObject;

public interface IPlatformSettingListener {

	void setparams(int useGuide, int succCount, int timesCount, int useWeekCard, int isShowWeekGift, int isJidi,
			int affcode, int isMIBaoWei, int rate, int isRate, int isShowMonthGift, int isLianSai, int showFuliGift,
			int isShowXufeiAlert);

	void setparams(JSONObject data);
}
