package com.bumptech.glide.load.resource.c;

/**
 * Told the index of each frame GifFrameLoader makes current.
 */
interface FrameCallback {
    void onFrameReady(int index);
}
