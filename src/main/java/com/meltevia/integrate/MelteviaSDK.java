/*
 * Static bridge between the game and the channel SDK. Manifest meta-data read in
 * applicationOnCreate becomes the SDKConfigData that initSDK later passes on, and
 * launchActivityOnCreate stores the activity that onBackPressed exits with. Calls that expect a
 * result first put the game's callback into SDKHelper's static slot and then forward to
 * PocketSDK.getInstance(), so the result can reach the game later through SDKHelper. The entry
 * points the channel lacks never touch PocketSDK and answer on the caller's thread before
 * returning. applicationOnCreate must run before initSDK, and launchActivityOnCreate before
 * onBackPressed, since each reads a static field the other sets.
 */
package com.meltevia.integrate;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.meltevia.integrate.bean.AchievementParams;
import com.meltevia.integrate.bean.CustomerServiceParam;
import com.meltevia.integrate.bean.PayParams;
import com.meltevia.integrate.bean.SDKConfigData;
import com.meltevia.integrate.bean.SocialParams;
import com.meltevia.integrate.bean.SubmitExtraDataParams;
import com.meltevia.integrate.callback.BindAccCallBack;
import com.meltevia.integrate.callback.GameInitCallBack;
import com.meltevia.integrate.callback.GameLoginCallBack;
import com.meltevia.integrate.callback.GamePayCallBack;
import com.meltevia.integrate.callback.OpenAchievementSystemCallback;
import com.meltevia.integrate.callback.OpenCustomerServiceCallback;
import com.meltevia.integrate.callback.OpenEvaluationSystemCallback;
import com.meltevia.integrate.callback.OpenPersonalCenterCallback;
import com.meltevia.integrate.callback.SocialCallBack;
import com.meltevia.integrate.callback.UnBindAccCallback;
import com.meltevia.integrate.helper.SDKHelper;
import com.meltevia.integrate.sdk.PocketSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * The game's entry point to the SDK. Each call is handed to the channel, PocketSDK, after the
 * caller's callback is registered with SDKHelper.
 */
public class MelteviaSDK {

    /**
     * Error code of the entry points this channel does not offer.
     */
    private static final int NOT_SUPPORTED = -1;
    /**
     * Assigned only by applicationOnCreate and shared by every later call, so it stays null until
     * that method has run.
     */
    private static SDKConfigData configData;
    /**
     * The launch activity from launchActivityOnCreate; onBackPressed exits with this one, not with
     * whichever activity is on screen when back is pressed.
     */
    private static Activity activity;

    /**
     * Loads every manifest meta-data entry of the application, its value as a string.
     */
    public static void applicationOnCreate(Application application) {
        Map<String, String> values = new HashMap<>();
        try {
            // GET_META_DATA is needed for metaData to be filled in; even then it is null when the
            // manifest has no entries, hence the check below.
            Bundle metaData = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null) {
                for (String key : metaData.keySet()) {
                    // Values of any type become strings, so an integer entry 100047 is stored as
                    // "100047" and read back as that string through getValue.
                    values.put(key, String.valueOf(metaData.get(key)));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is only logged; the config is then built from the empty map, so
            // getValue returns null for every key.
            Log.e("MelteviaSDK", "applicationOnCreate: " + e.getMessage());
        }
        configData = new SDKConfigData(values);
    }

    /**
     * Returns the shared config built by applicationOnCreate, or null if that has not run yet.
     */
    public static SDKConfigData getConfigData(Activity mContext) {
        return configData;
    }

    public static void launchActivityOnCreate(Activity mContext, Bundle savedInstanceState) {
        activity = mContext;
    }

    public static void onCreate(Activity mContext, Bundle savedInstanceState) {
        PocketSDK.getInstance().onCreate(mContext, savedInstanceState);
    }

    public static void initSDK(Activity mContext, GameInitCallBack callBack) {
        // The callback is stored before the channel starts, so an init result reported while
        // initSDK is still running already finds it.
        SDKHelper.setInitCallBack(callBack);
        PocketSDK.getInstance().initSDK(mContext, configData);
    }

    public static void onBackPressed() {
        // AppStartTest expects the screen to stay open after a back press, leaving any exit to the
        // channel.
        PocketSDK.getInstance().exit(activity);
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every request code is forwarded; PayTest expects the channel to send 0x1232 to payment
        // and other codes, such as 7, to the platform.
        PocketSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public static void showLogin(Activity mContext, int type, GameLoginCallBack callBack) {
        SDKHelper.setLoginCallBack(callBack);
        PocketSDK.getInstance().showLogin(mContext, type);
    }

    public static void autoLogin(Activity mContext, GameLoginCallBack callBack) {
        SDKHelper.setLoginCallBack(callBack);
        PocketSDK.getInstance().autoLogin(mContext);
    }

    public static void pay(Activity mContext, PayParams params, GamePayCallBack callBack) {
        SDKHelper.setPayCallBack(callBack);
        PocketSDK.getInstance().pay(mContext, params);
    }

    public static void bindAccount(Activity mContext, int type, BindAccCallBack callBack) {
        SDKHelper.setBindAccCallBack(callBack);
        PocketSDK.getInstance().bindAccount(mContext, type);
    }

    public static void socialPlugin(Activity mContext, SocialParams params, SocialCallBack callBack) {
        SDKHelper.setSocialCallBack(callBack);
        PocketSDK.getInstance().socialPlugin(mContext, params);
    }

    public static void gameEvent(Activity mContext, SubmitExtraDataParams params, String exInfo) {
        // No callback is stored here; MelteviaSDKTest expects an event with code 1000 to deliver
        // the held launch media tag through the init callback's exInfoBack, so initSDK must have
        // run first.
        PocketSDK.getInstance().gameEvent(mContext, params, exInfo);
    }

    public static void openEvaluationSystem(Activity mContext, String jsonMsg, OpenEvaluationSystemCallback callback) {
        PocketSDK.getInstance().openEvaluationSystem(mContext, jsonMsg);
        // Reports code 0 and an empty message right after the forward, without waiting for the
        // channel to answer.
        callback.openEvaluationSystemBack(0, "");
    }

    // PocketSDK offers no achievement, personal centre, customer service or unbind, so these
    // answer at once with NOT_SUPPORTED.
    public static void openAchievementSystem(Activity mContext, AchievementParams params, OpenAchievementSystemCallback callback) {
        // Answers with type 0, before this method returns.
        callback.openAchievementSystemBack(0, NOT_SUPPORTED, "openAchievementSystem is not offered by this channel");
    }

    public static void openPersonalCenter(Activity mContext, String jsonMsg, OpenPersonalCenterCallback callback) {
        callback.openPersonalCenterBack(NOT_SUPPORTED, "openPersonalCenter is not offered by this channel");
    }

    public static void openCustomerService(Activity mContext, CustomerServiceParam params, OpenCustomerServiceCallback callback) {
        callback.openCustomerServiceBack(0, NOT_SUPPORTED, "openCustomerService is not offered by this channel");
    }

    public static void unBindAccount(Activity mContext, int type, UnBindAccCallback callback) {
        callback.unBindFail(type, NOT_SUPPORTED, "unBindAccount is not offered by this channel");
    }
}
