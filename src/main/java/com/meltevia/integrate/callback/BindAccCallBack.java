/*
 * Gets the result of MelteviaSDK.bindAccount through SDKHelper: the bound and guest accounts on
 * success, or the requested type and an error code on failure.
 */
package com.meltevia.integrate.callback;

import com.meltevia.integrate.bean.BindAccResult;

public interface BindAccCallBack {

    void bindSuccess(BindAccResult bindAccResult);

    void bindFail(int type, int errorCode, String msg);
}
