/*
 * Drives the integration SDK from one full-screen test screen: each button builds the parameters
 * for one or more SDK calls, and most outcomes are shown as a short toast. The layout and view ids
 * are looked up by name at run time through getIdentifier, so a renamed resource fails only when
 * the screen runs, not at build time. Creation, back presses, resume, pause and activity results
 * are forwarded to MelteviaSDK. The Toast helper and the init callbacks post their messages
 * through runOnUiThread, so they work whichever thread the SDK calls back on.
 */
package com.meltevia.integrate.sdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.meltevia.integrate.MelteviaSDK;
import com.meltevia.integrate.bean.AchievementParams;
import com.meltevia.integrate.bean.BindAccResult;
import com.meltevia.integrate.bean.CustomerServiceParam;
import com.meltevia.integrate.bean.LoginResult;
import com.meltevia.integrate.bean.PayParams;
import com.meltevia.integrate.bean.ShareParams;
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

import java.util.Random;

/**
 * Test screen that drives each MelteviaSDK entry point from a button and forwards activity lifecycle
 * events to the SDK.
 */
public class MainActivity extends Activity {

    boolean isVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws, so this call
        // stays ahead of the layout inflation below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The SDK launch hook runs before any content is set. MelteviaSDK.onCreate runs only after
        // the buttons are wired.
        MelteviaSDK.launchActivityOnCreate(this, savedInstanceState);
        // The fullscreen flag is set before the content view, so the layout is measured without a
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // If no layout of this name exists, getIdentifier returns 0 and inflating it throws a
        // resource-not-found error.
        setContentView(getResources().getIdentifier("cg_test_activity", "layout",  getPackageName()));
        initView();
        MelteviaSDK.onCreate(this, savedInstanceState);
        // The errorCode and errorMsg of a failed init are not shown; the user sees only a generic
        // failure toast, and the extra-info and local-goods callbacks are ignored.
        MelteviaSDK.initSDK(this, new GameInitCallBack() {
            @Override
            public void initSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(MainActivity.this,"初始化成功！",Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void initFail(int errorCode, String errorMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(MainActivity.this,"初始化失败！",Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void exInfoBack(String msg) {

            }

            @Override
            public void localGoodsCallback(String msg) {


            }
        });

    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default finish on back does not happen; what back does is
        // left entirely to MelteviaSDK.onBackPressed.
        MelteviaSDK.onBackPressed();
    }

    /**
     * Finds the seven buttons by resource name and attaches one click listener to each. An id
     * missing from the layout makes getIdentifier return 0, findViewById then returns null, and
     * the setOnClickListener call on that button throws.
     */
    public void initView(){
        Button showLoginbtn = findViewById(getResources().getIdentifier("login_view_btn", "id", getPackageName()));
        Button autoLoginBtn = findViewById(getResources().getIdentifier("login_btn", "id", getPackageName()));
        Button payBtn = findViewById(getResources().getIdentifier("pay_btn", "id", getPackageName()));
        Button bindBtn = findViewById(getResources().getIdentifier("bind_zone", "id", getPackageName()));
        Button pariseBtn = findViewById(getResources().getIdentifier("parise", "id", getPackageName()));
        Button shareBtn = findViewById(getResources().getIdentifier("share", "id", getPackageName()));
        Button inviteBtn = findViewById(getResources().getIdentifier("invite", "id", getPackageName()));

        showLoginbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the SDK login view; a success toast carries the LoginResult serialized as
                // JSON.
                MelteviaSDK.showLogin(MainActivity.this, 11, new GameLoginCallBack() {
                    @Override
                    public void loginSuccess(LoginResult loginResult) {
                        Toast("切换账号成功！"+loginResult.toJsonString());
                    }

                    @Override
                    public void loginFail(int loginType, int errorcode, String errormsg) {
                        Toast("切换账号失败！");
                    }
                });
            }
        });
        autoLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike showLogin, autoLogin takes no type argument. On success the JSON is also
                // logged at error level under the tag "TAG", and the failure toast appends the
                // SDK's error message.
                MelteviaSDK.autoLogin(MainActivity.this, new GameLoginCallBack() {
                    @Override
                    public void loginSuccess(LoginResult loginResult) {
                        Toast("登录成功！"+loginResult.toJsonString());
                        Log.e("TAG",loginResult.toJsonString());
                    }

                    @Override
                    public void loginFail(int loginType, int errorcode, String errormsg) {
                        Toast("登录失败！"+errormsg);

                    }
                });
            }
        });
        payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh Random on each click gives the order id, which may be negative; for
                // example nextInt() returning -1523 yields "-1523".
                Random random = new Random();
                PayParams param = new PayParams();
                param.setOrderId(String.valueOf(random.nextInt()));
                // Server, role and product values are fixed test data, so every test payment
                // carries the same role and product with money "1" and coin type CNY.
                param.setServerId("205");
                param.setPlatformServerId("205");
                param.setRoleId("11222445");
                param.setRoleName("player01");
                param.setRoleLevel("99");
                param.setMoney("1");
                param.setProductId("14552");
                param.setProductName("测试");
                param.setCoinType("CNY");
                param.setPayWay(1);

                // Each of the three outcomes maps to its own toast; the type and error details
                // passed back are not shown.
                MelteviaSDK.pay(MainActivity.this, param, new GamePayCallBack(){
                    @Override
                    public void paySuccess(int type) {
                        Toast("支付成功！");
                    }

                    @Override
                    public void payFail(int type, int errorCode, String errorMsg) {
                        Toast("支付失败！");
                    }

                    @Override
                    public void payCancel() {
                        Toast("取消支付！");
                    }
                });
            }
        });
        bindBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MelteviaSDK.bindAccount(MainActivity.this, 13, new BindAccCallBack() {
                    @Override
                    public void bindSuccess(BindAccResult bindAccResult) {
                        bindAccResult.toJsonString();
                    }

                    @Override
                    public void bindFail(int type, int errorCode, String msg) {

                    }
                });
            }
        });
        pariseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One click fires six SDK calls in this order, using default-constructed parameter
                // objects or fixed test strings. Their callbacks do nothing, so outcomes are
                // visible only through the SDK's own UI.
                MelteviaSDK.openAchievementSystem(MainActivity.this, new AchievementParams(), new OpenAchievementSystemCallback() {
                    @Override
                    public void openAchievementSystemBack(int type, int errorCode, String errorMsg) {

                    }
                });
                MelteviaSDK.openEvaluationSystem(MainActivity.this, "openEvaluationSystem Test", new OpenEvaluationSystemCallback() {
                    @Override
                    public void openEvaluationSystemBack(int errorCode, String errorMsg) {

                    }
                });
                MelteviaSDK.openPersonalCenter(MainActivity.this, "openPersonalCenter Test", new OpenPersonalCenterCallback() {
                    @Override
                    public void openPersonalCenterBack(int errorCode, String errorMsg) {

                    }
                });
                MelteviaSDK.openCustomerService(MainActivity.this, new CustomerServiceParam(), new OpenCustomerServiceCallback() {
                    @Override
                    public void openCustomerServiceBack(int type, int errorCode, String errorMsg) {

                    }
                });
                MelteviaSDK.gameEvent(MainActivity.this, new SubmitExtraDataParams(),"gameEvent Test");
                MelteviaSDK.unBindAccount(MainActivity.this,1, new UnBindAccCallback() {
                    @Override
                    public void unBindSuccess(BindAccResult bindAccResult) {

                    }

                    @Override
                    public void unBindFail(int type, int errorCode, String msg) {

                    }
                });
            }
        });
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareParams param = new ShareParams();
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier("logo",  "drawable", getPackageName()));
                param.setShareBitmap(bitmap);
                param.setShareChannel(0);

                // The social plugin call receives a SocialParams with code 1; both callbacks are
                // empty.
                SocialParams p = new SocialParams();
                p.setCode(1);
                MelteviaSDK.socialPlugin(MainActivity.this, p, new SocialCallBack() {
                    @Override
                    public void socialSuccess(int code) {

                    }

                    @Override
                    public void socialFail(int errorCode, String errorMsg) {

                    }
                });
            }
        });
        inviteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MelteviaSDK.getConfigData(MainActivity.this).toJsonString();
            }
        });
    }
    /**
     * Capitalised to share the name of android.widget.Toast. Inside, Toast.makeText still resolves
     * to the widget class because Java keeps method and type names apart. msg is final so the
     * anonymous Runnable can capture it.
     */
    public void Toast(final String msg){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MainActivity.this,msg,Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    protected void onResume() {
        // super.onResume runs first, so the activity is resumed before the SDK is notified.
        super.onResume();
        MelteviaSDK.onResume();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaches the SDK unfiltered, whatever the requestCode, so screens the SDK
        // starts for a result get their answers through this call.
        MelteviaSDK.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The SDK is told about the pause after the framework's own pause work is done.
        MelteviaSDK.onPause();

    }
}
