// Replacement for the Tencent COS client, which cannot be had here; not the real library.
package com.tencent.cos.common;

/**
 * The regions: Guangzhou, Shanghai, Tianjin.
 */
public enum COSEndPoint {
    COS_GZ, COS_SH, COS_TJ
}
