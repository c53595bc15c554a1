/*
 * A single shared instance that hands each image load to Glide. Glide ties the request to the
 * context's lifecycle and fills the view asynchronously.
 */
package com.talrira.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载
 */
public class GlideImageLoader {
    private static final GlideImageLoader instance = new GlideImageLoader();

    private GlideImageLoader() {
    }

    public static GlideImageLoader getInstance() {
        return instance;
    }

    /**
     * path is a URL or a local file path.
     */
    public void displayImage(Context context, ImageView imageView, String path) {
        // A newer load into the same ImageView replaces the earlier request, so list rows can be
        // reused.
        Glide.with(context).load(path).into(imageView);
    }
}
