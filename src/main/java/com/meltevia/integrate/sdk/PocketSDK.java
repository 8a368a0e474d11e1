/*
 * Bridges the game's integration layer to the Garena/BeeTalk platform libraries: it initializes
 * the login and payment platforms from a key/value config, starts logins per provider, turns
 * platform session, payment, bind and share callbacks into SDKHelper success or failure reports,
 * and forwards launch media tags. One lazily created instance keeps the state that its entry
 * points share: the last Activity passed in, the config, the token and open id from the last
 * successful login, the requested login way, and a media tag held back until the game reports
 * entering. The two-argument initSDK must run first, because almost every other method reads the
 * stored config. Payment and most sharing read the platform's current login session, so they
 * depend on a login having completed.
 */
package com.meltevia.integrate.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.beetalk.sdk.AuthMode;
import com.beetalk.sdk.BTLoginActivity;
import com.beetalk.sdk.GGLoginSession;
import com.beetalk.sdk.GGPhotoShare;
import com.beetalk.sdk.GGPlatform;
import com.beetalk.sdk.GGTextShare;
import com.beetalk.sdk.SDKConstants;
import com.beetalk.sdk.SessionStatus;
import com.beetalk.sdk.facebook.FBPostItem;
import com.beetalk.sdk.ndk.GGMobileGamePlatform;
import com.beetalk.sdk.ndk.ShareRet;
import com.beetalk.sdk.plugin.GGPluginCallback;
import com.beetalk.sdk.plugin.PluginResult;
import com.garena.android.push.PushClient;
import com.garena.pay.android.GGAndroidPaymentPlatform;
import com.garena.pay.android.GGPayResponseCallback;
import com.garena.pay.android.data.GGPayment;
import com.garena.pay.android.data.TransactionInfo;
import com.garena.pay.android.data.TransactionStatus;
import com.garena.pay.android.ndk.GGMobilePaymentPlatform;
import com.meltevia.integrate.bean.BindAccResult;
import com.meltevia.integrate.bean.LoginResult;
import com.meltevia.integrate.bean.PayParams;
import com.meltevia.integrate.bean.SDKConfigData;
import com.meltevia.integrate.bean.SocialParams;
import com.meltevia.integrate.bean.SubmitExtraDataParams;
import com.meltevia.integrate.helper.SDKHelper;

import java.io.ByteArrayOutputStream;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Description: 接入协议实现类（必须）
 */
public class PocketSDK implements GGLoginSession.SessionCallback {

    /**
     * Request code handed to processPayment; onActivityResult compares incoming codes with it to
     * send payment results to the payment platform instead of the login platform.
     */
    private static final int PAYREQUESTCODE = 0x1232;
    /**
     * Error code reported through socialFail whenever the platform-app installation check for a
     * share request fails.
     */
    private static final int APPISNOTINSTALL = 111111;
    /**
     * Shared instance, created on the first getInstance call and returned by every later call.
     */
    private static PocketSDK instance;
    /**
     * Last Activity handed to the two-argument initSDK, autoLogin, pay, showLogin or bindAccount;
     * the login helpers, checkInstall, updateAccSuccess, registerPush, the payment-result routing
     * and the login error toast all use it, not the Activity passed to socialPlugin.
     */
    private Activity context;
    /**
     * Config read by key: testMode, meta_thirdAppId, thirdAppKey, locale, countryCode and
     * thirdBeePostClientKey. Only the two-argument initSDK assigns it, so it is null until that
     * call.
     */
    private SDKConfigData sdkParams;
    /**
     * Auth token from the last successful login, set in onSessionProcessed; bindAccount reports it
     * as the guest token, so it stays an empty string if no login has succeeded.
     */
    private String currentToken = "";
    /**
     * Open id from the last successful login, reported by bindAccount as the guest user id; empty
     * until a login succeeds.
     */
    private String  currentUserId = "";
    /**
     * Set to true by gameEvent code 1000 and never set back to false here; onCreate uses it to
     * choose between forwarding a launch media tag now and holding it in mMediaTag.
     */
    private boolean isEnterGame = false;
    /**
     * Login type requested through showLogin (11 guest, 12 Garena, 13 Facebook, 14 BeeTalk). It
     * stays -1 until showLogin runs, is reported in every loginFail, and fills the login way when
     * the session platform is 0.
     */
    private int loginWay = -1;

    private PocketSDK() {
    }

    /**
     * Builds the instance on first use; the private constructor leaves every field at its declared
     * default.
     */
    public static PocketSDK getInstance() {
        if (instance == null) {
            instance = new PocketSDK();
        }
        return instance;
    }

    /**
     * 初始化sdk
     *
     * @param mContext
     * @param sdkParams
     */
    public void initSDK(Activity mContext, SDKConfigData sdkParams) {
        // Both fields are stored before delegating because the one-argument initSDK reads
        // sdkParams and would hit a null config otherwise.
        this.context = mContext;
        this.sdkParams = sdkParams;
        initSDK(mContext);
    }

