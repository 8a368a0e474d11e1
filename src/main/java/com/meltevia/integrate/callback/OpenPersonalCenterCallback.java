/*
 * MelteviaSDK answers it at once with NOT_SUPPORTED and a message, without calling the channel.
 */
package com.meltevia.integrate.callback;

public interface OpenPersonalCenterCallback {

    void openPersonalCenterBack(int errorCode, String errorMsg);
}
