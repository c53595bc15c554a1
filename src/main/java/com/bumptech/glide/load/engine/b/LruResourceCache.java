package com.bumptech.glide.load.engine.b;

import android.annotation.SuppressLint;

import com.bumptech.glide.load.b_2;
import com.bumptech.glide.load.engine.x;

/**
 * An LRU cache of x resources keyed by b_2 that also implements the o interface.
 */
public class LruResourceCache extends com.bumptech.glide.i.e<b_2, x<?>> implements o {
    private p listener;

    public LruResourceCache(int size) {
        super(size);
    }

    @Override // com.bumptech.glide.load.engine.b.o
    public void a(p listener) {
        this.listener = listener;
    }

    @Override // com.bumptech.glide.i.e
    protected void a(b_2 key, x<?> item) {
        // The listener is optional; with none set, this hook does nothing.
        if (this.listener != null) {
            this.listener.b(item);
        }
    }

    @Override // com.bumptech.glide.load.engine.b.o
    public x a(b_2 key) {
        return (x) super.c(key);
    }

    @Override // com.bumptech.glide.i.e
    protected int a(x<?> item) {
        return item.c();
    }

    @Override // com.bumptech.glide.load.engine.b.o
    @SuppressLint({"InlinedApi"})
    public void a(int level) {
        // Clears the cache at high trim levels and halves it at moderate ones.
        if (level >= 60) {
            a();
        } else if (level >= 40) {
            // Integer division rounds down, so a value of 7 becomes 3.
            b(b() / 2);
        }
    }
}