    /**
     * 初始化sdk
     *
     * @param context
     */
    public void initSDK(Activity context) {

        // The game platform and login platform are initialized before the environment and app id
        // are set, and the payment platform is initialized last with that same app id.
        GGMobileGamePlatform.initialize(context);
        GGPlatform.initialize(context);
        GGMobileGamePlatform.GGEnableDebugLog();
        // Only a testMode value of exactly "1" selects the TEST environment; a missing key or any
        // other value, such as "0" or "true", selects PRODUCTION.
        if (sdkParams.contains("testMode") && sdkParams.getValue("testMode").equals("1")) {
            GGPlatform.GGSetEnvironment(SDKConstants.GGEnvironment.TEST);
        } else {
            GGPlatform.GGSetEnvironment(SDKConstants.GGEnvironment.PRODUCTION);
        }

        // The same meta_thirdAppId value identifies the app to the login platform here and to the
        // payment platform on the next line.
        GGPlatform.setAppId(sdkParams.getValue("meta_thirdAppId"));
        GGMobilePaymentPlatform.initialize(context, sdkParams.getValue("meta_thirdAppId"));
        // Success is reported once the calls above return; an exception thrown by any of them
        // propagates and skips this report.
        SDKHelper.initSuccess();
    }

    /**
     * Activity 回调的方法
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("PocketSDK", "****** onActivityResult");
        // Payment results come back with PAYREQUESTCODE and go to the payment platform; every
        // other code, including the Facebook login and bind request codes, goes to the login
        // platform together with the stored Activity.
        if (requestCode == PAYREQUESTCODE) {
            GGAndroidPaymentPlatform.onActivityResult(data);
        } else {
            GGPlatform.handleActivityResult(context, requestCode, resultCode, data);
        }

    }

    /**
     * Activity onNewIntent 的方法
     *
     * @param newIntent
     */
    public void onNewIntent(Intent newIntent) {
        Log.e("PocketSDK", "**********************onNewIntent");
        // A launch bundle delivered to a running Activity is forwarded at once, whatever
        // isEnterGame says; the tag may be null if the bundle lacks that key.
        Bundle bundle = newIntent.getBundleExtra("com.garena.msdk.game_launch_bundle");
        if (bundle != null) {
            String mediaTag = bundle.getString("com.garena.msdk.game_launch_media_tag");
            Log.e("PocketSDK", "onNewIntent mediaTag:" + mediaTag);
            SDKHelper.exInfoBack(mediaTag);
        } else {
            Log.e("PocketSDK", "onNewIntent: bundle is null");
        }

    }

    /**
     * Media tag captured in onCreate before the game reports entering; gameEvent code 1000
     * forwards it once and resets it to null.
     */
    private String mMediaTag;

    /**
     * Activity onCreate 中调用
     */
    public void onCreate(Activity mContext, Bundle savedInstanceState) {
        Log.e("PocketSDK", "**********************onCreate");
        // Reads the tag from the Intent that launched the Activity, the same bundle and key that
        // onNewIntent reads from later intents.
        Bundle bundle = mContext.getIntent().getBundleExtra("com.garena.msdk.game_launch_bundle");
        if (bundle != null) {
            String mediaTag = bundle.getString("com.garena.msdk.game_launch_media_tag");
            Log.e("PocketSDK", "onCreate mediaTag:" + mediaTag);
            // After the game has entered, the tag is forwarded at once; before that it is kept so
            // gameEvent can forward it when code 1000 arrives.
            if (isEnterGame) {
                SDKHelper.exInfoBack(mediaTag);
            } else {
                mMediaTag = mediaTag;
            }
        } else {
            Log.e("PocketSDK", "onCreate: bundle is null" );
        }
    }

    /**
     * 游戏自动登录调用
     */

    public void autoLogin(Activity mContext) {
        this.context = mContext;
        // Proceeds only when the platform reports a stored last-login session, then reads it back
        // as the current session to learn which provider it used.
        if (GGPlatform.getLastLoginSession(mContext)) {
            GGLoginSession session = GGLoginSession.getCurrentSession();

            // Stays -1 when the session platform is not one of 1 to 4, which sends the dispatch
            // below to the "Platform unknown" failure.
            int loginType = -1;
            if (session.getPlatform() != null) {
                // Maps the platform id to the login type used by showLogin: 1 to 12 (Garena), 2 to
                // 14 (BeeTalk), 3 to 13 (Facebook), 4 to 11 (guest). For example, a stored
                // platform 3 leads to loginByFacebook.
                switch (session.getPlatform()) {
                    case 1:
                        loginType = 12;
                        break;
                    case 2:
                        loginType = 14;
                        break;
                    case 3:
                        loginType = 13;
                        break;
                    case 4:
                        loginType = 11;
                        break;
                }
                // Replays the login through the same helper showLogin would use, so the outcome
                // arrives in onSessionProcessed; loginWay is not updated here and keeps whatever
                // showLogin last set.
                switch (loginType) {
                    case 11:
                        loginByGuest();
                        break;
                    case 12:
                        loginByGarena();
                        break;
                    case 13:
                        loginByFacebook();
                        break;
                    case 14:
                        loginByBeetalk();
                        break;
                    case -1:
                        // Reached for platform values such as 0 or 5; the failure carries
                        // loginWay, which is -1 unless showLogin ran earlier.
                        SDKHelper.loginFail(loginWay, 111101, "Platform unknown");
                }
            } else {
                SDKHelper.loginFail(loginWay, 111101, "Platform is null ");
            }
        } else {
            // No stored session exists, so the game gets a failure and can fall back to showLogin.
            SDKHelper.loginFail(loginWay, 111101, "autologin fail no last login msg");
        }
    }

