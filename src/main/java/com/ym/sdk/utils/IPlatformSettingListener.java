package com.ym.sdk.utils;

import org.json.JSONObject;

public interface IPlatformSettingListener {

	void setparams(int Data, int DataOne, int DataTwo, int DataThree, int GoodsOne, int GoodsIDOne, int HostSwitch,
			int DataCodeOne, int pointsOne, int ForgedOne, int ReceiptID, int ReturnID, int amountP, int enanlead);

	void setparams(JSONObject data);
}
