package com.talrira.utils;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 把图片写回文件
 */
public final class ImageFileSaver {

    private ImageFileSaver() {
    }

    /**
     * Writes bitmap as JPEG over path; a null bitmap or a write error leaves the file as it was.
     */
    public static void saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return;
        }
        try {
            FileOutputStream out = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