    // 测试beetalk快速登录
    private void testBeetalk(Context context) {

        Intent intent = new Intent();
        intent.setClass(context, BTLoginActivity.class);
        context.startActivity(intent);
    }

    // beetalk登录调用
    private void loginByBeetalk() {
        // Each login helper builds a session with the config's app id and key, legacy auth mode
        // and one provider, initializes the platform with it, then logs in with this object as
        // callback, so the result reaches onSessionProcessed.
        GGLoginSession newSession = new GGLoginSession.Builder(context).setApplicationId(sdkParams.getValue("meta_thirdAppId")).setApplicationKey(sdkParams.getValue("thirdAppKey")).setAuthMode(AuthMode.LEGACY_ENABLED).setSessionProvider(GGLoginSession.SessionProvider.BEETALK).build();

        // The session must be passed to initialize before login is called; swapping the two lines
        // would start the login before this provider's session is installed.
        GGPlatform.initialize(newSession);
        GGPlatform.login(context, this);
    }

    // guest登录调用
    private void loginByGuest() {
        // Same steps as loginByBeetalk, with the GUEST provider.
        GGLoginSession newSession = new GGLoginSession.Builder(context).setApplicationId(sdkParams.getValue("meta_thirdAppId")).setApplicationKey(sdkParams.getValue("thirdAppKey")).setAuthMode(AuthMode.LEGACY_ENABLED).setSessionProvider(GGLoginSession.SessionProvider.GUEST).build();

        GGPlatform.initialize(newSession);
        GGPlatform.login(context, this);
    }

    // garena 登录调用
    private void loginByGarena() {
        // Same steps as loginByBeetalk, with the GARENA provider.
        GGLoginSession newSession = new GGLoginSession.Builder(context).setApplicationId(sdkParams.getValue("meta_thirdAppId")).setApplicationKey(sdkParams.getValue("thirdAppKey")).setAuthMode(AuthMode.LEGACY_ENABLED).setSessionProvider(GGLoginSession.SessionProvider.GARENA).build();

        GGPlatform.initialize(newSession);
        GGPlatform.login(context, this);
    }

    // Facebook 登录调用
    private void loginByFacebook() {
        // Besides the FACEBOOK provider, sets the default Facebook request code; that code differs
        // from PAYREQUESTCODE, so onActivityResult passes its result to the login platform.
        GGLoginSession newSession = new GGLoginSession.Builder(context).setApplicationId(sdkParams.getValue("meta_thirdAppId")).setApplicationKey(sdkParams.getValue("thirdAppKey")).setAuthMode(AuthMode.LEGACY_ENABLED).setSessionProvider(GGLoginSession.SessionProvider.FACEBOOK).setRequestCode(SDKConstants.DEFAULT_ACTIVITY_FACEBOOK_REQUEST_CODE).build();
        GGPlatform.initialize(newSession);
        GGPlatform.login(context, this);
    }

    /**
     * 提交支付信息
     *
     * @param mContext
     * @param param
     */
    public void pay(Activity mContext, final PayParams param) {
        // Only payWay 1 starts a payment; any other value returns without calling payFail or
        // paySuccess.
        this.context = mContext;

        switch (param.getPayWay()) {
            case 1:
                payByofficial(mContext, param);
                break;
            default:
                break;
        }

    }

