// Replacement for the Tencent COS client, which cannot be had here; not the real library.
package com.tencent.cos.model;

/**
 * An object of a bucket, named by its COS path. The local store needs no signature.
 */
public class COSRequest {

    private String bucket;
    private String cosPath;

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getCosPath() {
        return cosPath;
    }

    public void setCosPath(String cosPath) {
        this.cosPath = cosPath;
    }

    public void setSign(String sign) {
    }
}
