/*
 * Robolectric tests of the whole path the game uses: app start, activity start with its init
 * delayed four seconds, payment through to the Unity result, platform settings, new intents, user
 * calls, and calls made before any plugin exists. Purchase.setOrderAnswer scripts the billing
 * answer for each test. Results are checked through the log lines Game.logs collects per tag.
 */
package com.fendeno;

import static com.ym.sdk.Game.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fendeno.other.SpecialSetparams;
import com.isdkiap.Purchase;
import com.ym.sdk.Game;
import com.ym.sdk.YMSDK;
import com.ym.sdk.jinshan.JinShanPay;
import com.ym.sdk.jinshan.JinShanSDK;
import com.ym.sdk.jinshan.JinShanUser;
import com.ym.sdk.plugins.PayParams;
import com.ym.sdk.plugins.YMPay;
import com.ym.sdk.plugins.YMUser;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The jobs as the game meets them: the app and its activity built from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    /**
     * The Unity tag logs each UnitySendMessage as object.method(message); these are the lines for
     * result codes 7 and 6.
     */
    private static final String UNPAID = "YMSDK.OnResult(7|下发道具失败)";
    private static final String PAID = "YMSDK.OnResult(6|下发道具成功)";

    @After
    public void unpaid() {
        // Restores the failing answer, so a paid answer scripted in one test cannot carry into the
        // next.
        Purchase.setOrderAnswer(Purchase.ORDER_FAILED, "");
    }

    @Test
    public void appStartReadsResourcesAndLcpayAndCreatesTheProxyApplication() {
        // These values are set while the manifest's application starts, before any activity
        // exists.
        assertEquals("com.ym.sdk.jinshan.JinShanApplication", YMSDK.APP_PROXY_NAME);
        assertEquals("com.ym.sdk.jinshan.JinShanPay", YMSDK.PAY_PLUGINS);
        assertEquals("006", PayParams.getInstance().getLCCode("6"));
        assertEquals("月卡", PayParams.getInstance().getProductName("6"));
        assertTrue(logs("Juhe").contains("initFormApplication com.ym.sdk"));
    }

    @Test
    public void activityStartCreatesThePluginsAndInitsTheChannelFourSecondsLater() {
        // setup runs create, start and resume; the plugins exist now, but the delayed channel init
        // has not run yet.
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        assertTrue(YMUser.getInstance().getsdkusers().get(0) instanceof JinShanUser);
        assertTrue(YMPay.getInstance().getympayPluginlist().get(0) instanceof JinShanPay);
        assertTrue(logs("AlipaySDK").isEmpty());

        // Advancing the main looper four seconds runs the delayed init; platform=1 in its log line
        // matches paychannel 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(logs("AlipaySDK").contains("initFromActivity cp_id=7001 channel_id=8162808 app_id=170805 platform=1"));
        assertEquals(1, JinShanSDK.paychannel);
    }

    @Test
    public void payReachesTheGameUnpaidThenPaid() {
        UnityPlayerActivity game = Game.start().get();
        // Index 3 becomes paycode 17080503; the default answer 102 produces the failure result and
        // no success result.
        game.pay(3);
        assertTrue(logs("Purchase").contains("order paycode=17080503 answers 102"));
        assertTrue(logs("Unity").contains(UNPAID));
        assertFalse(logs("Unity").contains(PAID));

        // Answer 101 with type "2" counts as paid, so the same index now yields the success
        // result.
        Purchase.setOrderAnswer(101, "2");
        game.pay(3);
        assertTrue(logs("Unity").contains(PAID));
    }

    @Test
    public void platformSettingsReachTheGameInBothForms() throws Exception {
        Game.start();
        // The sixth value is isJidi, which SpecialSetparams stores as isJiDi.
        YMSDK.getInstance().onPlatformSetting(0, 0, 0, 0, 0, 2, 0, 0, 0, 0, 0, 0, 0, 0);
        assertEquals(2, SpecialSetparams.isJiDi);
        assertTrue(logs("Unity").contains("PlatformSetting.SetIsUsedThirdPartyPayment(false)"));

        // The JSON form carries only isJidi; optInt supplies 0 for the other keys.
        YMSDK.getInstance().onPlatformSetting(new JSONObject().put("isJidi", 3));
        assertEquals(3, SpecialSetparams.isJiDi);
    }

    @Test
    public void newIntentReachesAlipay() {
        ActivityController<UnityPlayerActivity> game = Game.start();
        // The intent travels through the activity and YMSDK.onNewIntent to the channel, which logs
        // it under the AlipaySDK tag.
        game.newIntent(new Intent("com.ym.sdk.TEST"));
        assertTrue(logs("AlipaySDK").contains("onNewIntent Intent { act=com.ym.sdk.TEST }"));
    }

    @Test
    public void userCallsGoToTheChannelUser() {
        Game.start();
        YMUser user = YMUser.getInstance();
        assertTrue(user.getsdkusers().get(0) instanceof JinShanUser);
        // The channel user reports no login support; the calls after it only have to complete
        // without throwing.
        assertFalse(user.isSupportMethod("login"));
        user.login();
        user.SendEvent("level1", "level0", "1");
        user.CountlyLevel("1", "win");
        user.moreGame();
        user.aboutInfo();
        user.exit();
    }

    @Test
    public void callsBeforeAnyPluginIsLoadedDoNothing() {
        // Reflection builds fresh instances outside the singletons, so no plugin has been loaded
        // into them.
        YMUser user = ReflectionHelpers.callConstructor(YMUser.class);
        assertFalse(user.isSupportMethod("login"));
        user.login();
        ReflectionHelpers.callConstructor(YMPay.class).pay("3");
        // An empty Purchase log means the fresh YMPay placed no order.
        assertTrue(logs("Purchase").isEmpty());
    }
}
