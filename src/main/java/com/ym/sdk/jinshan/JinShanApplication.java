package com.ym.sdk.jinshan;

import android.content.Context;
import android.content.res.Configuration;

import com.nortavio.FusionMain;
import com.ym.sdk.YMSDK;
import com.ym.sdk.utils.IApplicationListener;

/**
 * The proxy application named by APP_PROXY_NAME: starts the aggregated SDK with the Application.
 */
public class JinShanApplication implements IApplicationListener {

    @Override
    public void onProxyAttachBaseContext(Context base) {

    }

    @Override
    public void onProxyCreate() {
        // YMSDK.mainappref must already be set. The attach and configuration hooks do nothing
        // here.
        FusionMain.getInstance().initApplication(YMSDK.mainappref);
    }

    @Override
    public void onProxyConfigurationChanged(Configuration config) {

    }
}
