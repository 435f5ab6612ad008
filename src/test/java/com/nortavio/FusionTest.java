/*
 * Tests how FusionSDK and FusionMain turn Purchase answers into listener events. Events records
 * each call as "event data". The order helper scripts a (cmdid, type) answer and then places one
 * order for paycode 17080501. Purchase's failing answer is restored after each test, and
 * FusionMain's hasManager flag is restored in a finally block.
 */
package com.nortavio;

import static com.ym.sdk.Game.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.isdkiap.Purchase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** How the bridge maps the billing SDK's answers to events, with and without the Juhe manager. */
@RunWith(RobolectricTestRunner.class)
public class FusionTest {
    /**
     * Filled by Events and read by the assertions; order() clears it first.
     */
    private final List<String> events = new ArrayList<String>();

    private class Events implements OnFusionInitListener, OnPurchaseListener {
        public void setOnListener(int event, HashMap data) {
            events.add(event + " " + data);
        }
    }

    @After
    public void unpaid() {
        // Restores the failing answer, so a scripted answer cannot carry into the next test.
        Purchase.setOrderAnswer(Purchase.ORDER_FAILED, "");
    }

    private List<String> order(FusionSDK sdk, int cmdid, String type) {
        events.clear();
        Purchase.setOrderAnswer(cmdid, type);
        // A null activity is enough here because Purchase's answer is scripted.
        sdk.order(null, "17080501", null, "exdata", true, new Events());
        return events;
    }

    @Test
    public void orderMapsPurchaseAnswersToEvents() {
        FusionSDK sdk = FusionSDK.getInstance();
        // A successful init reports event 1 with result 100.
        sdk.init(null, "7001", "8162808", "170805", false, new Events());
        assertEquals(Arrays.asList("1 {result=100}"), events);

        // 101 with type "1000" is unpaid (event 2) and is ordered through AlipaySDK. 101 with type
        // "2" is paid (event 1) with paycode and type. 297 is cancelled (event 3, null data). The
        // failing answer gives event 2 with result 102.
        assertEquals(Arrays.asList("2 {result=unpaid}"), order(sdk, 101, "1000"));
        assertTrue(logs("AlipaySDK").contains("orderFromActivity {paycode=17080501, type=1000}"));
        assertEquals(Arrays.asList("1 {paycode=17080501, type=2}"), order(sdk, 101, "2"));
        assertEquals(Arrays.asList("3 null"), order(sdk, 297, ""));
        assertEquals(Arrays.asList("2 {result=102}"), order(sdk, Purchase.ORDER_FAILED, ""));
    }

    @Test
    public void orderBeforeInitReports109ThenUnknownPlatform() {
        // Built outside the singleton and never initialised: reports 109 and then -1 for the
        // unknown platform.
        FusionSDK fresh = ReflectionHelpers.callConstructor(FusionSDK.class);
        assertEquals(Arrays.asList("109 null", "-1 null"), order(fresh, 101, "2"));
    }

    @Test
    public void withoutTheManagerFusionMainGoesStraightToPurchase() {
        FusionMain main = FusionMain.getInstance();
        // Forces the path without the manager; restored in finally because FusionMain is a shared
        // singleton.
        ReflectionHelpers.setField(main, "hasManager", false);
        try {
            int juhe = logs("Juhe").size();
            // Without the manager, initApplication adds no Juhe log line.
            main.initApplication(RuntimeEnvironment.getApplication());
            assertEquals(juhe, logs("Juhe").size());

            main.init(null, "7001", "8162808", "170805", new Events());
            assertEquals(Arrays.asList("1 {result=100}"), events);
            // platform=1000 is the value FusionZY passes to Purchase.init.
            assertTrue(logs("AlipaySDK").contains("initFromActivity cp_id=7001 channel_id=8162808 app_id=170805 platform=1000"));

            events.clear();
            Purchase.setOrderAnswer(101, "2");
            // On this path, 101 with type "2" is reported as unpaid (event 2), unlike FusionSDK,
            // and 297 is still cancelled (event 3).
            main.order(null, "17080501", "exdata", new Events());
            Purchase.setOrderAnswer(297, "");
            main.order(null, "17080501", "exdata", new Events());
            assertEquals(Arrays.asList("2 {result=unpaid}", "3 null"), events);
        } finally {
            ReflectionHelpers.setField(main, "hasManager", true);
        }
    }
}
