/*
 * MelteviaSDK answers it at once with type 0 and NOT_SUPPORTED, without calling the channel.
 */
package com.meltevia.integrate.callback;

public interface OpenAchievementSystemCallback {

    void openAchievementSystemBack(int type, int errorCode, String errorMsg);
}
