/*
 * Records each SDK callback it is handed as one entry in calls: the method name, then some of its
 * arguments. A test can then check the whole sequence with a single assertEquals. loginSuccess and
 * bindSuccess also keep the result object they were given. Two static helpers serve tests that
 * drive the screen: click presses a view named by its resource id name, and logs gathers what
 * Robolectric's ShadowLog captured under one tag.
 */
package com.meltevia.integrate.sdk;

import android.app.Activity;

import com.meltevia.integrate.bean.BindAccResult;
import com.meltevia.integrate.bean.LoginResult;
import com.meltevia.integrate.callback.BindAccCallBack;
import com.meltevia.integrate.callback.GameInitCallBack;
import com.meltevia.integrate.callback.GameLoginCallBack;
import com.meltevia.integrate.callback.GamePayCallBack;
import com.meltevia.integrate.callback.OpenAchievementSystemCallback;
import com.meltevia.integrate.callback.OpenCustomerServiceCallback;
import com.meltevia.integrate.callback.OpenPersonalCenterCallback;
import com.meltevia.integrate.callback.SocialCallBack;
import com.meltevia.integrate.callback.UnBindAccCallback;

import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: a callback of every kind that records each call as "method args", and the test
 * screen's button clicks and log reads.
 */
public class Recorder implements GameInitCallBack, GameLoginCallBack, GamePayCallBack, BindAccCallBack, SocialCallBack,
        OpenAchievementSystemCallback, OpenPersonalCenterCallback, OpenCustomerServiceCallback, UnBindAccCallback {

    /**
     * Public and final, so tests read it directly. Entries follow the order in which the callbacks
     * ran, and an expected list must match both their text and their count.
     */
    public final List<String> calls = new ArrayList<>();
    /**
     * Holds the last result passed to loginSuccess. It stays null until a login succeeds, and a
     * later login replaces it.
     */
    public LoginResult login;
    /**
     * Holds the last result passed to bindSuccess. It stays null until a bind succeeds;
     * unBindSuccess leaves it as it is.
     */
    public BindAccResult bind;

    public static void click(Activity activity, String id) {
        // getIdentifier turns an id name such as "share" into the resource id of the activity's
        // own package and returns 0 for an unknown name, so the name must belong to a view in the
        // current layout.
        activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName())).performClick();
    }

    /**
     * The messages logged under tag, joined by newlines.
     */
    public static String logs(String tag) {
        StringBuilder text = new StringBuilder();
        // ShadowLog keeps the messages logged through android.util.Log during the test, in logging
        // order. A tag with no messages gives an empty string.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Every message ends with a newline, so a test that checks the last message uses
            // endsWith with a trailing newline.
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }

    @Override
    public void initSuccess() {
        calls.add("initSuccess");
    }

    @Override
    public void initFail(int errorCode, String errorMsg) {
        // Only the code is kept, so tests cannot tell init failures apart by their message.
        calls.add("initFail " + errorCode);
    }

    @Override
    public void exInfoBack(String msg) {
        calls.add("exInfoBack " + msg);
    }

    @Override
    public void localGoodsCallback(String msg) {
        calls.add("localGoodsCallback " + msg);
    }

    @Override
    public void loginSuccess(LoginResult loginResult) {
        login = loginResult;
        // The recorded text is the login way, which ShareTest expects to equal the number passed
        // to showLogin: 11 gives "loginSuccess 11".
        calls.add("loginSuccess " + loginResult.getLoginWay());
    }

    @Override
    public void loginFail(int loginType, int errorcode, String errormsg) {
        // Unlike the other failures, all three arguments, message included, are kept.
        calls.add("loginFail " + loginType + " " + errorcode + " " + errormsg);
    }

    @Override
    public void paySuccess(int type) {
        calls.add("paySuccess " + type);
    }

    @Override
    public void payFail(int type, int errorCode, String errorMsg) {
        // The message is dropped; the type and code are enough to tell pay failures apart.
        calls.add("payFail " + type + " " + errorCode);
    }

    @Override
    public void payCancel() {
        calls.add("payCancel");
    }

    @Override
    public void bindSuccess(BindAccResult bindAccResult) {
        bind = bindAccResult;
        calls.add("bindSuccess " + bindAccResult.getType());
    }

    @Override
    public void bindFail(int type, int errorCode, String msg) {
        calls.add("bindFail " + type + " " + errorCode);
    }

    @Override
    public void socialSuccess(int code) {
        calls.add("socialSuccess " + code);
    }

    @Override
    public void socialFail(int errorCode, String errorMsg) {
        calls.add("socialFail " + errorCode);
    }

    @Override
    public void openAchievementSystemBack(int type, int errorCode, String errorMsg) {
        // The type is dropped, and the code and message are kept.
        calls.add("openAchievementSystemBack " + errorCode + " " + errorMsg);
    }

    @Override
    public void openPersonalCenterBack(int errorCode, String errorMsg) {
        calls.add("openPersonalCenterBack " + errorCode + " " + errorMsg);
    }

    @Override
    public void openCustomerServiceBack(int type, int errorCode, String errorMsg) {
        calls.add("openCustomerServiceBack " + errorCode + " " + errorMsg);
    }

    @Override
    public void unBindSuccess(BindAccResult bindAccResult) {
        // The result is not stored; only the fact that the call came is recorded.
        calls.add("unBindSuccess");
    }

    @Override
    public void unBindFail(int type, int errorCode, String msg) {
        calls.add("unBindFail " + type + " " + errorCode + " " + msg);
    }
}
