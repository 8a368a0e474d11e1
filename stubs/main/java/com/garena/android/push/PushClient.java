// Stand-in for the Garena platform SDK (sign-in, share, push), which cannot be had here; not the real library.
package com.garena.android.push;

/**
 * A push registration request: the app, its push key and the account, if any.
 */
public class PushClient {

    public static class PushRequest {
        public Integer appId;
        public String appKey;
        public String account;
    }

    public static class PushRequestBuilder {

        private final PushRequest request = new PushRequest();

        public PushRequestBuilder setAppId(Integer appId) {
            request.appId = appId;
            return this;
        }

        public PushRequestBuilder setAppKey(String appKey) {
            request.appKey = appKey;
            return this;
        }

        public PushRequestBuilder setAccount(String account) {
            request.account = account;
            return this;
        }

        public PushRequest build() {
            return request;
        }
    }
}
