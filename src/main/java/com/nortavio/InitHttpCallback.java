/*
 * Purchase init callback that brings up Alipay and then reports to the fusion init listener. It
 * keeps the activity and ids it was built with, because the callback needs them later.
 */
package com.nortavio;

import android.app.Activity;

import com.isdkiap.interfaces.InitHttpInterface;
import com.manager.sdk.InitCallback;
import com.thirdparty.isdk.manager.AlipaySDK;

import java.util.HashMap;

class InitHttpCallback implements InitHttpInterface {
    private final Activity ctx;
    private final String cp_id;
    private final String channel_id;
    private final String app_id;
    private final OnFusionInitListener listener;
    final InitCallback owner;

    InitHttpCallback(InitCallback owner, Activity ctx, String cp_id, String channel_id, String app_id, OnFusionInitListener listener) {
        this.owner = owner;
        this.ctx = ctx;
        this.cp_id = cp_id;
        this.channel_id = channel_id;
        this.app_id = app_id;
        this.listener = listener;
    }

    /**
     * Unlike the inline callback in FusionSDK, this starts Alipay whatever initResult is, with a
     * fixed platform of 1000. It always reports status 1 with the raw result.
     */
    public void onInitCallBack(int initResult) {
        AlipaySDK.initFromActivity(this.ctx, this.cp_id, this.channel_id, this.app_id, 1000);
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("result", initResult + "");
        this.listener.setOnListener(1, hashMap);
    }
}
