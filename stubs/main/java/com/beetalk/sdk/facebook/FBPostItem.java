// Stand-in for the Garena platform SDK (sign-in, share, push), which cannot be had here; not the real library.
package com.beetalk.sdk.facebook;

/**
 * A post to a Facebook wall; data is the image, if any.
 */
public class FBPostItem {

    public final String title;
    public byte[] data;

    public FBPostItem(String title, String caption, String desc, String mediaUrl) {
        this.title = title;
    }

    public FBPostItem(String title, String caption, String desc, String url, String mediaUrl) {
        this.title = title;
    }
}
