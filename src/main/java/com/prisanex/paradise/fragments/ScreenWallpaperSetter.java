package com.prisanex.paradise.fragments;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import java.io.IOException;

/**
 * WallpaperManager calls for API 24 and above: setLockScreen sets the lock screen image,
 * setHomeScreen the home screen image. Each returns the wallpaper id.
 */
public final class ScreenWallpaperSetter {

    private ScreenWallpaperSetter() {
    }

    public static int setLockScreen(WallpaperManager manager, Bitmap bitmap) throws IOException {
        return manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
    }

    public static int setHomeScreen(WallpaperManager manager, Bitmap bitmap) throws IOException {
        return manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
    }
}
