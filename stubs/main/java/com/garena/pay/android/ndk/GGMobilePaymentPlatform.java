// Stand-in for Garena payment (billing), which cannot be had here; not the real library.
package com.garena.pay.android.ndk;

import android.content.Context;
import android.util.Log;

/**
 * It only logs what it is given.
 */
public class GGMobilePaymentPlatform {

    public static void initialize(Context context, String appId) {
        Log.i("GGMobilePaymentPlatform", "initialize app " + appId);
    }
}
