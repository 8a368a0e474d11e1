/*
 * Reaches BindAccCallBack.bindSuccess through SDKHelper.bindAccSuccess, and its type is the bind
 * type that was asked for, such as 13 in LoginTest.
 */
package com.meltevia.integrate.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The account bound to, and the guest account of the last login that it was bound from.
 */
public class BindAccResult {

    private String bindToken;
    private String bindUserId;
    private String guestToken;
    private String guestUserId;
    private int type;

    public String getBindToken() {
        return bindToken;
    }

    public void setBindToken(String bindToken) {
        this.bindToken = bindToken;
    }

    public String getBindUserId() {
        return bindUserId;
    }

    public void setBindUserId(String bindUserId) {
        this.bindUserId = bindUserId;
    }

    public String getGuestToken() {
        return guestToken;
    }

    public void setGuestToken(String guestToken) {
        this.guestToken = guestToken;
    }

    public String getGuestUserId() {
        return guestUserId;
    }

    public void setGuestUserId(String guestUserId) {
        this.guestUserId = guestUserId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * A field left null is dropped from the JSON, because org.json's put removes the key for a
     * null value, while the int type always appears, 0 if never set. JSONException is rethrown
     * unchecked so callers need no try block.
     */
    public String toJsonString() {
        JSONObject json = new JSONObject();
        try {
            json.put("bindToken", bindToken);
            json.put("bindUserId", bindUserId);
            json.put("guestToken", guestToken);
            json.put("guestUserId", guestUserId);
            json.put("type", type);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
