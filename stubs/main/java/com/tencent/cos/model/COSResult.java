// Replacement for the Tencent COS client, which cannot be had here; not the real library.
package com.tencent.cos.model;

/**
 * code 0 is success; any other code comes with a message.
 */
public class COSResult {

    public int code;
    public String msg;
}