    /**
     * 官方支付代码
     *
     * @param mContext
     * @param param
     */
    private void payByofficial(Activity mContext, final PayParams param) {
        // A non-numeric role id makes Long.parseLong below throw NumberFormatException before any
        // payment request is built.
        int roleId = 0;

        // Role ids above Integer.MAX_VALUE keep roleId at 0 instead of being parsed: "2147483648"
        // sends 0; "123" gives 123. A null role id also sends 0.
        if (param.getRoleId() != null && Long.parseLong(param.getRoleId()) - Integer.MAX_VALUE <= 0L) {
            roleId = Integer.parseInt(param.getRoleId());
        }
        GGPayment.GGPaymentBuilder builder = new GGPayment.GGPaymentBuilder();
        // Buyer id, token and platform come from the current login session, so a completed login
        // is required. The server id must parse as an int, and the currency name is taken from the
        // virtual coin type.
        builder.setAppId(sdkParams.getValue("meta_thirdAppId")).setBuyerId(GGLoginSession.getCurrentSession().getTokenValue().getOpenId()).setToken(GGLoginSession.getCurrentSession().getTokenValue().getAuthToken()).setServerId(Integer.parseInt(param.getServerId())).setRoleId(roleId).setPlatform(GGLoginSession.getCurrentSession().getPlatform()).setVirtualCurrencyName(param.getVirtualCoinType());
        Log.d("---", "payByofficial: " + param.getServerId());
        // Locale is set only when both keys exist; for example locale "en" with countryCode "US"
        // gives Locale("en", "US"). With either key missing, the builder's own locale setting is
        // left untouched.
        if (sdkParams.contains("locale") && sdkParams.contains("countryCode")) {
            builder.setLocale(new Locale(sdkParams.getValue("locale"), sdkParams.getValue("countryCode")));
        }

        // PAYREQUESTCODE is passed here so the payment result returns through onActivityResult,
        // which routes that code to GGAndroidPaymentPlatform rather than GGPlatform.
        GGAndroidPaymentPlatform.processPayment(mContext, builder.build(), new GGPayResponseCallback() {
            @Override
            public void onPaymentProcessed(TransactionStatus status, Exception exception, TransactionInfo transactionInfo) {
                // Any status whose value is at least CLOSED_WITH_ERROR's value counts as failure,
                // and every lower value counts as success, so this test depends on the numeric
                // order of TransactionStatus values.
                if (status.getValue() >= TransactionStatus.CLOSED_WITH_ERROR.getValue()) {
                    SDKHelper.payFail(param.getPayWay(), -1, exception.getMessage());
                } else {
                    // Success echoes the caller's own PayParams back; nothing from transactionInfo
                    // is passed on.
                    SDKHelper.paySuccess(param);
                }

            }
        }, PAYREQUESTCODE);
    }

    /**
     * 跳转登陆界面
     *
     * @param mContext
     * @param type
     */
    public void showLogin(Activity mContext, int type) {
        this.context = mContext;
        // loginWay is recorded before dispatch so any failure or a platform-0 success can report
        // the type the game asked for.
        this.loginWay = type;
        if (GGLoginSession.getCurrentSession() != null) {
            // Any current session is cleared first, so the login below begins from a fresh session
            // built by the chosen helper.
            GGLoginSession.clearSession();
        }
        // Types other than 11 to 14 start no login and produce no callback at all.
        switch (type) {
            case 11:
                loginByGuest();
                break;
            case 13:
                loginByFacebook();
                break;
            case 14:
                loginByBeetalk();
                break;
            case 12:
                loginByGarena();
                break;
        }
    }

    /**
     * 绑定帐号
     *
     * @param context
     * @param type
     */
    public void bindAccount(final Activity context, final int type) {
        this.context = context;
        // The provider is always FACEBOOK; type only travels into the success or failure report.
        // OBTAIN_BIND_SESSION_REQUEST_CODE is not PAYREQUESTCODE, so the result Activity routes
        // through the login platform branch of onActivityResult.
        GGLoginSession newSession = new GGLoginSession.Builder(context).setApplicationId(sdkParams.getValue("meta_thirdAppId")).setAuthMode(AuthMode.LEGACY_ENABLED).setSessionProvider(GGLoginSession.SessionProvider.FACEBOOK).setRequestCode(SDKConstants.OBTAIN_BIND_SESSION_REQUEST_CODE).setApplicationKey(sdkParams.getValue("thirdAppKey")).build();

        // The bind session is set up with initializeForBind and fetched with its own anonymous
        // callback, so bind results never pass through this class's onSessionProcessed and leave
        // currentToken and currentUserId unchanged.
        GGPlatform.initializeForBind(newSession);
        GGPlatform.GGGetSessionForBind(context, new GGLoginSession.SessionCallback() {

            @Override
            public void onSessionProcessed(GGLoginSession session, Exception error) {
                // OPENING is an intermediate state; the callback returns without reporting
                // anything.
                if (session.getSessionStatus() == SessionStatus.OPENING) {
                    Log.i("sample", "opening new session");
                    return;
                } else if (error == null) {
                    // Only TOKEN_AVAILABLE yields a result, pairing the new bind token and open id
                    // with the guest token and id stored by the last successful login, or empty
                    // strings if none.
                    if (session.getSessionStatus() == SessionStatus.TOKEN_AVAILABLE) {
                        String accessToken = session.getTokenValue().getAuthToken();
                        BindAccResult result = new BindAccResult();
                        result.setBindToken(accessToken);
                        result.setBindUserId(session.getOpenId());
                        result.setGuestToken(currentToken);
                        result.setGuestUserId(currentUserId);
                        result.setType(type);
                        SDKHelper.bindAccSuccess(result);
                    } else {
                        // Any other status without an error, such as CLOSED, reports a bind
                        // failure with code 111101.
                        SDKHelper.bindAccFail(type, 111101, "Session is Wrong!");
                    }
                } else {
                    // A non-null error reports its message with the same 111101 code used by the
                    // other bind and login failures.
                    SDKHelper.bindAccFail(type, 111101, error.getMessage());
                }

            }
        });

    }

    /**
     * 切换帐号成功，重置游客帐号
     */
    public void updateAccSuccess() {

        // Uses the stored Activity, so it relies on an earlier call having set context.
        GGPlatform.GGResetGuest(context);
        Log.e("PocketSDK", "**********************GGResetGuest");

    }

    /**
     * 退出sdk
     *
     * @param context
     */
    public void exit(Activity context) {

    }

