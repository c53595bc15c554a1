package com.talrira.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 图片检查与压缩
 */
public final class BitmapCompressor {

    private BitmapCompressor() {
    }

    /**
     * The image's width in pixels, or 0 when the file is no readable image.
     */
    public static int checkBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return Math.max(options.outWidth, 0);
    }

    /**
     * Decodes the image scaled down by a power of two until it fits width x height.
     */
    public static Bitmap decodeBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= width || options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
