package com.ym.sdk.utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * A proxy application named in APP_PROXY_NAME; YMSDK hands it the Application's calls.
 */
public interface IApplicationListener {

	void onProxyAttachBaseContext(Context base);

	/**
	 * JinShanApplication starts FusionMain here.
	 */
	void onProxyCreate();

	void onProxyConfigurationChanged(Configuration config);
}
