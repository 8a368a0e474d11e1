/*
 * Robolectric tests of pay through MelteviaSDK, checked by toasts, by recorder calls and by the
 * lines the payment stub logs under PAYMENT. params builds a minimal order with server 205, the
 * given role id and payWay 1.
 */
package com.meltevia.integrate.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.garena.pay.android.GGAndroidPaymentPlatform;
import com.meltevia.integrate.MelteviaSDK;
import com.meltevia.integrate.bean.PayParams;
import com.meltevia.integrate.bean.SDKConfigData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

    private static final String PAYMENT = "GGAndroidPaymentPlatform";
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final Recorder recorder = new Recorder();

    @Test
    public void payIsUnpaidUnlessTheTestSetsItPaid() {
        // The login button runs first so that an account exists, and the first pay must fail
        // because the stub answers unpaid unless the test sets it otherwise.
        Recorder.click(activity, "login_view_btn");
        Recorder.click(activity, "pay_btn");
        assertEquals("支付失败！", ShadowToast.getTextOfLatestToast());
        // The locale joins config locale en and countryCode SG with an underscore to give en_SG,
        // and it must reach payment with the server and role id.
        assertTrue(Recorder.logs(PAYMENT).contains("server 205 role 11222445 locale en_SG"));

        // Sets the stub up to answer the next payment as paid, so the second click must succeed.
        GGAndroidPaymentPlatform.answerNextPaymentPaidForTest();
        Recorder.click(activity, "pay_btn");
        assertEquals("支付成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payWayOtherThanOneCallsNothingBack() {
        MelteviaSDK.showLogin(activity, 11, recorder);
        PayParams params = params("123");
        params.setPayWay(2);
        // payWay 2 must neither call back nor reach payment: the recorder holds only the login,
        // and the payment log stays empty.
        MelteviaSDK.pay(activity, params, recorder);

        assertEquals(Arrays.asList("loginSuccess 11"), recorder.calls);
        assertEquals("", Recorder.logs(PAYMENT));
    }

    @Test
    public void roleIdAboveIntRangeIsSentAsZeroAndLocaleNeedsBothKeys() {
        MelteviaSDK.showLogin(activity, 11, recorder);
        // 2147483648 is Integer.MAX_VALUE + 1, one past int range, and the test expects it to be
        // sent as role 0 rather than cause an error.
        MelteviaSDK.pay(activity, params("2147483648"), recorder);
        assertTrue(Recorder.logs(PAYMENT).contains("role 0 locale en_SG"));

        Map<String, String> values = new HashMap<>();
        values.put("meta_thirdAppId", "100047");
        values.put("locale", "en");
        // A config with locale but no countryCode must send locale null, so both keys are needed
        // to build one.
        PocketSDK.getInstance().initSDK(activity, new SDKConfigData(values));
        MelteviaSDK.pay(activity, params("123"), recorder);
        assertTrue(Recorder.logs(PAYMENT).contains("role 123 locale null"));
        // Both pays must end in payFail with type 1 and code -1, with no success between them.
        assertEquals(Arrays.asList("loginSuccess 11", "payFail 1 -1", "payFail 1 -1"), recorder.calls);
    }

    @Test
    public void activityResultsGoToPaymentOrPlatformByRequestCode() {
        // Request code 0x1232 must reach only the payment stub, while any other code, such as 7,
        // goes to the platform's handleActivityResult and leaves the payment log as it was.
        activity.onActivityResult(0x1232, Activity.RESULT_OK, null);
        assertEquals("onActivityResult\n", Recorder.logs(PAYMENT));
        assertFalse(Recorder.logs("GGPlatform").contains("handleActivityResult"));

        activity.onActivityResult(7, Activity.RESULT_OK, null);
        assertEquals("onActivityResult\n", Recorder.logs(PAYMENT));
        assertTrue(Recorder.logs("GGPlatform").contains("handleActivityResult 7"));
    }

    /**
     * Leaves money, product and the other fields null; the pays above need only server, role and
     * payWay.
     */
    private static PayParams params(String roleId) {
        PayParams params = new PayParams();
        params.setServerId("205");
        params.setRoleId(roleId);
        params.setPayWay(1);
        return params;
    }
}
