/*
 * Tests SpecialPay, SpecialSetparams and TelephoneUtils without starting YMSDK. A Named activity
 * makes app_name return a chosen game name. The live YMPay plugin list is swapped for two
 * recording Pay plugins, "first" and "JinShanPay", so each test sees which plugin got which index.
 * ShadowTelephonyManager sets the SIM operator and state. The static switches are reset before
 * each test, and the real plugins are put back after it.
 */
package com.fendeno.other;

import static com.ym.sdk.Game.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.telephony.TelephonyManager;

import com.fendeno.UnityPlayerActivity;
import com.ym.sdk.R;
import com.ym.sdk.plugins.YMPay;
import com.ym.sdk.utils.IPay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTelephonyManager;

/** The per-game rules, for games named through the Activity handed in. */
@RunWith(RobolectricTestRunner.class)
public class SpecialRulesTest {
    /**
     * Static because the static nested Pay class writes to it; pay() clears it for each call.
     */
    private static final List<String> paid = new ArrayList<String>();
    private List<IPay> plugins;
    private List<IPay> saved;
    private Named game;

    /** An activity whose app_name is the game's name. */
    public static class Named extends Activity {
        /**
         * Read each time getString runs, so changing it switches the game without rebuilding the
         * resources.
         */
        String name;
        Resources resources;

