/*
 * Static lookup table from channel names to channel id strings. JinShanSDK.init reads it once to
 * turn the configured channel name into the id it passes to the aggregation SDK.
 */
package com.ym.sdk.jinshan;

import java.util.HashMap;
import java.util.Map;

public class JinShanMap {
    /**
     * Filled by an instance initializer of an anonymous HashMap subclass; a name that is not
     * present makes get return null.
     */
    public static Map<String,String> JSchannel=new HashMap<String,String>()
    {
        {
            put("爱奇艺","8162801");
            put("金立通信","8162802");
            put("金立软件商店","8162803");
            put("华为","8162804");
            put("PPTV","8162805");
            put("安智网","8162806");
            put("步步高","8162807");
            put("OPPO","8162808");
            put("4399","8162809");
            put("腾讯应用宝","8162810");
            put("QQ浏览器","8162811");
            put("腾讯手机管家","8162812");
            put("腾讯手机游戏","8162813");
            put("QQ管家","8162814");
            put("酷派","8162815");
            put("魅族","8162816");
            put("联想乐商店","8162817");
            put("百度手机助手","8162818");
            put("百度91助手","8162819");
            put("百度多酷","8162820");
            put("百度贴吧","8162821");
            put("卓易市场","8162822");
            put("二三四五","8162823");
            put("小米渠道","8162824");
            put("阿里云游戏","8162825");
            put("乐视","8162826");
            put("柠檬助手","8162827");
            put("掌星立意900","8162828");
            put("三星","8162829");
            put("天天游戏","8162830");
            put("中兴","8162831");
            put("酷比","8162832");
            put("努比亚","8162833");
            put("360","8162834");
            // Values need not be unique: this key shares its id with the first entry.
            put("matrix","8162801");

        }
    };
}
