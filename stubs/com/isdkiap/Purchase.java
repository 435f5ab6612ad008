// Stand-in for the billing SDK, not the service: init answers 100 (ready); order answers unpaid
// (ORDER_FAILED) unless a test's own call to setOrderAnswer says otherwise.
package com.isdkiap;

import android.app.Activity;
import android.util.Log;

import com.isdkiap.interfaces.InitHttpInterface;
import com.isdkiap.interfaces.PurchaseListener;

import java.util.HashMap;

public class Purchase {
    private static final String TAG = "Purchase";
    public static final int ORDER_FAILED = 102;
    private static final Purchase instance = new Purchase();
    private static int orderCmdid = ORDER_FAILED;
    private static String orderType = "";

    public static Purchase getInstance() {
        return instance;
    }

    /** For tests only: the command id and pay type the next orders answer (101 is paid). */
    public static void setOrderAnswer(int cmdid, String type) {
        orderCmdid = cmdid;
        orderType = type;
    }

    public void init(Activity ctx, String cp_id, String channel_id, String app_id, int platform,
            String location, InitHttpInterface callback) {
        Log.d(TAG, "init cp_id=" + cp_id + " channel_id=" + channel_id + " app_id=" + app_id
                + " platform=" + platform);
        callback.onInitCallBack(100);
    }

    public void order(Activity context, String paycode, String appid, String sid,
            boolean isNeedLoad, PurchaseListener listener) {
        Log.d(TAG, "order paycode=" + paycode + " answers " + orderCmdid);
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("paycode", paycode);
        data.put("type", orderType);
        listener.onPurchaseListener(orderCmdid, data);
    }
}
