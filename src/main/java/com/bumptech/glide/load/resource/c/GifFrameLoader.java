package com.bumptech.glide.load.resource.c;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.bumptech.glide.c_2;
import com.bumptech.glide.f_2;
import com.bumptech.glide.load.a_2;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Loads frames one at a time with at most one request outstanding. Each finished frame becomes
 * current, and the frame it replaces goes to the handler as message 2.
 */
class GifFrameLoader {
    private final Handler handler;
    private boolean isCleared;
    private boolean isRunning = false;
    private boolean isLoadPending = false;
    private final com.bumptech.glide.b.a decoder;
    private i current;
    private final j frameCallback;
    private c_2<com.bumptech.glide.b.a, com.bumptech.glide.b.a, Bitmap, Bitmap> requestBuilder;

    public GifFrameLoader(Context context, j callback, com.bumptech.glide.b.a decoder, int width, int height) {
        this(callback, decoder, null, createRequestBuilder(context, decoder, width, height, f_2.a(context).a()));
    }

    GifFrameLoader(j callback, com.bumptech.glide.b.a decoder, Handler handler, c_2<com.bumptech.glide.b.a, com.bumptech.glide.b.a, Bitmap, Bitmap> requestBuilder) {
        // With no handler passed in, frame messages are handled on the main looper.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper(), new k(this));
        }
        this.frameCallback = callback;
        this.decoder = decoder;
        this.handler = handler;
        this.requestBuilder = requestBuilder;
    }

    public void setFrameTransformation(com.bumptech.glide.load.f<Bitmap> frameTransformation) {
        if (frameTransformation == null) {
            throw new NullPointerException("Transformation must not be null");
        }
        this.requestBuilder = this.requestBuilder.c(frameTransformation);
    }

    public void a() {
        // Calling start while running does nothing. Starting after c() resets isCleared, so new
        // frames are kept and not handed straight back.
        if (!this.isRunning) {
            this.isRunning = true;
            this.isCleared = false;
            loadNextFrame();
        }
    }

    public void b() {
        this.isRunning = false;
    }

    /**
     * Stops loading and gives up the current frame. Frames that arrive after this go straight to
     * the handler.
     */
    public void c() {
        b();
        if (this.current != null) {
            f_2.a(this.current);
            this.current = null;
        }
        this.isCleared = true;
    }

    public Bitmap d() {
        if (this.current != null) {
            return this.current.a();
        }
        return null;
    }

    private static c_2<com.bumptech.glide.b.a, com.bumptech.glide.b.a, Bitmap, Bitmap> createRequestBuilder(Context context, com.bumptech.glide.b.a decoder, int width, int height, com.bumptech.glide.load.engine.a.e bitmapPool) {
        o frameTransformation = new o(bitmapPool);
        m frameDecoder = new m();
        a_2 encoder = com.bumptech.glide.load.resource.a_2.b();
        return f_2.b(context).a(frameDecoder, com.bumptech.glide.b.a.class).a(decoder).a(Bitmap.class).b(encoder).b(frameTransformation).b(true)
                .b(DiskCacheStrategy.NONE).b(width, height);
    }

    private void loadNextFrame() {
        // isLoadPending keeps a single request in flight. The next load starts only from
        // onFrameReady.
        if (this.isRunning && !this.isLoadPending) {
            this.isLoadPending = true;
            this.decoder.a();
            // The target is the uptime now plus decoder.b(); with 5000 and 100 it is 5100.
            long targetTime = SystemClock.uptimeMillis() + this.decoder.b();
            i next = new i(this.handler, this.decoder.d(), targetTime);
            this.requestBuilder.b(new l()).a(next);
        }
    }

    void onFrameReady(i frame) {
        // After c(), a frame that arrives is never shown; it goes to the handler as message 2.
        if (this.isCleared) {
            this.handler.obtainMessage(2, frame).sendToTarget();
            return;
        }
        i current = this.current;
        this.current = frame;
        this.frameCallback.b(frame.b);
        // The old frame is handed off only after the callback has the new one.
        if (current != null) {
            this.handler.obtainMessage(2, current).sendToTarget();
        }
        // The flag must be cleared before loadNextFrame, or its guard would block every further
        // frame.
        this.isLoadPending = false;
        loadNextFrame();
    }
}
