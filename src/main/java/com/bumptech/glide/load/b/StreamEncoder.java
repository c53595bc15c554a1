package com.bumptech.glide.load.b;

import android.util.Log;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.util.ByteArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes an InputStream to an OutputStream through a buffer borrowed from a shared pool; the
 * identifier returned by getId() is the empty string.
 */
public class StreamEncoder implements Encoder<InputStream> {
    @Override
    public String getId() {
        return "";
    }

    @Override
    public boolean encode(InputStream data, OutputStream os) {
        byte[] buffer = ByteArrayPool.get().getBytes();
        try {
            // Copies until read returns -1, which reports true; any IOException from reading or
            // writing ends the copy and reports false.
            while (true) {
                int read = data.read(buffer);
                if (read == -1) {
                    return true;
                }
                os.write(buffer, 0, read);
            }
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
            return false;
        } finally {
            // The buffer is borrowed from the shared pool and always handed back.
            ByteArrayPool.get().releaseBytes(buffer);
        }
    }
}
