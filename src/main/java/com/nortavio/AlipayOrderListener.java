/*
 * Adapts the Alipay result callback to the caller's OnPurchaseListener. It wraps the result text
 * in a map under the key "result".
 */
package com.nortavio;

import com.thirdparty.isdk.manager.OnIapPurchaseListener;

import java.util.HashMap;

class AlipayOrderListener implements OnIapPurchaseListener {
    private final OnPurchaseListener purchaseListener;
    final OrderPurchaseListener owner;

    AlipayOrderListener(OrderPurchaseListener owner, OnPurchaseListener purchaseListener) {
        this.owner = owner;
        this.purchaseListener = purchaseListener;
    }

    @Override
    public void setOnListener(int result, String resultString) {
        // A result of 1 is reported as status 1, and any other value as status 2. Concatenating
        // with "" turns a null result string into the text "null".
        if (result == 1) {
            HashMap<String, String> mHashMap = new HashMap<String, String>();
            mHashMap.put("result", resultString + "");
            this.purchaseListener.setOnListener(1, mHashMap);
        } else {
            HashMap<String, String> mHashMap = new HashMap<String, String>();
            mHashMap.put("result", resultString + "");
            this.purchaseListener.setOnListener(2, mHashMap);
        }
    }
}