    /**
     * 游戏事件，请对应传递相应的code
     *
     * @param mContext
     * @param submitParams
     * @param exInfo
     */
    public void gameEvent(Activity mContext, final SubmitExtraDataParams submitParams, String exInfo) {

        // Only code 1000 (entering the game) is handled; every other code is ignored.
        switch (submitParams.getCode()) {

            // 进入游戏
            case 1000: {
                isEnterGame = true;
                Log.e("PocketSDK", "**********************enterGame");
                // Forwards a media tag held back by onCreate exactly once; clearing it afterwards
                // keeps a second code 1000 from sending the tag again.
                if (mMediaTag != null) {
                    Log.e("PocketSDK", "**********************enterGame,exInfoBack");
                    SDKHelper.exInfoBack(mMediaTag);
                    mMediaTag = null;
                }
            }
            break;

        }

    }

    /**
     * 刷新角色信息
     *
     * @param mContext
     * @param param
     */
    public void submitExtraData(Activity mContext, SubmitExtraDataParams param) {

    }

    /**
     * 悬浮窗显示与否
     *
     * @param mContext
     * @param param
     */
    public void setFloatVisible(Activity mContext, boolean param) {
        // The flag is only shown in a short toast; no other state changes.
        Toast.makeText(mContext, "setFloatVisible == > " + param, Toast.LENGTH_SHORT).show();
    }

    /**
     * 游戏评价系统，可以跳转到Google play
     *
     * @param mContext
     * @param json_msg
     */
    public void openEvaluationSystem(Activity mContext, String json_msg) {

        // Builds a market: URI for this app's own package id; if no installed app handles it,
        // startActivity throws ActivityNotFoundException.
        String mAddress = "market://details?id=" + mContext.getPackageName();
        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
        marketIntent.setData(Uri.parse(mAddress));
        mContext.startActivity(marketIntent);
    }

    /**
     * 社交分享插件接口
     *
     * @param context
     * @param params
     */
    public void socialPlugin(final Activity context, final SocialParams params) {
        // Dispatches by code: 1 photo to chat, 2 photo to Buzz, 3 photo with text via the game
        // share, 4 link to chat, 5 link to Buzz, 6 photo to Facebook wall, 7 link to Facebook
        // wall, 8 Facebook invite, 9 game friends, 10 Facebook users. Other codes do nothing and
        // report nothing.
        switch (params.getCode()) {

            case 1: {
                sharePhotoToChat(context, params);
            }
            break;
            case 2: {
                sharePhotoToBuzz(context, params);
            }
            break;
            case 3: {
                sharePhotoTxtToGarena(context, params);
            }
            break;
            case 4: {
                shareLinkToChat(context, params);
            }
            break;
            case 5: {
                shareLinkToBuzz(context, params);
            }
            break;
            case 6: {
                sharePhotoToFbWall(context, params);
            }
            break;
            case 7: {
                shareLinkToFbWall(context, params);
            }
            break;
            case 8: {
                inviteFbFriends(context, params);
            }
            break;
            case 9: {
                shareToGameFriends(context, params);
            }
            break;
            case 10: {
                shareToFacebookUser(context, params);
            }
            break;

        }

    }

    /**
     * Returns true only when a current session with a non-null platform exists and, for platforms
     * 1 to 3, that platform's app is reported installed; platform 4 or 0 passes without an
     * installation check. With no session it returns false, so sharing before login reports
     * APPISNOTINSTALL.
     */
    private boolean checkInstall() {
        boolean flag = false;
        if (GGLoginSession.getCurrentSession() != null && GGLoginSession.getCurrentSession().getPlatform() != null) {
            switch (GGLoginSession.getCurrentSession().getPlatform()) {
                case 1:
                    if (!GGPlatform.GGIsPlatformInstalled(context, 1)) {
                        return flag;
                    }
                    break;
                case 2:
                    if (!GGPlatform.GGIsPlatformInstalled(context, 2)) {
                        return flag;
                    }
                    break;
                case 3:
                    if (!GGPlatform.GGIsPlatformInstalled(context, 3)) {
                        return flag;
                    }
                    break;
            }
            // Reached after a platform 1 to 3 passed its installation check, or for any other
            // platform value.
            flag = true;
        }

        return flag;

    }

