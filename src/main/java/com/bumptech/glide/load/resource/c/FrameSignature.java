package com.bumptech.glide.load.resource.c;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * A key equal only to itself, so no two frame requests share a cached result. Frames are never
 * written to the disk cache.
 */
class FrameSignature implements Key {
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        throw new UnsupportedOperationException("Frames are not cached on disk");
    }
}
