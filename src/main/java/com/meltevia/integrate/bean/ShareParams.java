/*
 * Pairs a Bitmap with an int channel for a share; the setters store what they get without checks,
 * so shareBitmap may be null and shareChannel is 0 until set.
 */
package com.meltevia.integrate.bean;

import android.graphics.Bitmap;

public class ShareParams {

    private Bitmap shareBitmap;
    private int shareChannel;

    public Bitmap getShareBitmap() {
        return shareBitmap;
    }

    public void setShareBitmap(Bitmap shareBitmap) {
        this.shareBitmap = shareBitmap;
    }

    public int getShareChannel() {
        return shareChannel;
    }

    public void setShareChannel(int shareChannel) {
        this.shareChannel = shareChannel;
    }
}
