// Stand-in for Glide's Downsampler.DecodeCallbacks (shrunk name u_2): a = onDecodeComplete, c = onObtainBounds.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.c_2;

public interface u_2 {
    void a(Bitmap decoded, c_2 pool);

    void c();
}
