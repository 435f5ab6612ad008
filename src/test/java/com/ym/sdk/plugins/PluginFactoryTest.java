/*
 * Checks that PluginFactory's loaders fill its plugin table, the application proxy name and the
 * pay parameters from the config files shipped in the test app's assets. It also checks that
 * asking for the analytics plugin type yields null.
 */
package com.ym.sdk.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.ym.sdk.YMSDK;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The config loaders, each reading the file that ships in assets. */
@RunWith(RobolectricTestRunner.class)
public class PluginFactoryTest {

    @Test
    public void configLoadersReadTheShippedFiles() {
        Application app = RuntimeEnvironment.getApplication();
        PluginFactory factory = PluginFactory.getInstance();
        Map<Integer, ?> supported = ReflectionHelpers.getField(factory, "supportedPlugins");
        // Emptying the private map first means the lists asserted below can only come from this
        // loadPluginInfo call.
        supported.clear();
        factory.loadPluginInfo(app);
        assertEquals(Arrays.asList("com.ym.sdk.jinshan.JinShanUser"), supported.get(1));
        assertEquals(Arrays.asList("com.ym.sdk.jinshan.JinShanPay"), supported.get(2));

        // A sentinel value, so the next assertion proves that loadPluginInfoExt overwrote the
        // proxy name.
        YMSDK.APP_PROXY_NAME = "000";
        factory.loadPluginInfoExt(app);
        assertEquals("com.ym.sdk.jinshan.JinShanApplication", YMSDK.APP_PROXY_NAME);

        PayParams params = factory.getPayParams(app);
        // Pay parameters are looked up by string keys such as "3".
        assertEquals("003", params.getLCCode("3"));
        assertEquals("003", params.getLCAndGameUniCode("3"));
        assertEquals("钻石礼包", params.getProductName("3"));
        assertEquals("奥特超人大战僵尸", params.getcomandappNameinSDK_LC("6"));
    }

    @Test
    public void unsupportedPluginTypeGivesNull() {
        assertNull(PluginFactory.getInstance().initPlugin(YMSDK.TYPE_ANALITICS));
    }
}
