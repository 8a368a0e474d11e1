/*
 * Robolectric tests of what a freshly set-up MainActivity leaves behind: its window flags, the
 * init toast, the config read from meta-data and the lines the platform stubs record, which
 * Recorder.logs returns per tag. The expected config values are the ones the test build supplies.
 */
package com.meltevia.integrate.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Window;
import android.view.WindowManager;

import com.meltevia.integrate.MelteviaSDK;
import com.meltevia.integrate.bean.SDKConfigData;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void screenOpensFullscreenWithoutTitleAndInitialisesInTestMode() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals("初始化成功！", ShadowToast.getTextOfLatestToast());
        SDKConfigData config = MelteviaSDK.getConfigData(activity);
        assertEquals("100047", config.getValue("meta_thirdAppId"));
        assertEquals("test_app_key", config.getValue("thirdAppKey"));
        // TEST is what a config with testMode "1" selects; the next test checks that "0" or no key
        // at all gives PRODUCTION.
        assertTrue(Recorder.logs("GGPlatform").contains("environment TEST\napp id 100047\n"));
        assertTrue(Recorder.logs("GGMobilePaymentPlatform").contains("initialize app 100047"));
    }

    @Test
    public void testModeOtherThanOneOrAbsentSelectsProduction() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Map<String, String> values = new HashMap<>();
        values.put("meta_thirdAppId", "100047");
        values.put("testMode", "0");
        // Each initSDK call logs an initialize line followed by an environment and an app id line,
        // which is why the expected tail holds two such blocks with the second call's initialize
        // line between them.
        PocketSDK.getInstance().initSDK(activity, new SDKConfigData(values));
        // Reusing the map is fine, because SDKConfigData copies it in its constructor, so removing
        // the key here leaves the first config as it was.
        values.remove("testMode");
        PocketSDK.getInstance().initSDK(activity, new SDKConfigData(values));

        assertTrue(Recorder.logs("GGPlatform").endsWith("environment PRODUCTION\napp id 100047\n"
                + "initialize com.renlara.garena_google\nenvironment PRODUCTION\napp id 100047\n"));
    }

    @Test
    public void inviteSerialisesTheConfig() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // testMode comes back as the string "1", not a number, because applicationOnCreate stored
        // String.valueOf of each meta-data value.
        Recorder.click(activity, "invite");

        JSONObject json = new JSONObject(MelteviaSDK.getConfigData(activity).toJsonString());
        assertEquals("100047", json.getString("meta_thirdAppId"));
        assertEquals("test_app_key", json.getString("thirdAppKey"));
        assertEquals("test_push_key", json.getString("thirdBeePostClientKey"));
        assertEquals("1", json.getString("testMode"));
        assertEquals("en", json.getString("locale"));
        assertEquals("SG", json.getString("countryCode"));
    }

    @Test
    public void backGoesToTheSdkAndTheScreenStays() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The test expects the back press to leave the activity running rather than finishing it.
        activity.onBackPressed();

        assertFalse(activity.isFinishing());
    }
}
