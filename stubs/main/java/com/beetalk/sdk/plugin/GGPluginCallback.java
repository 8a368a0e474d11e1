package com.beetalk.sdk.plugin;

/**
 * Stand-in for the Garena platform SDK (sign-in, share, push), which cannot be had here; not the real library.
 */
public interface GGPluginCallback<T> {

    void onPluginResult(T result);
}
