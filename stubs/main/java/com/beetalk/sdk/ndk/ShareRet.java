// Stand-in for the Garena platform SDK (sign-in, share, push), which cannot be had here; not the real library.
package com.beetalk.sdk.ndk;

/**
 * The answer to a link share: flag 0 is success.
 */
public class ShareRet {

    public int flag;
    public String desc;
}
