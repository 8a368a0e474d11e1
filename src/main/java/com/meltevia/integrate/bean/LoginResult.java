/*
 * Reaches GameLoginCallBack.loginSuccess through SDKHelper.loginSuccess; LoginTest reads it back
 * from the login toasts, where its toJsonString follows a fixed prefix.
 */
package com.meltevia.integrate.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The account a login opened. loginWay is 11 guest, 12 Garena, 13 Facebook, 14 BeeTalk.
 */
public class LoginResult {

    private String userId;
    private String token;
    private int loginWay;
    private String exInfo;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getLoginWay() {
        return loginWay;
    }

    public void setLoginWay(int loginWay) {
        this.loginWay = loginWay;
    }

    public String getExInfo() {
        return exInfo;
    }

    public void setExInfo(String exInfo) {
        this.exInfo = exInfo;
    }

    /**
     * As in BindAccResult, a null userId, token or exInfo is left out of the JSON, while loginWay
     * always appears and is 0 when unset.
     */
    public String toJsonString() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("token", token);
            json.put("loginWay", loginWay);
            json.put("exInfo", exInfo);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