    /**
     * Photo share to the chat target: the file at photoPath is decoded through PhotoUtils,
     * re-encoded as PNG bytes and sent with the app id parsed as an int, so a non-numeric
     * meta_thirdAppId throws NumberFormatException.
     */
    private void sharePhotoToChat(final Activity context, final SocialParams params) {

        boolean isInstall = checkInstall();
        if (!isInstall) {
            SDKHelper.socialFail(APPISNOTINSTALL, "App is not Install");
        } else {
            Bitmap bm = PhotoUtils.getBitmapByFilePath(params.getPhotoPath());
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();

            if (bm != null) {
                // PNG is lossless, so the quality argument of 100 does not change the output
                // bytes.
                bm.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                byte[] imageBytes = outStream.toByteArray();

                // 0: 聊天会话
                GGPhotoShare.Builder builder = new GGPhotoShare.Builder(0, imageBytes, Integer.parseInt(sdkParams.getValue("meta_thirdAppId")));
                // The message action is an empty string, and the caller's exInfo travels as the
                // message extension.
                builder.setMediaTag(params.getMediaTag());
                builder.setMessageAction("");
                builder.setMessageExt(params.getExInfo());

                // Status 0 reports success with the request's code; any other status is forwarded
                // to socialFail with the platform's message.
                GGPlatform.GGSendMediaToSession(context, builder.build(), new GGPluginCallback<PluginResult>() {

                    @Override
                    public void onPluginResult(PluginResult result) {
                        if (result.status == 0) {
                            // success
                            SDKHelper.socialSuccess(params.getCode());
                        } else {
                            SDKHelper.socialFail(result.status, result.message);
                        }
                    }
                });
            } else {
                Log.e("PocketSDK", "Photo is not found path is " + params.getPhotoPath());
                // A null Bitmap from PhotoUtils is reported as failure 110 with no platform call
                // made.
                SDKHelper.socialFail(110, "Photo is not found path");
            }
        }
    }

    /**
     * Identical to sharePhotoToChat except that the share target passed to the builder is 1
     * instead of 0.
     */
    private void sharePhotoToBuzz(final Activity context, final SocialParams params) {

        boolean isInstall = checkInstall();
        if (!isInstall) {
            SDKHelper.socialFail(APPISNOTINSTALL, "App is not Install");
        } else {
            Bitmap bm = PhotoUtils.getBitmapByFilePath(params.getPhotoPath());
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            if (bm != null) {
                bm.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                byte[] imageBytes = outStream.toByteArray();

                // 1: Buzz 会话
                GGPhotoShare.Builder builder = new GGPhotoShare.Builder(1, imageBytes, Integer.parseInt(sdkParams.getValue("meta_thirdAppId")));
                // Same tag, empty action and exInfo extension as the chat variant.
                builder.setMediaTag(params.getMediaTag());
                builder.setMessageAction("");
                builder.setMessageExt(params.getExInfo());

                GGPlatform.GGSendMediaToSession(context, builder.build(), new GGPluginCallback<PluginResult>() {

                    @Override
                    public void onPluginResult(PluginResult result) {
                        if (result.status == 0) {
                            SDKHelper.socialSuccess(params.getCode());
                        } else {
                            SDKHelper.socialFail(result.status, result.message);
                        }
                    }
                });
            } else {
                Log.e("PocketSDK", "Photo is not found path is " + params.getPhotoPath());
                SDKHelper.socialFail(110, "Photo is not found path");
            }

        }
    }

    /**
     * Sends the PNG bytes plus title, description and media tag as a GGTextShare through
     * GGSendGameToSession rather than the media-share call used by the other photo shares.
     */
    private void sharePhotoTxtToGarena(final Activity context, final SocialParams params) {
        boolean isInstall = checkInstall();
        if (!isInstall) {
            SDKHelper.socialFail(APPISNOTINSTALL, "App is not Install");
        } else {
            Bitmap bm = PhotoUtils.getBitmapByFilePath(params.getPhotoPath());
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            if (bm != null) {
                bm.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                byte[] imageBytes = outStream.toByteArray();

                GGTextShare.Builder builder = new GGTextShare.Builder(imageBytes, Integer.parseInt(sdkParams.getValue("meta_thirdAppId")));
                builder.setDesc(params.getDesc());
                builder.setMediaTag(params.getMediaTag());
                builder.setTitle(params.getTitle());

                GGPlatform.GGSendGameToSession(context, builder.build(), new GGPluginCallback<PluginResult>() {
                    @Override
                    public void onPluginResult(PluginResult result) {

                        if (result.status == 0) {
                            SDKHelper.socialSuccess(params.getCode());
                        } else {
                            SDKHelper.socialFail(result.status, result.message);
                        }
                    }
                });
            } else {
                Log.e("PocketSDK", "Photo is not found path is " + params.getPhotoPath());
                SDKHelper.socialFail(110, "Photo is not found path");
            }

        }
    }

    /**
     * No image is loaded; link fields go straight to the platform with target 0. Success is read
     * from ShareRet.flag being 0, and its desc is passed on as the failure message.
     */
    private void shareLinkToChat(Activity context, final SocialParams params) {
        boolean isInstall = checkInstall();
        if (!isInstall) {
            SDKHelper.socialFail(APPISNOTINSTALL, "App is not Install");
        } else {
            GGPlatform.GGSendLinkToSession(context, 0, params.getMediaTag(), params.getUrl(), params.getTitle(), params.getExInfo(), params.getDesc(), params.getMediaUrl(), new GGPlatform.ShareCallback() {

                @Override
                public void onPluginResult(ShareRet ret) {
                    //success
                    if (ret.flag == 0) {
                        SDKHelper.socialSuccess(params.getCode());
                    } else {
                        SDKHelper.socialFail(ret.flag, ret.desc);
                    }
                }
            });
        }
    }

