// Stand-in for the Garena platform SDK (sign-in, share, push), which cannot be had here; not the real library.
package com.beetalk.sdk;

public class SDKConstants {

    public static final int DEFAULT_ACTIVITY_FACEBOOK_REQUEST_CODE = 0x2001;
    public static final int OBTAIN_BIND_SESSION_REQUEST_CODE = 0x2002;

    public enum GGEnvironment {
        TEST, PRODUCTION
    }
}
