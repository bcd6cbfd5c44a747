package encoding;

import android.graphics.Bitmap;

/**
 * How an image is written: the format (null lets the encoder choose) and the quality from 0 to 100.
 */
public final class EncodeOptions {
    public Bitmap.CompressFormat compressFormat;
    public int quality = 90;
}
