/*
 * Gets the result of showLogin and autoLogin through SDKHelper; loginFail carries the login type
 * that was asked for.
 */
package com.meltevia.integrate.callback;

import com.meltevia.integrate.bean.LoginResult;

public interface GameLoginCallBack {

    void loginSuccess(LoginResult loginResult);

    void loginFail(int loginType, int errorcode, String errormsg);
}
