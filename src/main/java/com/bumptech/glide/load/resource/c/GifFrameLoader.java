/*
 * Drives the frame-by-frame playback of a GIF. start() sets the running flag and calls
 * loadNextFrame(), which advances the decoder, works out when the frame is due and sends a Glide
 * request into a DelayTarget bound to the handler. onFrameReady() then makes that frame current,
 * tells the FrameCallback its index, passes the previous frame to the handler and chains the next
 * load. isRunning, isLoadPending and isCleared together decide whether a load starts and whether
 * an arriving frame is shown. When no handler is supplied, the handler runs on the main looper.
 */
package com.bumptech.glide.load.resource.c;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.NullEncoder;

class GifFrameLoader {
    private final Handler handler;
    /**
     * Set by clear() and reset by start(); while true, arriving frames are passed to the handler
     * instead of becoming current.
     */
    private boolean isCleared;
    private boolean isRunning = false;
    /**
     * True from the moment loadNextFrame issues a request until onFrameReady handles a frame, so
     * loadNextFrame keeps at most one request outstanding.
     */
    private boolean isLoadPending = false;
    private final GifDecoder decoder;
    /**
     * The frame on display; getCurrentFrame reads its bitmap, and onFrameReady replaces it.
     */
    private DelayTarget current;
    private final FrameCallback frameCallback;
    private GenericRequestBuilder<GifDecoder, GifDecoder, Bitmap, Bitmap> requestBuilder;

    public GifFrameLoader(Context context, FrameCallback callback, GifDecoder decoder, int width, int height) {
        // Builds the frame request builder from the context's bitmap pool and passes a null
        // handler, so the other constructor creates the main-looper handler.
        this(callback, decoder, null, createRequestBuilder(context, decoder, width, height, Glide.get(context).getBitmapPool()));
    }

    /**
     * Takes the handler and request builder directly; a null handler is replaced with one on the
     * main looper that wraps this loader in a FrameLoaderCallback.
     */
    GifFrameLoader(FrameCallback callback, GifDecoder decoder, Handler handler, GenericRequestBuilder<GifDecoder, GifDecoder, Bitmap, Bitmap> requestBuilder) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper(), new FrameLoaderCallback(this));
        }
        this.frameCallback = callback;
        this.decoder = decoder;
        this.handler = handler;
        this.requestBuilder = requestBuilder;
    }

    public void setFrameTransformation(Transformation<Bitmap> frameTransformation) {
        if (frameTransformation == null) {
            throw new NullPointerException("Transformation must not be null");
        }
        // transform returns a builder, and that result is stored, so only requests made after this
        // call carry the transformation; a null argument throws before the builder is touched.
        this.requestBuilder = this.requestBuilder.transform(frameTransformation);
    }

    public void start() {
        // Calling start while running does nothing. Starting after clear() resets isCleared, so new
        // frames are kept and not handed straight back.
        if (!this.isRunning) {
            this.isRunning = true;
            this.isCleared = false;
            loadNextFrame();
        }
    }

    public void stop() {
        // Only clears the flag: a request already in flight still reaches onFrameReady, but the
        // loadNextFrame call made there then does nothing, so the chain ends.
        this.isRunning = false;
    }

    public void clear() {
        stop();
        // Releases the displayed frame's target through Glide before marking the loader cleared.
        if (this.current != null) {
            Glide.clear(this.current);
            this.current = null;
        }
        this.isCleared = true;
    }

    public Bitmap getCurrentFrame() {
        if (this.current != null) {
            return this.current.getResource();
        }
        return null;
    }

    /**
     * The GifDecoder itself is the model, read through GifFrameModelLoader and decoded by
     * GifFrameResourceDecoder into pooled bitmaps. With the memory cache skipped and disk caching
     * set to NONE, each frame is decoded again at width by height.
     */
    private static GenericRequestBuilder<GifDecoder, GifDecoder, Bitmap, Bitmap> createRequestBuilder(Context context, GifDecoder decoder, int width, int height, BitmapPool bitmapPool) {
        GifFrameResourceDecoder frameResourceDecoder = new GifFrameResourceDecoder(bitmapPool);
        GifFrameModelLoader frameModelLoader = new GifFrameModelLoader();
        Encoder<GifDecoder> encoder = NullEncoder.get();
        return Glide.with(context).using(frameModelLoader, GifDecoder.class).load(decoder).as(Bitmap.class).sourceEncoder(encoder).decoder(frameResourceDecoder).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE).override(width, height);
    }

    private void loadNextFrame() {
        if (this.isRunning && !this.isLoadPending) {
            this.isLoadPending = true;
            // Advance first, so the delay and frame index read next refer to the frame being
            // requested.
            this.decoder.advance();
            // The target is the uptime now plus decoder.getNextDelay(); with 5000 and 100 it is 5100.
            long targetTime = SystemClock.uptimeMillis() + this.decoder.getNextDelay();
            DelayTarget next = new DelayTarget(this.handler, this.decoder.getCurrentFrameIndex(), targetTime);
            this.requestBuilder.signature(new FrameSignature()).into(next);
        }
    }

    void onFrameReady(DelayTarget frame) {
        // After clear(), a frame that arrives is never shown; it goes to the handler as message 2.
        if (this.isCleared) {
            this.handler.obtainMessage(2, frame).sendToTarget();
            return;
        }
        // The old frame is kept so it can be handed back only after the callback has been told
        // about the new one; current is set first, so getCurrentFrame returns the new bitmap
        // during the callback.
        DelayTarget current = this.current;
        this.current = frame;
        this.frameCallback.onFrameReady(frame.index);
        if (current != null) {
            this.handler.obtainMessage(2, current).sendToTarget();
        }
        // The pending flag is cleared before chaining, or loadNextFrame would refuse to start the
        // next request.
        this.isLoadPending = false;
        loadNextFrame();
    }
}
