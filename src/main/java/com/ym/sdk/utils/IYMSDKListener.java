package com.ym.sdk.utils;

/**
 * UnityPlayerActivity passes code and msg to Unity as "code|msg".
 */
public interface IYMSDKListener {

	/**
	 * @param code 1 登录成功 , 2登录失败 , 3切换成功 ,4切换失败 ,5退出成功, 6下发道具成功,7下发道具失败
	 */
	void onResult(int code, String msg);
}
