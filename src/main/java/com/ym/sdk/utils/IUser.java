/*
 * User operations that YMUser forwards to a channel user; isSupportMethod is asked by method name.
 */
package com.ym.sdk.utils;

public interface IUser {

	boolean isSupportMethod(String methodName);

	void login();

	void exit();

	void SendEvent(String eventthis, String eventlasted, String times);

	void CountlyLevel(String level, String achievemet);

	void moreGame();

	void aboutInfo();
}
