// Stand-in for the Garena platform SDK (sign-in, share, push), which cannot be had here; not the real library.
package com.beetalk.sdk;

import android.app.Activity;

/**
 * The BeeTalk quick-login screen; the stand-in shows nothing.
 */
public class BTLoginActivity extends Activity {
}
