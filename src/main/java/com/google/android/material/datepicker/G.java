package com.google.android.material.datepicker;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import java.io.IOException;

/**
 * The app's own WallpaperManager calls for API 24 and above (not material's date picker): k sets
 * the lock screen image, w the home screen image. Each returns the wallpaper id.
 */
public final class G {

    private G() {
    }

    public static int k(WallpaperManager manager, Bitmap bitmap) throws IOException {
        return manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
    }

    public static int w(WallpaperManager manager, Bitmap bitmap) throws IOException {
        return manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
    }
}
