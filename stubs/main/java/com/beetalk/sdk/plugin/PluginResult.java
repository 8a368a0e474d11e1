// Stand-in for the Garena platform SDK (sign-in, share, push), which cannot be had here; not the real library.
package com.beetalk.sdk.plugin;

/**
 * The answer to a share: status 0 is success.
 */
public class PluginResult {

    public int status;
    public String message;
}
