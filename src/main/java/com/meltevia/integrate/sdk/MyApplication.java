/*
 * Hooks the SDK into process start: once the framework's Application setup is done, onCreate hands
 * this application to MelteviaSDK.applicationOnCreate.
 */
package com.meltevia.integrate.sdk;

import android.app.Application;
import android.content.Context;

import com.meltevia.integrate.MelteviaSDK;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MelteviaSDK.applicationOnCreate(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}
