/*
 * Robolectric tests of login and bind through MelteviaSDK, with a Recorder standing in for every
 * callback. Its calls list and its login and bind fields hold what the assertions read, and the
 * toasts of the screen's buttons carry the login JSON after a fixed prefix.
 */
package com.meltevia.integrate.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.beetalk.sdk.GGLoginSession;
import com.meltevia.integrate.MelteviaSDK;
import com.meltevia.integrate.bean.SDKConfigData;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets its own freshly set-up
     * activity and an empty recorder.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final Recorder recorder = new Recorder();

    @Test
    public void switchAccountLogsInAsGuestAndRegistersPush() throws Exception {
        Recorder.click(activity, "login_view_btn");

        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("切换账号成功！"));
        // Stripping the fixed prefix leaves the LoginResult JSON that the toast carries.
        JSONObject login = new JSONObject(toast.substring("切换账号成功！".length()));
        assertEquals(11, login.getInt("loginWay"));
        assertEquals(login.getString("userId"), GGLoginSession.getCurrentSession().getOpenId());
        // The push registration must use the account that just logged in, matched here by its user
        // id.
        assertTrue(Recorder.logs("GGPlatform").contains("push register app 100047 key test_push_key account " + login.getString("userId")));
    }

    @Test
    public void showLoginMapsEachTypeToItsLoginWayAndIgnoresOthers() {
        // 10 and 15 lie just outside 12 to 14, and the expected list has no entry for them, so
        // neither success nor failure may be reported for those types.
        for (int type : new int[]{12, 13, 14, 10, 15}) {
            MelteviaSDK.showLogin(activity, type, recorder);
        }

        assertEquals(Arrays.asList("loginSuccess 12", "loginSuccess 13", "loginSuccess 14"), recorder.calls);
    }

    @Test
    public void autoLoginFailsWithoutSavedSessionAndRepeatsTheSavedOne() throws Exception {
        // With no login made earlier in this test, auto-login must fail with the no-last-login
        // message.
        Recorder.click(activity, "login_btn");
        assertEquals("登录失败！autologin fail no last login msg", ShadowToast.getTextOfLatestToast());

        // A type 13 login gives auto-login a session to repeat, and the repeat must keep that
        // login way and user id.
        MelteviaSDK.showLogin(activity, 13, recorder);
        Recorder.click(activity, "login_btn");
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("登录成功！"));
        JSONObject login = new JSONObject(toast.substring("登录成功！".length()));
        assertEquals(13, login.getInt("loginWay"));
        assertEquals(recorder.login.getUserId(), login.getString("userId"));
    }

    @Test
    public void sessionThatCannotOpenFailsTheLogin() {
        Map<String, String> values = new HashMap<>();
        values.put("meta_thirdAppId", "100047");
        // A config holding only the app id makes the session fail to open, so the login reports
        // failure with type 11 and no session stays current.
        PocketSDK.getInstance().initSDK(activity, new SDKConfigData(values));
        MelteviaSDK.showLogin(activity, 11, recorder);

        assertEquals(Arrays.asList("loginFail 11 111101 closed with error"), recorder.calls);
        assertNull(GGLoginSession.getCurrentSession());
    }

    @Test
    public void bindCarriesTheBindAccountAndTheLastGuestLogin() {
        // Bind follows a guest login, and the result must pair a new bind account, with a
        // non-empty token and a different user id, with the token and user id of that guest login.
        MelteviaSDK.showLogin(activity, 11, recorder);
        MelteviaSDK.bindAccount(activity, 13, recorder);

        assertEquals(Arrays.asList("loginSuccess 11", "bindSuccess 13"), recorder.calls);
        assertEquals(recorder.login.getToken(), recorder.bind.getGuestToken());
        assertEquals(recorder.login.getUserId(), recorder.bind.getGuestUserId());
        assertTrue(recorder.bind.getBindToken().length() > 0);
        assertNotEquals(recorder.login.getUserId(), recorder.bind.getBindUserId());
    }

    @Test
    public void updateAccSuccessGivesTheNextGuestANewAccount() {
        MelteviaSDK.showLogin(activity, 11, recorder);
        String first = recorder.login.getUserId();
        // Without updateAccSuccess, a second guest login reuses the same guest account.
        MelteviaSDK.showLogin(activity, 11, recorder);
        assertEquals(first, recorder.login.getUserId());

        // After updateAccSuccess, the next guest login must get a different user id.
        PocketSDK.getInstance().updateAccSuccess();
        MelteviaSDK.showLogin(activity, 11, recorder);
        assertNotEquals(first, recorder.login.getUserId());

        // setFloatVisible is checked only through the toast it shows, which names the flag it was
        // given.
        PocketSDK.getInstance().setFloatVisible(activity, true);
        assertEquals("setFloatVisible == > true", ShadowToast.getTextOfLatestToast());
    }
}
