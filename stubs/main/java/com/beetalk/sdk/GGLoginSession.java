// Stand-in for the Garena platform SDK (sign-in, share, push), which cannot be had here; not the real library.
package com.beetalk.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * A session opens at once: each provider keeps one account (open id) per app install, and each
 * opening gives a fresh auth token. A session without an application id or key cannot open.
 */
public class GGLoginSession {

    /**
     * Error code of a session built without an application id or key.
     */
    static final int ERROR_NO_APPLICATION = 1001;
    private static final String PREFS = "gg_platform_stand_in";
    private static GGLoginSession currentSession;

    private String applicationId;
    private String applicationKey;
    private SessionProvider provider;
    private SessionStatus status = SessionStatus.CLOSED;
    private int errorCode;
    private TokenValue token;

    public enum SessionProvider {
        GARENA(1), BEETALK(2), FACEBOOK(3), GUEST(4);

        private final int platform;

        SessionProvider(int platform) {
            this.platform = platform;
        }
    }

    public interface SessionCallback {
        void onSessionProcessed(GGLoginSession session, Exception error);
    }

    public static class TokenValue {

        private final String openId;
        private final String authToken;

        TokenValue(String openId, String authToken) {
            this.openId = openId;
            this.authToken = authToken;
        }

        public String getOpenId() {
            return openId;
        }

        public String getAuthToken() {
            return authToken;
        }
    }

    public static class Builder {

        private final GGLoginSession session = new GGLoginSession();

        public Builder(Context context) {
        }

        public Builder setApplicationId(String applicationId) {
            session.applicationId = applicationId;
            return this;
        }

        public Builder setApplicationKey(String applicationKey) {
            session.applicationKey = applicationKey;
            return this;
        }

        public Builder setAuthMode(AuthMode authMode) {
            return this;
        }

        public Builder setSessionProvider(SessionProvider provider) {
            session.provider = provider;
            return this;
        }

        // Results come back at once, so no activity result is awaited.
        public Builder setRequestCode(int requestCode) {
            return this;
        }

        public GGLoginSession build() {
            return session;
        }
    }

    public static GGLoginSession getCurrentSession() {
        return currentSession;
    }

    public static void clearSession() {
        currentSession = null;
    }

    public Integer getPlatform() {
        return provider == null ? null : provider.platform;
    }

    public SessionStatus getSessionStatus() {
        return status;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public TokenValue getTokenValue() {
        return token;
    }

    public String getOpenId() {
        return token == null ? null : token.getOpenId();
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Opens the session with the provider's account of this install, made on its first login.
     */
    void open(Context context) {
        if (applicationId == null || applicationKey == null) {
            status = SessionStatus.CLOSED_WITH_ERROR;
            errorCode = ERROR_NO_APPLICATION;
            return;
        }
        SharedPreferences prefs = prefs(context);
        String openId = prefs.getString("open_id_" + provider, null);
        if (openId == null) {
            openId = UUID.randomUUID().toString();
            prefs.edit().putString("open_id_" + provider, openId).apply();
        }
        token = new TokenValue(openId, UUID.randomUUID().toString());
        status = SessionStatus.TOKEN_AVAILABLE;
    }

    /**
     * Makes this open session the current one and saves it as the last login.
     */
    void makeCurrent(Context context) {
        currentSession = this;
        prefs(context).edit().putString("last_provider", provider.name())
                .putString("last_open_id", token.getOpenId())
                .putString("last_token", token.getAuthToken()).apply();
    }

    /**
     * The saved last login as the current session, or false when none was saved.
     */
    static boolean restoreLast(Context context) {
        SharedPreferences prefs = prefs(context);
        String provider = prefs.getString("last_provider", null);
        if (provider == null) {
            return false;
        }
        GGLoginSession session = new GGLoginSession();
        session.provider = SessionProvider.valueOf(provider);
        session.token = new TokenValue(prefs.getString("last_open_id", null), prefs.getString("last_token", null));
        session.status = SessionStatus.TOKEN_AVAILABLE;
        currentSession = session;
        return true;
    }

    /**
     * Forgets the guest account, so that the next guest login makes a new one.
     */
    static void resetGuest(Context context) {
        prefs(context).edit().remove("open_id_" + SessionProvider.GUEST).apply();
    }
}
