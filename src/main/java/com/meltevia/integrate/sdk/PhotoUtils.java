package com.meltevia.integrate.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class PhotoUtils {

    /**
     * The decoded image of the file at filePath, or null when there is no such file or it is not
     * an image.
     */
    public static Bitmap getBitmapByFilePath(String filePath) {
        if (filePath == null || !new File(filePath).isFile()) {
            return null;
        }
        return BitmapFactory.decodeFile(filePath);
    }
}