    /**
     * Same as shareLinkToChat but with target 1.
     */
    private void shareLinkToBuzz(Activity context, final SocialParams params) {
        boolean isInstall = checkInstall();
        if (!isInstall) {
            SDKHelper.socialFail(APPISNOTINSTALL, "App is not Install");
        } else {
            GGPlatform.GGSendLinkToSession(context, 1, params.getMediaTag(), params.getUrl(), params.getTitle(), params.getExInfo(), params.getDesc(), params.getMediaUrl(), new GGPlatform.ShareCallback() {

                @Override
                public void onPluginResult(ShareRet ret) {
                    //success
                    if (ret.flag == 0) {
                        SDKHelper.socialSuccess(params.getCode());
                    } else {
                        SDKHelper.socialFail(ret.flag, ret.desc);
                    }
                }
            });
        }

    }

    private void sharePhotoToFbWall(final Activity context, final SocialParams params) {

        // Checks installation of platform 3 directly instead of using checkInstall, so no login
        // session is needed for Facebook wall posts.
        boolean isInstall = GGPlatform.GGIsPlatformInstalled(context, 3);
        if (!isInstall) {
            SDKHelper.socialFail(APPISNOTINSTALL, "App is not Install");
        } else {
            // The post item is built from title, exInfo, description and media URL, and the PNG
            // bytes are attached afterwards through its data field.
            FBPostItem fb = new FBPostItem(params.getTitle(), params.getExInfo(), params.getDesc(), params.getMediaUrl());
            Bitmap bm = PhotoUtils.getBitmapByFilePath(params.getPhotoPath());
            if (bm != null) {
                ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                bm.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                byte[] imageBytes = outStream.toByteArray();

                fb.data = imageBytes;
                GGPlatform.GGShareToFacebook(context, fb, new GGPluginCallback<PluginResult>() {
                    @Override
                    public void onPluginResult(PluginResult result) {

                        if (result.status == 0) {
                            SDKHelper.socialSuccess(params.getCode());
                        } else {
                            SDKHelper.socialFail(result.status, result.message);
                        }
                    }
                });

            } else {
                Log.e("PocketSDK", "Photo is not found path is " + params.getPhotoPath());
                SDKHelper.socialFail(110, "Photo is not found path");
            }

        }
    }

    private void shareLinkToFbWall(Activity context, final SocialParams params) {

        // Like the photo post, the check is for platform 3 alone; this item also carries the link
        // URL, and no image is loaded.
        boolean isInstall = GGPlatform.GGIsPlatformInstalled(context, 3);
        if (!isInstall) {
            SDKHelper.socialFail(APPISNOTINSTALL, "App is not Install");
        } else {
            FBPostItem fb = new FBPostItem(params.getTitle(), params.getExInfo(), params.getDesc(), params.getUrl(),
                    params.getMediaUrl());
            GGPlatform.GGSendLinkToFacebook(context, fb, new GGPluginCallback<PluginResult>() {

                @Override
                public void onPluginResult(PluginResult result) {
                    if (result.status == 0) {
                        SDKHelper.socialSuccess(params.getCode());
                        // success
                    } else {
                        SDKHelper.socialFail(result.status, result.message);
                    }
                }
            });
        }

    }

    private void inviteFbFriends(Activity context, final SocialParams params) {

        // Only the title and description are sent with the invitation; other params fields are not
        // read.
        boolean isInstall = GGPlatform.GGIsPlatformInstalled(context, 3);
        if (!isInstall) {
            SDKHelper.socialFail(APPISNOTINSTALL, "App is not Install");
        } else {
            GGPlatform.GGSendRequestInvitationToFacebook(context, params.getTitle(), params.getDesc(), new GGPluginCallback<PluginResult>() {
                @Override
                public void onPluginResult(PluginResult result) {
                    if (result.status == 0) {
                        SDKHelper.socialSuccess(params.getCode());
                    } else {
                        SDKHelper.socialFail(result.status, result.message);
                    }
                }
            });

        }
    }

    private void shareToGameFriends(Activity context, final SocialParams params) {
        // Uses checkInstall, so a current login session is required; the title, description, media
        // URL, exInfo, object id and friend list are passed through unchanged.
        boolean isInstall = checkInstall();
        if (!isInstall) {
            SDKHelper.socialFail(APPISNOTINSTALL, "App is not Install");
        } else {
            GGPlatform.GGSendToGameFriends(context, params.getTitle(), params.getDesc(), params.getMediaUrl(), params.getExInfo(), params.getObjectId(), params.getFriendList(), new GGPluginCallback<PluginResult>() {

                @Override
                public void onPluginResult(PluginResult result) {
                    if (result.status == 0) {
                        SDKHelper.socialSuccess(params.getCode());
                    } else {
                        SDKHelper.socialFail(result.status, result.message);
                    }
                }
            });
        }
    }

