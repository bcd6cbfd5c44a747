/*
 * Stand-in for the image cropper library's CropImageView. The served library needs a newer AndroidX
 * than this app builds on, so this small view stands in: it shows the bitmap, a drag over it marks
 * the crop rectangle, and it crops the bitmap to that rectangle (the whole image until one is set).
 */
package com.canhub.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    private Bitmap bitmap;
    private Rect cropRect;
    private float[] dragStart;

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

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        // view coordinates to bitmap pixels through the inverse of the image matrix
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dragStart = point;
        } else if (dragStart != null) {
            Rect rect = new Rect((int) Math.min(dragStart[0], point[0]), (int) Math.min(dragStart[1], point[1]),
                    (int) Math.max(dragStart[0], point[0]), (int) Math.max(dragStart[1], point[1]));
            if (!rect.isEmpty()) {
                setCropRect(rect);
            }
        }
        return true;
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
