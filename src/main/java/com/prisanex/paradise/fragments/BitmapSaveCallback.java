/*
 * Writes a bitmap that Glide has loaded to a JPEG file, then moves a two-image download sequence
 * on its owner one step forward. The kind picks the owner's type: 0 means a
 * DoubleWallpaperFragment, and any other value means an ActivityDoubleWallpaperDetail. After the
 * first save, the owner's counter goes from 0 to 1 and the second download starts. After the
 * second save, the owner applies the wallpaper. This only works if the counter is 0 before the
 * first download.
 */
package com.prisanex.paradise.fragments;

import android.graphics.Bitmap;

import com.prisanex.paradise.activities.ActivityDoubleWallpaperDetail;

import java.io.FileOutputStream;

import target.ImageTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BitmapSaveCallback extends ImageTarget {

    /**
     * Picks which branch runs and what type owner is cast to. A mismatched owner fails with a
     * ClassCastException when the image arrives.
     */
    public final int kind;
    public final Object owner;
    /**
     * The file is created or overwritten at this path for each image that arrives.
     */
    public final String filePath;

    public BitmapSaveCallback(int kind, String filePath, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.filePath = filePath;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition transition) {
        switch (kind) {
            case 0: {
                Bitmap bitmap = resource;
                try {
                    // A failed write is only printed. The sequence below still advances, so the
                    // next download or the apply step runs even without a saved file.
                    FileOutputStream out = new FileOutputStream(this.filePath);
                    // Quality 100 is the highest JPEG quality. The quality value applies only to
                    // lossy formats such as JPEG.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                DoubleWallpaperFragment fragment = (DoubleWallpaperFragment) owner;
                // The first saved image triggers the second download, the second one applies both
                if (fragment.downloadStep == 0) {
                    fragment.downloadStep++;
                    // -1 is passed here instead of a list position for the second download;
                    // downloadImages then uses the position it stored for the first one.
                    fragment.downloadImages(-1);
                } else {
                    fragment.applyWallpaper();
                }
                return;
            }
            default: {
                Bitmap bitmap = resource;
                try {
                    FileOutputStream out = new FileOutputStream(this.filePath);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Same two-step sequence as for the fragment, driven by the activity's imageIndex
                // counter.
                ActivityDoubleWallpaperDetail activity = (ActivityDoubleWallpaperDetail) owner;
                if (activity.imageIndex == 0) {
                    activity.imageIndex++;
                    activity.downloadImage();
                } else {
                    activity.applyWallpaper();
                }
            }
        }
    }
}
