/*
 * Pay plugin that ignores its Activity and hands each index unchanged to the JinShanSDK singleton.
 */
package com.ym.sdk.jinshan;

import android.app.Activity;

import com.ym.sdk.utils.IPay;

public class JinShanPay implements IPay {

    public JinShanPay(Activity act) {
    }

    @Override
    public void pay(String index) {
        JinShanSDK.getInstance().pay(index);
    }
}
