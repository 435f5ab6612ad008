/*
 * Purchase result listener that turns command codes into caller statuses. It forwards Alipay work
 * to an AlipayOrderListener built on the same caller listener.
 */
package com.nortavio;

import android.app.Activity;

import com.isdkiap.interfaces.PurchaseListener;
import com.thirdparty.isdk.manager.AlipaySDK;

import java.util.HashMap;

class OrderPurchaseListener implements PurchaseListener {
    private final OnPurchaseListener purchaseListener;
    private final Activity context;
    final FusionSDK sdk;

    OrderPurchaseListener(FusionSDK sdk, Activity context, OnPurchaseListener purchaseListener) {
        this.sdk = sdk;
        this.context = context;
        this.purchaseListener = purchaseListener;
    }

    @Override
    public void onPurchaseListener(int cmdid, HashMap data) {
        // Every 101 command goes to Alipay, without checking the type field used in FusionSDK.
        // Command 297 maps to status 3 with no data, and any other command maps to status 2 with
        // the code as the result.
        switch (cmdid) {
            case 101:
                AlipaySDK.orderFromActivity(this.context, data, new AlipayOrderListener(this, this.purchaseListener));
                break;
            case 297:
                this.purchaseListener.setOnListener(3, null);
                break;
            default:
                HashMap<String, String> mHashMap = new HashMap<String, String>();
                mHashMap.put("result", cmdid + "");
                this.purchaseListener.setOnListener(2, mHashMap);
        }
    }
}
