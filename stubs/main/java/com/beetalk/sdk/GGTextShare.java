// Stand-in for the Garena platform SDK (sign-in, share, push), which cannot be had here; not the real library.
package com.beetalk.sdk;

/**
 * An image with a title and text to share to the game's Garena page.
 */
public class GGTextShare {

    byte[] image;
    String title;

    public static class Builder {

        private final GGTextShare share = new GGTextShare();

        public Builder(byte[] image, int appId) {
            share.image = image;
        }

        public Builder setTitle(String title) {
            share.title = title;
            return this;
        }

        // The stand-in shows no text, so the description and media tag are not kept.
        public Builder setDesc(String desc) {
            return this;
        }

        public Builder setMediaTag(String mediaTag) {
            return this;
        }

        public GGTextShare build() {
            return share;
        }
    }
}