    private void shareToFacebookUser(Activity context, final SocialParams params) {
        boolean isInstall = checkInstall();
        if (!isInstall) {
            SDKHelper.socialFail(APPISNOTINSTALL, "App is not Install");
        } else {
            // A null or empty friend list is reported as failure 110 before any request goes out.
            if (params.getFriendList() == null || params.getFriendList().size() == 0) {
                Log.e("PocketSDK", "FriendList is illegal");
                SDKHelper.socialFail(110, "FriendList is illegal");

            } else {
                // One request is sent per friend id, and each callback reports success or failure
                // on its own, so the game may receive several reports. The first non-digit id
                // reports failure and returns, but requests already sent stay active: ["123",
                // "x9"] sends to 123, then fails on "x9".
                for (String item : params.getFriendList()) {
                    if (!isNumeric(item)) {
                        SDKHelper.socialFail(110, "FriendList item is illegal :" + item);
                        return;
                    }
                    // A digit-only id too long for a long, such as twenty digits, makes
                    // Long.parseLong throw NumberFormatException.
                    GGPlatform.GGSendGameRequestToFacebookUser(context, Long.parseLong(item), params.getTitle(), params.getDesc(), params.getExInfo(), new GGPluginCallback<PluginResult>() {

                        @Override
                        public void onPluginResult(PluginResult result) {
                            if (result.status == 0) {
                                SDKHelper.socialSuccess(params.getCode());
                            } else {
                                SDKHelper.socialFail(result.status, result.message);
                            }
                        }
                    });
                }

            }
        }
    }

    /**
     * Compiles the pattern on every call; a null argument makes pattern.matcher throw
     * NullPointerException.
     */
    public boolean isNumeric(String str) {
        // matches() requires the whole string to be one or more ASCII digits, so "123" passes and
        // "", "-1" or "12a" fail.
        Pattern pattern = Pattern.compile("[0-9]+");
        Matcher isNum = pattern.matcher(str);
        if (isNum.matches()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onSessionProcessed(final GGLoginSession session, final Exception error) {
        // Receives the result of every login started by the four login helpers; OPENING is
        // intermediate and ignored.
        if (session.getSessionStatus() == SessionStatus.OPENING) {
            Log.i("sample", "opening new session");
            return;
        } else if (error == null) {
            if (session.getSessionStatus() == SessionStatus.TOKEN_AVAILABLE) {
                String accessToken = session.getTokenValue().getAuthToken();
                // Kept so a later bindAccount can report this login as the guest account being
                // bound.
                currentToken = accessToken;
                currentUserId = session.getOpenId();
                LoginResult result = new LoginResult();
                result.setUserId(session.getOpenId());
                result.setToken(accessToken);
                // Success is reported only when the session has a platform; with a null platform
                // nothing is reported and push is not registered.
                if (session.getPlatform() != null) {
                    // Uses the same mapping as autoLogin; platform 0 falls back to the loginWay
                    // from showLogin, and values above 4 leave the login way unset.
                    switch (session.getPlatform()) {
                        case 1:
                            result.setLoginWay(12);
                            break;
                        case 2:
                            result.setLoginWay(14);
                            break;
                        case 3:
                            result.setLoginWay(13);
                            break;
                        case 4:
                            result.setLoginWay(11);
                            break;
                        case 0:
                            result.setLoginWay(loginWay);
                            break;
                    }
                    result.setExInfo("");
                    // Push registration runs right after the success report, while the session
                    // still has status TOKEN_AVAILABLE.
                    SDKHelper.loginSuccess(result);

                    //注册推送服务，当用户登录成功后调用
                    registerPush();
                }

            } else if (session.getSessionStatus() == SessionStatus.CLOSED_WITH_ERROR || session.getSessionStatus() == SessionStatus.CLOSED) {
                // With only a default branch, every error code clears the session and reports the
                // same "closed with error" failure. Statuses other than OPENING, TOKEN_AVAILABLE,
                // CLOSED and CLOSED_WITH_ERROR report nothing.
                switch (session.getErrorCode()) {
                    default:
                        GGLoginSession.clearSession();
                        SDKHelper.loginFail(loginWay, 111101, "closed with error");
                }
            }

        } else {
            // 登录过程中出现的异常，此时会话尚未建立
            SDKHelper.loginFail(loginWay, 111101, "Exception!!");

            // The toast uses the stored Activity and shows the error's message after the failure
            // has been reported.
            Toast.makeText(context, "Exception" + error.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void registerPush() {
        // The app id must parse as an Integer; Integer.valueOf throws NumberFormatException
        // otherwise. The key comes from thirdBeePostClientKey.
        PushClient.PushRequestBuilder builder = new PushClient.PushRequestBuilder();
        builder.setAppId(Integer.valueOf(sdkParams.getValue("meta_thirdAppId")))
                .setAppKey(sdkParams.getValue("thirdBeePostClientKey"));
        GGLoginSession currentSession = GGLoginSession.getCurrentSession();
        // The account is attached only when a current session with an available token exists;
        // otherwise registration goes ahead without an account.
        if(currentSession != null) {
            if (currentSession.getSessionStatus() == SessionStatus.TOKEN_AVAILABLE) {
                builder.setAccount(currentSession.getOpenId());
            }
        }
        GGPlatform.GGPushRegister(context, builder.build());
    }



    /**
     * Returns the config stored by the two-argument initSDK, or null before that call.
     */
    public SDKConfigData getSdkParams() {
        return sdkParams;
    }

}
