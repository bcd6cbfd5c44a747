// Stand-in for Glide's BitmapEncoder as the merged SDK code sees it (shrunk name b_2): d writes the bitmap to the
// file, PNG when it has alpha and JPEG otherwise unless the options name a format.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import encoding.EncodeOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class b_2 {
    public boolean d(d resource, File file, EncodeOptions options) {
        Bitmap bitmap = resource.get();
        Bitmap.CompressFormat format = options.compressFormat != null ? options.compressFormat
                : bitmap.hasAlpha() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, options.quality, out);
        } catch (IOException e) {
            return false;
        }
    }
}
