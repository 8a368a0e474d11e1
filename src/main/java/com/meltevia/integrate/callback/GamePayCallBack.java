/*
 * Gets pay results through SDKHelper, whose paySuccess fills type from the order's payWay.
 */
package com.meltevia.integrate.callback;

public interface GamePayCallBack {

    void paySuccess(int type);

    void payFail(int type, int errorCode, String errorMsg);

    void payCancel();
}
