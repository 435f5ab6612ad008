// Stand-in for the payment aggregator's manager, not the service: init answers a platform code
// (1 unless a test sets another), and there is no location service.
package com.manager.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class Juhe {
    private static final String TAG = "Juhe";
    private static int platform = 1;

    /** For tests: the platform code the next inits answer. */
    public static void setPlatform(int code) {
        platform = code;
    }

    public static void setIsNeedLac(boolean isNeedLac) {
        Log.d(TAG, "setIsNeedLac " + isNeedLac);
    }

    public static void initFormApplication(Context context) {
        Log.d(TAG, "initFormApplication " + context.getPackageName());
    }

    public static void init(Activity ctx, String channel_id, String app_id, boolean isNeedSafe,
            InitCallback callback) {
        Log.d(TAG, "init channel_id=" + channel_id + " app_id=" + app_id + " platform=" + platform);
        callback.onInitFinish(platform);
    }

    public static String getBaiduLocation() {
        return null;
    }
}