        @Override
        public Resources getResources() {
            // Built once and cached, so every later getString call goes through the same wrapper.
            if (resources == null) {
                Resources base = super.getResources();
                resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        // Only app_name is replaced; every other string comes from the real
                        // resources.
                        return id == R.string.app_name ? name : super.getString(id);
                    }
                };
            }
            return resources;
        }
    }

    /** A pay plugin that records what it is asked to pay; its name is what getPayerNum matches. */
    static class Pay implements IPay {
        final String name;

        Pay(String name) {
            this.name = name;
        }

        public void pay(String index) {
            // Records entries such as "first:4", which the tests compare as lists in call order.
            paid.add(name + ":" + index);
        }

        public String toString() {
            return name;
        }
    }

    @Before
    public void setUp() {
        // get() creates the activity without lifecycle calls, so its onCreate never starts YMSDK.
        game = Robolectric.buildActivity(Named.class).get();
        YMPay.getInstance().init();
        plugins = YMPay.getInstance().getympayPluginlist();
        // Keeps a copy of the real plugins for tearDown.
        saved = new ArrayList<IPay>(plugins);
        // Edited in place because YMPay keeps this same list object, so the rules see the two
        // recording plugins.
        plugins.clear();
        plugins.add(new Pay("first"));
        plugins.add(new Pay("JinShanPay"));
        paid.clear();
        // These are static, so each test resets them instead of inheriting the last test's values.
        SpecialSetparams.isJiDi = 0;
        UnityPlayerActivity.jinshanpaycode = 100;
        UnityPlayerActivity.UnityPlayerActivity_isjidi = 0;
    }

    @After
    public void tearDown() {
        // Puts the real plugins back into the shared list.
        plugins.clear();
        plugins.addAll(saved);
    }

    private ShadowTelephonyManager phone() {
        // The shadow of the activity's own TelephonyManager, which is what the rules read for the
        // SIM operator and state.
        return shadowOf((TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE));
    }

    private List<String> pay(String name, int... indexes) {
        game.name = name;
        paid.clear();
        for (int index : indexes) {
            // false means the rule paid the index itself and the caller must not pay again.
            assertFalse(SpecialPay.SpecialGame(game, index));
        }
        return paid;
    }

    @Test
    public void forwardRushPaysOneLessAboveTwoOffChinaMobile() {
        // With the default operator, index 2 stays 2 and 5 is paid as 4; on a 46000 SIM, 5 stays
        // 5.
        assertEquals(Arrays.asList("first:2", "first:4"), pay("热血奥特超人向前冲", 2, 5));
        phone().setSimOperator("46000");
        assertEquals(Arrays.asList("first:5"), pay("热血奥特超人向前冲", 5));
    }

    @Test
    public void fightingShiftsFromTwoByOperatorSimAndJiDi() {
        // Traced from index 2: a 46003 SIM gives 1, a 46001 SIM gives 3, isJiDi 2 gives 1, and an
        // absent SIM gives 1; index 1 on 46003 stays 1.
        phone().setSimOperator("46003");
        assertEquals(Arrays.asList("first:1", "first:1"), pay("热血奥特超人格斗", 1, 2));
        phone().setSimOperator("46001");
        assertEquals(Arrays.asList("first:3"), pay("热血奥特超人格斗", 2));
        SpecialSetparams.isJiDi = 2;
        assertEquals(Arrays.asList("first:1"), pay("热血奥特超人格斗", 2));
        SpecialSetparams.isJiDi = 0;
        phone().setSimState(TelephonyManager.SIM_STATE_ABSENT);
        assertEquals(Arrays.asList("first:1"), pay("热血奥特超人格斗", 2));
    }

    @Test
    public void zombiesPaysFromAThousandThroughTheLastPlugin() {
        // 999 goes to the first plugin, and 1000 goes unchanged to the last one.
        assertEquals(Arrays.asList("first:999", "JinShanPay:1000"), pay("奥特超人大战僵尸", 999, 1000));
    }

    @Test
    public void parkourPaysFromTwelveThroughJinShanWithItsCode() {
        // 11 goes to the first plugin, and 12 goes to JinShanPay as 117.
        assertEquals(Arrays.asList("first:11", "JinShanPay:117"), pay("热血奥特超人跑酷", 11, 12));
    }

    @Test
    public void braveryPaysZeroAndFromSeventeenThroughJinShan() {
        // 0 becomes 117 and 18 becomes 118, both through JinShanPay; 16 stays on the first plugin.
        assertEquals(Arrays.asList("JinShanPay:117", "first:16", "JinShanPay:118"), pay("奥特超人勇闯关", 0, 16, 18));
    }

    @Test
    public void racerPaysEighteenForSeventeenOnChinaMobileJiDi() {
        // With isjidi 1, a 46000 SIM and the name ending in HD, 17 is paid as 18 and 16 is
        // unchanged; with isjidi 0, 17 stays 17.
        phone().setSimOperator("46000");
        UnityPlayerActivity.UnityPlayerActivity_isjidi = 1;
        assertEquals(Arrays.asList("first:18", "first:16"), pay("猪猪侠之传奇车神HD", 17, 16));
        UnityPlayerActivity.UnityPlayerActivity_isjidi = 0;
        assertEquals(Arrays.asList("first:17"), pay("猪猪侠之传奇车神", 17));
    }

    @Test
    public void anotherGameIsLeftToTheCaller() {
        game.name = "热血奥特超人骑士联赛";
        // true with nothing recorded: this game has no rule, so paying is left to the caller.
        assertTrue(SpecialPay.SpecialGame(game, 3));
        assertTrue(paid.isEmpty());
    }

    @Test
    public void settingsSendEachGamesMessage() {
        game.name = "猪猪侠之传奇车神";
        UnityPlayerActivity.UnityPlayerActivity_isjidi = 1;
        // isJidi 2 is stored, and no Unity message is sent.
        SpecialSetparams.SpecialGame(game, 0, 0, 0, 0, 0, 2, 0, 0, 0, 0, 0, 0, 0, 0);
        assertEquals(2, SpecialSetparams.isJiDi);
        assertTrue(logs("Unity").isEmpty());
        phone().setSimOperator("46000");
        // Across these four calls, exactly the three messages asserted below appear, in that
        // order.
        SpecialSetparams.SpecialGame(game, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        game.name = "奥特超人大战僵尸HD";
        SpecialSetparams.SpecialGame(game, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        game.name = "热血奥特超人骑士联赛";
        SpecialSetparams.SpecialGame(game, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        game.name = "热血奥特超人跑酷";
        SpecialSetparams.SpecialGame(game, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        assertEquals(Arrays.asList("PlatformSetting.SetIsMiGuPay(true)",
                "PlatformSetting.SetIsUsedThirdPartyPayment(false)",
                "PlatformSetting.SetIsShowedMonthCardGift(false)"), logs("Unity"));
    }

    @Test
    public void providerTypeFollowsTheSimOperator() {
        // "310260" is not one of the listed codes, so it maps to 0.
        String[] operators = {"46007", "46009", "46011", "310260"};
        int[] types = {1, 2, 3, 0};
        for (int i = 0; i < operators.length; i++) {
            phone().setSimOperator(operators[i]);
            // The operator code is the assert message, so a failure names the code that
            // mismatched.
            assertEquals(operators[i], types[i], TelephoneUtils.getProvidersType(game));
        }
    }
}
