// Stand-in for the Alipay billing channel, not the service: orders answer unpaid, and init and
// new intents are only recorded in the log under the tag "AlipaySDK".
package com.thirdparty.isdk.manager;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.util.HashMap;

public class AlipaySDK {
    private static final String TAG = "AlipaySDK";

    public static void initFromActivity(Activity ctx, String cp_id, String channel_id,
            String app_id, int platform) {
        Log.d(TAG, "initFromActivity cp_id=" + cp_id + " channel_id=" + channel_id + " app_id="
                + app_id + " platform=" + platform);
    }

    public static void orderFromActivity(Activity ctx, HashMap data, OnIapPurchaseListener listener) {
        Log.d(TAG, "orderFromActivity " + data);
        listener.setOnListener(0, "unpaid");
    }

    public static void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent " + intent);
    }
}
