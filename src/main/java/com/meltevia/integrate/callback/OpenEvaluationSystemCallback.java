/*
 * MelteviaSDK calls it with code 0 and an empty message right after handing the request to the
 * channel.
 */
package com.meltevia.integrate.callback;

public interface OpenEvaluationSystemCallback {

    void openEvaluationSystemBack(int errorCode, String errorMsg);
}
