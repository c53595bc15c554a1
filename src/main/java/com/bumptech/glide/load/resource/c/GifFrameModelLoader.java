/*
 * Lets a GifDecoder stand as its own Glide model: the fetcher returns the same decoder untouched,
 * and GifFrameResourceDecoder then pulls the next frame from it.
 */
package com.bumptech.glide.load.resource.c;

import com.bumptech.glide.Priority;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

/**
 * The decoder is its own data: fetching returns it as it stands, at its current frame.
 */
class GifFrameModelLoader implements ModelLoader<GifDecoder, GifDecoder> {
    @Override
    public DataFetcher<GifDecoder> getResourceFetcher(final GifDecoder model, int width, int height) {
        return new DataFetcher<GifDecoder>() {
            @Override
            public GifDecoder loadData(Priority priority) {
                return model;
            }

            // Nothing to release, because the fetcher opened nothing.
            @Override
            public void cleanup() {
            }

            @Override
            public String getId() {
                // The id is only the current frame index, so it changes as the decoder advances;
                // for example, frame 3 gives "3".
                return String.valueOf(model.getCurrentFrameIndex());
            }

            @Override
            public void cancel() {
            }
        };
    }
}
