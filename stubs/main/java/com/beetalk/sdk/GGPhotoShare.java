// Stand-in for the Garena platform SDK (sign-in, share, push), which cannot be had here; not the real library.
package com.beetalk.sdk;

/**
 * An image to share to a chat (target 0) or Buzz (target 1).
 */
public class GGPhotoShare {

    int target;
    byte[] image;
    String mediaTag;

    public static class Builder {

        private final GGPhotoShare share = new GGPhotoShare();

        public Builder(int target, byte[] image, int appId) {
            share.target = target;
            share.image = image;
        }

        public Builder setMediaTag(String mediaTag) {
            share.mediaTag = mediaTag;
            return this;
        }

        // The stand-in sends no message, so its action and ext are not kept.
        public Builder setMessageAction(String action) {
            return this;
        }

        public Builder setMessageExt(String ext) {
            return this;
        }

        public GGPhotoShare build() {
            return share;
        }
    }
}
