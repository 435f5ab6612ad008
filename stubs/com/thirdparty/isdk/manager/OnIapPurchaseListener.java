// Stand-in for the Alipay channel's order callback (see AlipaySDK).
package com.thirdparty.isdk.manager;

public interface OnIapPurchaseListener {

    void setOnListener(int result, String resultString);
}
