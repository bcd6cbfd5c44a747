// Stand-in for Glide's BitmapResource as the merged SDK code sees it (shrunk name d): a bitmap and the pool it
// returns to.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.M_2;
import com.bumptech.glide.load.engine.bitmap_recycle.c_2;

public final class d implements M_2 {
    public final Bitmap bitmap;
    public final c_2 pool;

    public d(Bitmap bitmap, c_2 pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }
}
