/*
 * Glide target for one GIF frame: the decoded bitmap is kept for getResource, and the target
 * itself is posted so that FrameLoaderCallback hands it on to GifFrameLoader.onFrameReady.
 */
package com.bumptech.glide.load.resource.c;

import android.graphics.Bitmap;
import android.os.Handler;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Holds one decoded frame and hands itself to the handler as message 1 at the frame's time.
 */
class DelayTarget extends SimpleTarget<Bitmap> {
    private final Handler handler;
    final int index;
    /**
     * An absolute time on the handler's uptime clock, as sendMessageAtTime expects, not a delay.
     */
    private final long targetTime;
    private Bitmap resource;

    DelayTarget(Handler handler, int index, long targetTime) {
        this.handler = handler;
        this.index = index;
        this.targetTime = targetTime;
    }

    Bitmap getResource() {
        return resource;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        // Stored before posting so the bitmap is ready when message 1 is handled.
        this.resource = resource;
        handler.sendMessageAtTime(handler.obtainMessage(1, this), targetTime);
    }
}
