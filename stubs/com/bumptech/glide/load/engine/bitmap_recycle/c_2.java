// Stand-in for Glide's BitmapPool as the merged SDK code sees it (shrunk name c_2): b = put a bitmap back for reuse.
package com.bumptech.glide.load.engine.bitmap_recycle;

import android.graphics.Bitmap;

public interface c_2 {
    void b(Bitmap bitmap);
}
