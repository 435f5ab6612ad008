/*
 * Each callback runs the Application's own handling first and then the YMSDK counterpart.
 * attachBaseContext passes both this Application and its base context.
 */
package com.ym.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * The manifest's application: hands attach, create and configuration changes to YMSDK.
 */
public class YMApplication extends Application {

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		YMSDK.getInstance().onAppAttachBaseContext(this, base);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		YMSDK.getInstance().onAppCreate();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		YMSDK.getInstance().onAppConfigurationChanged(newConfig);
	}
}
