package com.bumptech.glide.load.engine.b;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks2;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.util.LruCache;

/**
 * An LRU cache of Resource objects keyed by Key that also implements the MemoryCache interface.
 */
public class LruResourceCache extends LruCache<Key, Resource<?>> implements MemoryCache {
    private ResourceRemovedListener listener;

    public LruResourceCache(int size) {
        super(size);
    }

    @Override
    public void setResourceRemovedListener(ResourceRemovedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onItemEvicted(Key key, Resource<?> item) {
        // The listener is optional; with none set, this hook does nothing.
        if (this.listener != null) {
            this.listener.onResourceRemoved(item);
        }
    }

    @Override
    public Resource<?> remove(Key key) {
        return super.remove(key);
    }

    @Override
    protected int getSize(Resource<?> item) {
        return item.getSize();
    }

    @Override
    @SuppressLint({"InlinedApi"})
    public void trimMemory(int level) {
        // Clears the cache at high trim levels and halves it at moderate ones.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
            clearMemory();
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            // Integer division rounds down, so a value of 7 becomes 3.
            trimToSize(getCurrentSize() / 2);
        }
    }
}
