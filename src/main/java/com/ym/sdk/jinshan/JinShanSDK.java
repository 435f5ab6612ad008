/*
 * Wraps an aggregation billing SDK behind the plugin layer. init reads the channel name, app id
 * and cp id from YMSDK's manifest meta-data and maps the channel name through JinShanMap. It then
 * schedules the billing SDK's initialization four seconds later and registers an activity callback
 * that hands new intents to AlipaySDK. The init listener stores the reported event code in the
 * static paychannel, which pay later reads to choose between a third-party pay plugin, LCPay or an
 * order through the billing SDK. Billing SDK results are reported as code 6 or 7 through
 * YMSDK.onResult and set Constants.payover.
 */
package com.ym.sdk.jinshan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.nortavio.FusionMain;
import com.nortavio.OnFusionInitListener;
import com.nortavio.OnPurchaseListener;
import com.thirdparty.isdk.manager.AlipaySDK;
import com.ym.sdk.YMSDK;
import com.ym.sdk.plugins.YMPay;
import com.ym.sdk.utils.Constants;
import com.ym.sdk.utils.IActivityCallback;
import com.ym.sdk.utils.IPay;

import java.util.HashMap;

public class JinShanSDK {

    private static final String TAG = "edlog_JinShan";
    /**
     * Static and shared by all callers; it stays 1 until the billing SDK's init listener
     * overwrites it with its event code.
     */
    public static int paychannel = 1;
    private static JinShanSDK instance;

    public static int platform = 1;
    private String channelIdJS;//从配置文件读取的金山渠道号
    private String channelId;//在Map里获取的金山渠道号
    private Activity actcontext;
    private String appid;
    private String cpid;
    private FusionMain mFusionMain;

    private JinShanSDK() {}

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static JinShanSDK getInstance() {
        if (instance == null) {
            instance = new JinShanSDK();
        }
        return instance;
    }


    /**
     * Init.
     *
     * @param act the act
     */
    public void init(final Activity act) {
        this.actcontext = act;
        // getMetaData must already be filled by YMSDK.onAppAttachBaseContext; the channel id is
        // null when the configured name has no JinShanMap entry.
        channelIdJS = YMSDK.getInstance().getMetaData().getString("UMENG_CHANNEL");
        channelId = JinShanMap.JSchannel.get(channelIdJS);
        appid = YMSDK.getInstance().getMetaData().getString("jinshan_appid");
        // Drops the last character of the stored value, so "12345x" becomes "12345"; the meta-data
        // value needs at least one character, and the cp id below is trimmed the same way.
        appid = appid.substring(0,appid.length()-1);//去掉末尾多出的一个字符
        cpid = YMSDK.getInstance().getMetaData().getString("jinshan_cpid");
        cpid = cpid.substring(0,cpid.length()-1);
        Log.e(TAG, "cpid="+cpid+"---appid："+appid+"---channelIdJS:"+channelIdJS+"---channelId:"+channelId);

        // Handler() binds to the calling thread's looper, so init must run on a thread that has
        // one, normally the UI thread.
        Handler handler = new Handler();
        //统一初始化聚合sdk
        handler.postDelayed(new Runnable() {
            public void run() {
                // mFusionMain stays null until this delayed runnable runs, so pay's order path
                // depends on init having been called at least four seconds earlier.
                mFusionMain = FusionMain.getInstance();//聚合sdk初始化
                Log.e(TAG,"金山SDK初始化");
                mFusionMain.init(actcontext, cpid, channelId, appid, false,new OnFusionInitListener()
                {
                    @Override
                    public void setOnListener(int event, HashMap data) {
                        Log.e(TAG,"arg0:"+event+" \n arg1:"+data+"\n channelId:"+channelId);
                        // The event code becomes both platform and paychannel; pay treats 103 and
                        // 104 specially.
                        platform = event;//充值渠道
                        paychannel = platform;
                    }});
            }
        }, 4000);//延迟4s初始化聚合sdk

        //把onNewIntent转交给支付宝SDK
        cbsetup();
    }

