/*
 * Robolectric tests of MelteviaSDK entry points that need no login: the launch media tag, the
 * entry points the channel lacks, and the rate button. launch builds the intent the activity is
 * started with, nesting the media tag inside a bundle extra.
 */
package com.meltevia.integrate.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.meltevia.integrate.MelteviaSDK;
import com.meltevia.integrate.bean.AchievementParams;
import com.meltevia.integrate.bean.CustomerServiceParam;
import com.meltevia.integrate.bean.SubmitExtraDataParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MelteviaSDKTest {

    private final Recorder recorder = new Recorder();

    @Test
    public void launchMediaTagIsHeldUntilEnterGameAndDeliveredOnce() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch("tag-a")).setup().get();
        // Registers the recorder as the init callback, so exInfoBack becomes visible in
        // recorder.calls.
        MelteviaSDK.initSDK(activity, recorder);
        SubmitExtraDataParams event = new SubmitExtraDataParams();
        // A fresh SubmitExtraDataParams has code 0, which is not the enter-game event, so only
        // initSuccess may be recorded at this point.
        MelteviaSDK.gameEvent(activity, event, "");
        assertEquals(Arrays.asList("initSuccess"), recorder.calls);

        event.setCode(1000);
        MelteviaSDK.gameEvent(activity, event, "");
        // A second enter-game event must not deliver tag-a again, while a new intent carrying
        // tag-b is delivered straight away once the game has been entered.
        MelteviaSDK.gameEvent(activity, event, "");
        PocketSDK.getInstance().onNewIntent(launch("tag-b"));
        assertEquals(Arrays.asList("initSuccess", "exInfoBack tag-a", "exInfoBack tag-b"), recorder.calls);
    }

    @Test
    public void entryPointsThisChannelLacksAnswerThroughTheirCallbacks() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MelteviaSDK.openAchievementSystem(activity, new AchievementParams(), recorder);
        MelteviaSDK.openPersonalCenter(activity, "", recorder);
        MelteviaSDK.openCustomerService(activity, new CustomerServiceParam(), recorder);
        MelteviaSDK.unBindAccount(activity, 7, recorder);

        // Expects, in call order, each stub's message with NOT_SUPPORTED as -1, and unBindFail
        // also echoing the type 7 that was passed in.
        assertEquals(Arrays.asList(
                "openAchievementSystemBack -1 openAchievementSystem is not offered by this channel",
                "openPersonalCenterBack -1 openPersonalCenter is not offered by this channel",
                "openCustomerServiceBack -1 openCustomerService is not offered by this channel",
                "unBindFail 7 -1 unBindAccount is not offered by this channel"), recorder.calls);
    }

    @Test
    public void rateButtonOpensTheStorePageOfThisApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click must start an ACTION_VIEW intent for the store page of this app's own package.
        Recorder.click(activity, "parise");

        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.renlara.garena_google", market.getDataString());
    }

    /**
     * The tag sits inside a bundle extra, not directly on the intent, so both keys are needed for
     * the channel to find it.
     */
    private static Intent launch(String mediaTag) {
        Bundle bundle = new Bundle();
        bundle.putString("com.garena.msdk.game_launch_media_tag", mediaTag);
        return new Intent().putExtra("com.garena.msdk.game_launch_bundle", bundle);
    }
}
