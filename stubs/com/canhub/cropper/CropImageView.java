/*
 * Stand-in for the image cropper library's CropImageView. The served library needs a newer AndroidX
 * than this app builds on, so this small view stands in: it shows the bitmap and crops it to the
 * crop rectangle (the whole image until one is set).
 */
package com.canhub.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    private Bitmap bitmap;
    private Rect cropRect;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.cropRect = null;
        super.setImageBitmap(bitmap);
    }

    /** The crop rectangle in the bitmap's pixels. */
    public void setCropRect(Rect rect) {
        this.cropRect = new Rect(rect);
    }

    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        Rect rect = cropRect == null ? new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()) : new Rect(cropRect);
        if (!rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
    }
}
