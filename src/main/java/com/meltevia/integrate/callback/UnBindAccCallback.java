/*
 * MelteviaSDK.unBindAccount answers through unBindFail, with the requested type and NOT_SUPPORTED.
 */
package com.meltevia.integrate.callback;

import com.meltevia.integrate.bean.BindAccResult;

public interface UnBindAccCallback {

    void unBindSuccess(BindAccResult bindAccResult);

    void unBindFail(int type, int errorCode, String msg);
}
