// Stand-in for the Garena platform SDK (sign-in, share, push), which cannot be had here; not the real library.
package com.beetalk.sdk.ndk;

import android.content.Context;
import android.util.Log;

/**
 * It only logs what it is given.
 */
public class GGMobileGamePlatform {

    public static void initialize(Context context) {
        Log.i("GGMobileGamePlatform", "initialize " + context.getPackageName());
    }

    public static void GGEnableDebugLog() {
        Log.i("GGMobileGamePlatform", "debug log enabled");
    }
}
