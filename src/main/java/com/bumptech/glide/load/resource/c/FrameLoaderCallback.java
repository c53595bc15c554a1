package com.bumptech.glide.load.resource.c;

import android.os.Handler;
import android.os.Message;

import com.bumptech.glide.Glide;

/**
 * Message 1: a frame is due and goes to the loader. Message 2: a frame is done with and is
 * cleared.
 */
class FrameLoaderCallback implements Handler.Callback {
    private final GifFrameLoader loader;

    FrameLoaderCallback(GifFrameLoader loader) {
        this.loader = loader;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            loader.onFrameReady((DelayTarget) msg.obj);
            return true;
        } else if (msg.what == 2) {
            Glide.clear((DelayTarget) msg.obj);
        }
        return false;
    }
}
