package com.tencent.cos.local;

import com.tencent.cos.common.COSEndPoint;

import java.io.File;

/**
 * The COS settings that StartCos stores and the client is built from.
 */
public class CosUtils {

    public static boolean DEBUG = false;
    public static String TENCENT_COS_APPID;
    public static String TENCENT_COS_BUCKET;
    public static String TENCENT_COS_PERSISTENCEID;
    public static COSEndPoint TENCENT_COS_END_POINT;

    /**
     * true when a file exists at path.
     */
    public static boolean IsExistPath(String path) {
        return path != null && new File(path).isFile();
    }
}