    //获取支付插件列表中对应的索引，找不到时返回最后一个
    public static int getPayerNum(String ThePayer) {
        // Splits the pay plugin list's string form on commas and returns the index of the first
        // piece containing the name. With three plugins and no match it returns 2, the last index.
        String[] EachPeyer = YMPay.getInstance().getympayPluginlist().toString().split(",");
        for (int i = 0; i < EachPeyer.length; i++) {
            if (EachPeyer[i].contains(ThePayer)) {
                return i;
            }
        }
        return EachPeyer.length - 1;
    }
    //判断SIM卡是否可用
    private static boolean getSimUsable(Context context) {
        boolean isUsable = false;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            int sim_state = telephonyManager.getSimState();
            // Only SIM_STATE_READY counts as usable; any exception, such as a missing telephony
            // service, also yields false.
            if (sim_state == TelephonyManager.SIM_STATE_READY) {
                isUsable = true;
            }
        } catch (Exception e) {
        }
        return isUsable;
    }
    //把onNewIntent转交给支付宝SDK
    private void cbsetup() {

        try {
            // Only onNewIntent does work; the other callbacks are empty, so this registration just
            // routes new intents to AlipaySDK.
            YMSDK.getInstance().setActivityCallback(new IActivityCallback() {

                @Override
                public void onActivityResult(int reqCode, int resCode, Intent data) {
                }

                @Override
                public void onCreate() {
                }

                @Override
                public void onDestroy() {
                }

                @Override
                public void onNewIntent(Intent newIntent) {
                    Log.d(TAG, "AlipaySDK.onNewIntent");
                    AlipaySDK.onNewIntent(newIntent);
                }

                @Override
                public void onPause() {
                }

                @Override
                public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                }

                @Override
                public void onRestart() {
                }

                @Override
                public void onResume() {
                }

                @Override
                public void onStart() {
                }

                @Override
                public void onStop() {
                }
            });
        } catch (Exception e) {
            // A failure while registering is reported as result code 2, which YMSDK documents as a
            // login failure.
            YMSDK.getInstance().onResult(2, e.getMessage());// 登录失败
            e.printStackTrace();
        }
    }
    //真正处理支付的地方
    public void pay(String index) {
        Log.e(TAG,"调用JS的pay");


        // Pay channel 103 or an unusable SIM selects the third-party route. With two or fewer pay
        // plugins, it is treated as having none configured and reports code 7.
        if (paychannel == 103 || getSimUsable(actcontext) == false) {
            if (YMPay.getInstance().getympayPluginlist().size() <= 2) {//没有配第三方计费
                Log.e(TAG, "缺少计费方式");
                YMSDK.getInstance().onResult(7, "下发道具失败");
                Constants.payover = true;
            } else {
                Log.e(TAG, "使用第三方支付");
                // Resolves the plugin by "TheLastOne"; when no piece matches, getPayerNum falls
                // back to the last plugin in the list.
                IPay tp = YMPay.getInstance().getympayPluginlist().get(getPayerNum("TheLastOne"));
                tp.pay(index);
                Constants.payover = true;
            }
        }

        if (paychannel == 104) {       //LCPay
            // LCPay is used only when its index differs from the one resolved for "TheLastOne"; if
            // both resolve to the same plugin, nothing is paid here.
            if (getPayerNum("LCPay") != getPayerNum("TheLastOne")) {
                IPay tp = YMPay.getInstance().getympayPluginlist().get(getPayerNum("LCPay"));
                tp.pay(index);
            }
        } else {       //聚合sdk付款
            String payCode;
            // Single-character indexes are zero-padded: with appid "900", index "5" gives "900" +
            // "05" = "90005", while "12" gives "90012".
            if (index.length() == 1) {
                payCode = appid + "0" + index;
            } else {
                payCode = appid + index;
            }
            Log.e(TAG, "使用JS计费,payCode=" + payCode);
            //提供订单编号，完成计费
            final String pay_code = payCode;
            // The order is placed on the UI thread, and "exdata" is sent as the order's extra
            // data.
            actcontext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mFusionMain.order(actcontext, pay_code, "exdata", new OnPurchaseListener() {
                        //计费结果回调
                        @Override
                        public void setOnListener(int event, HashMap data) {
                            Log.i(TAG, "arg1:" + event);
                            // Event 1 means success and reports code 6; any other event reports
                            // code 7, and both set payover.
                            if (event == 1) {
                                YMSDK.getInstance().onResult(6, "下发道具成功");
                                Constants.payover = true;
                            } else {
                                YMSDK.getInstance().onResult(7, "下发道具失败");
                                Constants.payover = true;
                            }
                        }
                    });
                }
            });
        }
    }

}
