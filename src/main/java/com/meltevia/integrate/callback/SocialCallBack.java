/*
 * Gets the result of MelteviaSDK.socialPlugin through SDKHelper's socialSuccess and socialFail
 * relays.
 */
package com.meltevia.integrate.callback;

public interface SocialCallBack {

    void socialSuccess(int code);

    void socialFail(int errorCode, String errorMsg);
}
