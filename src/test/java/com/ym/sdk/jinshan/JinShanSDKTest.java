/*
 * Tests JinShanSDK.pay on a started game: how the paycode is built and how paychannel decides
 * whether and where a payment goes. Each test resets paychannel to 1 and restores Purchase's
 * failing answer afterwards. orders() keeps only the Purchase log lines starting with "order".
 */
package com.ym.sdk.jinshan;

import static com.ym.sdk.Game.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.isdkiap.Purchase;
import com.ym.sdk.Game;
import com.ym.sdk.plugins.YMPay;
import com.ym.sdk.utils.IPay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** JinShanSDK.pay: the pay code and the channel that decides where a payment goes. */
@RunWith(RobolectricTestRunner.class)
public class JinShanSDKTest {

    @Before
    public void start() {
        Game.start();
    }

    @After
    public void reset() {
        JinShanSDK.paychannel = 1;
        Purchase.setOrderAnswer(Purchase.ORDER_FAILED, "");
    }

    private static List<String> orders() {
        List<String> orders = new ArrayList<String>();
        for (String message : logs("Purchase")) {
            if (message.startsWith("order")) {
                orders.add(message);
            }
        }
        return orders;
    }

    @Test
    public void payCodeIsTheAppIdAndTheIndexPaddedToTwoDigits() {
        // The paycode is app id 170805 followed by the index padded to two digits: "5" gives
        // 17080505, and "12" gives 17080512.
        JinShanSDK.getInstance().pay("5");
        JinShanSDK.getInstance().pay("12");
        assertEquals(Arrays.asList("order paycode=17080505 answers 102", "order paycode=17080512 answers 102"),
                orders());
    }

    @Test
    public void channel103WithoutAThirdPartyPluginFailsThenStillOrders() {
        List<IPay> plugins = YMPay.getInstance().getympayPluginlist();
        // Clears the live list from index 1 on, leaving only the first plugin.
        plugins.subList(1, plugins.size()).clear();
        JinShanSDK.paychannel = 103;
        Purchase.setOrderAnswer(101, "2");
        JinShanSDK.getInstance().pay("5");
        List<String> results = logs("Unity");
        // Channel 103 without a second plugin first reports failure, then still orders; answer 101
        // with type "2" then yields the success result.
        assertEquals("YMSDK.OnResult(7|下发道具失败)", results.get(0));
        assertTrue(results.contains("YMSDK.OnResult(6|下发道具成功)"));
    }

    @Test
    public void channel104WithoutLCPayDropsThePayment() {
        JinShanSDK.paychannel = 104;
        // Channel 104 places no order and sends no Unity result.
        JinShanSDK.getInstance().pay("5");
        assertTrue(orders().isEmpty());
        assertTrue(logs("Unity").isEmpty());
    }
}
