/*
 * Holds one game callback per kind of call in static fields, which MelteviaSDK sets just before it
 * forwards to PocketSDK, so results can be relayed later without the game's objects being passed
 * along. The fields are shared by all callers, so two overlapping calls of the same kind both
 * report to the callback stored second. Each relay calls its callback directly, so the matching
 * setter must have run before a result arrives. Evaluation, achievement, personal centre, customer
 * service and unbind have no slot here; MelteviaSDK answers those itself.
 */
package com.meltevia.integrate.helper;

import com.meltevia.integrate.bean.BindAccResult;
import com.meltevia.integrate.bean.LoginResult;
import com.meltevia.integrate.bean.PayParams;
import com.meltevia.integrate.callback.BindAccCallBack;
import com.meltevia.integrate.callback.GameInitCallBack;
import com.meltevia.integrate.callback.GameLoginCallBack;
import com.meltevia.integrate.callback.GamePayCallBack;
import com.meltevia.integrate.callback.SocialCallBack;

/**
 * Hands each result the channel reports to the callback that MelteviaSDK registered for that kind
 * of call. A later registration replaces the earlier one.
 */
public class SDKHelper {

    private static GameInitCallBack initCallBack;
    private static GameLoginCallBack loginCallBack;
    private static GamePayCallBack payCallBack;
    private static BindAccCallBack bindAccCallBack;
    private static SocialCallBack socialCallBack;

    public static void setInitCallBack(GameInitCallBack callBack) {
        initCallBack = callBack;
    }

    public static void setLoginCallBack(GameLoginCallBack callBack) {
        loginCallBack = callBack;
    }

    public static void setPayCallBack(GamePayCallBack callBack) {
        payCallBack = callBack;
    }

    public static void setBindAccCallBack(BindAccCallBack callBack) {
        bindAccCallBack = callBack;
    }

    public static void setSocialCallBack(SocialCallBack callBack) {
        socialCallBack = callBack;
    }

    public static void initSuccess() {
        initCallBack.initSuccess();
    }

    /**
     * Uses the init callback rather than a slot of its own, so it depends on initSDK having run;
     * MelteviaSDKTest expects it once the game has been entered.
     */
    public static void exInfoBack(String msg) {
        initCallBack.exInfoBack(msg);
    }

    public static void loginSuccess(LoginResult result) {
        loginCallBack.loginSuccess(result);
    }

    public static void loginFail(int loginType, int errorCode, String errorMsg) {
        loginCallBack.loginFail(loginType, errorCode, errorMsg);
    }

    /**
     * Reports the order's payWay as the success type, so an order with payWay 1 gives
     * paySuccess(1).
     */
    public static void paySuccess(PayParams params) {
        payCallBack.paySuccess(params.getPayWay());
    }

    public static void payFail(int type, int errorCode, String errorMsg) {
        payCallBack.payFail(type, errorCode, errorMsg);
    }

    public static void bindAccSuccess(BindAccResult result) {
        bindAccCallBack.bindSuccess(result);
    }

    public static void bindAccFail(int type, int errorCode, String errorMsg) {
        bindAccCallBack.bindFail(type, errorCode, errorMsg);
    }

    public static void socialSuccess(int code) {
        socialCallBack.socialSuccess(code);
    }

    public static void socialFail(int errorCode, String errorMsg) {
        socialCallBack.socialFail(errorCode, errorMsg);
    }
}
