// Stand-in for the Garena platform SDK (sign-in, share, push), which cannot be had here; not the real library.
package com.beetalk.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.beetalk.sdk.facebook.FBPostItem;
import com.beetalk.sdk.ndk.ShareRet;
import com.beetalk.sdk.plugin.GGPluginCallback;
import com.beetalk.sdk.plugin.PluginResult;
import com.garena.android.push.PushClient;

import java.util.List;

/**
 * Logins and binds open at once (see GGLoginSession); shares reach no one and answer success;
 * set-up and push registration are logged under the tag GGPlatform.
 */
public class GGPlatform {

    private static final String TAG = "GGPlatform";
    private static GGLoginSession loginSession;
    private static GGLoginSession bindSession;

    public interface ShareCallback {
        void onPluginResult(ShareRet ret);
    }

    public static void initialize(Context context) {
        Log.i(TAG, "initialize " + context.getPackageName());
    }

    public static void initialize(GGLoginSession session) {
        loginSession = session;
    }

    public static void initializeForBind(GGLoginSession session) {
        bindSession = session;
    }

    public static void GGSetEnvironment(SDKConstants.GGEnvironment environment) {
        Log.i(TAG, "environment " + environment);
    }

    public static void setAppId(String appId) {
        Log.i(TAG, "app id " + appId);
    }

    public static void login(Context context, GGLoginSession.SessionCallback callback) {
        loginSession.open(context);
        if (loginSession.getSessionStatus() == SessionStatus.TOKEN_AVAILABLE) {
            loginSession.makeCurrent(context);
        }
        callback.onSessionProcessed(loginSession, null);
    }

    public static boolean getLastLoginSession(Context context) {
        return GGLoginSession.restoreLast(context);
    }

    public static void GGGetSessionForBind(Activity context, GGLoginSession.SessionCallback callback) {
        bindSession.open(context);
        callback.onSessionProcessed(bindSession, null);
    }

    public static void GGResetGuest(Context context) {
        GGLoginSession.resetGuest(context);
    }

    public static void handleActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "handleActivityResult " + requestCode);
    }

    /**
     * Whether the app of platform 1 (Garena), 2 (BeeTalk) or 3 (Facebook) is installed.
     */
    public static boolean GGIsPlatformInstalled(Context context, int platform) {
        String[] packages = {"com.garena.app", "com.beetalk.app", "com.facebook.katana"};
        if (platform < 1 || platform > packages.length) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packages[platform - 1], 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void GGPushRegister(Context context, PushClient.PushRequest request) {
        Log.i(TAG, "push register app " + request.appId + " key " + request.appKey + " account " + request.account);
    }

    public static void GGSendMediaToSession(Activity context, GGPhotoShare share, GGPluginCallback<PluginResult> callback) {
        Log.i(TAG, "media to session " + share.target + ": " + share.image.length + " bytes, tag " + share.mediaTag);
        callback.onPluginResult(sent());
    }

    public static void GGSendGameToSession(Activity context, GGTextShare share, GGPluginCallback<PluginResult> callback) {
        Log.i(TAG, "game to session: " + share.title + ", " + share.image.length + " bytes");
        callback.onPluginResult(sent());
    }

    public static void GGSendLinkToSession(Activity context, int target, String mediaTag, String url, String title, String exInfo, String desc, String mediaUrl, ShareCallback callback) {
        Log.i(TAG, "link to session " + target + ": " + url);
        callback.onPluginResult(new ShareRet());
    }

    public static void GGShareToFacebook(Activity context, FBPostItem item, GGPluginCallback<PluginResult> callback) {
        Log.i(TAG, "photo to Facebook: " + item.title + ", " + item.data.length + " bytes");
        callback.onPluginResult(sent());
    }

    public static void GGSendLinkToFacebook(Activity context, FBPostItem item, GGPluginCallback<PluginResult> callback) {
        Log.i(TAG, "link to Facebook: " + item.title);
        callback.onPluginResult(sent());
    }

    public static void GGSendRequestInvitationToFacebook(Activity context, String title, String desc, GGPluginCallback<PluginResult> callback) {
        Log.i(TAG, "Facebook invitation: " + title);
        callback.onPluginResult(sent());
    }

    public static void GGSendToGameFriends(Activity context, String title, String desc, String mediaUrl, String exInfo, String objectId, List<String> friends, GGPluginCallback<PluginResult> callback) {
        Log.i(TAG, "to game friends " + friends + ": " + title);
        callback.onPluginResult(sent());
    }

    public static void GGSendGameRequestToFacebookUser(Activity context, long userId, String title, String desc, String exInfo, GGPluginCallback<PluginResult> callback) {
        Log.i(TAG, "game request to Facebook user " + userId + ": " + title);
        callback.onPluginResult(sent());
    }

    private static PluginResult sent() {
        PluginResult result = new PluginResult();
        result.message = "sent";
        return result;
    }
}
