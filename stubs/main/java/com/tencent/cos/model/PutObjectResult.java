// Replacement for the Tencent COS client, which cannot be had here; not the real library.
package com.tencent.cos.model;

/**
 * access_url is where the stored object can be read; url is its COS path.
 */
public class PutObjectResult extends COSResult {

    public String access_url;
    public String url;
}
