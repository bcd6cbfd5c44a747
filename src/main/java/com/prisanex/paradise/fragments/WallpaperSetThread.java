/*
 * Background thread that loads the two saved wallpaper images, scales and center-crops them to
 * width by height, sets them as wallpaper, and then posts a follow-up to the main thread. Mode 0
 * reads the image paths from a DoubleWallpaperFragment, and any other mode reads them from an
 * ActivityDoubleWallpaperDetail. The Glide calls block until each image is ready, which is why
 * this work runs on its own thread. Both image paths must be set on the owner before start is
 * called.
 */
package com.prisanex.paradise.fragments;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Build;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.prisanex.paradise.activities.ActivityDoubleWallpaperDetail;

import ui.DelayedStartRunnable;

public final class WallpaperSetThread extends Thread {

    public final int mode;
    public final Object owner;
    public final int width;
    public final int height;

    /**
     * The parameter order differs from the field order: width and height come first, then mode and
     * owner.
     */
    public WallpaperSetThread(int width, int height, int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                super.run();
                try {
                    // A 200 ms pause comes before loading. An interruption is only printed, and
                    // the thread carries on.
                    Thread.sleep(200L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                DoubleWallpaperFragment f = (DoubleWallpaperFragment) owner;
                String tmp = f.firstImagePath;
                Bitmap wp1 = null;
                try {
                    // submit().get() blocks this thread until Glide finishes. The override sets
                    // the target size, and centerCrop fills it by cropping whatever overflows. Any
                    // failure leaves wp1 null, and the null check below then skips it.
                    wp1 = Glide.with(f.getActivity())
                            .asBitmap()
                            .load(f.firstImagePath)
                            .apply(new RequestOptions().override(width, height)).centerCrop()
                            .submit().get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Bitmap wp2 = null;
                try {
                    wp2 = Glide.with(f.getActivity())
                            .asBitmap()
                            .load(f.secondImagePath)
                            .apply(new RequestOptions().override(width, height)).centerCrop()
                            .submit().get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If the fragment has been detached, getActivity returns null, so no wallpaper is
                // set and no follow-up is posted.
                if (f.getActivity() != null) {
                    WallpaperManager wm = WallpaperManager.getInstance(f.getActivity());
                    try {
                        // Separate lock and home screen images are only possible from API 24
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            if (wp1 != null) {
                                // The first image goes to the lock screen and the second to the
                                // home screen. Either one is skipped if it failed to load.
                                ScreenWallpaperSetter.setLockScreen(wm, wp1);
                            }
                            if (wp2 != null) {
                                ScreenWallpaperSetter.setHomeScreen(wm, wp2);
                            }
                        } else if (wp2 != null) {
                            // Before API 24, only the second image is used, as the single
                            // wallpaper. The first image is ignored.
                            wm.setBitmap(wp2);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    // The check is repeated because setting the wallpaper takes time, and the
                    // fragment may detach while it runs.
                    if (f.getActivity() != null) {
                        // The follow-up task is run on the main thread through the activity.
                        f.getActivity().runOnUiThread(new DelayedTask(this, 2));
                    }
                }
                return;
            }
            default: {
                super.run();
                try {
                    Thread.sleep(200L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                ActivityDoubleWallpaperDetail a = (ActivityDoubleWallpaperDetail) owner;
                String tmp = a.firstImagePath;
                Bitmap wp1 = null;
                try {
                    // The Glide requests are tied to the activity itself here, rather than to the
                    // fragment's host.
                    wp1 = Glide.with(a)
                            .asBitmap()
                            .load(a.firstImagePath)
                            .apply(new RequestOptions().override(width, height)).centerCrop()
                            .submit().get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Bitmap wp2 = null;
                try {
                    wp2 = Glide.with(a)
                            .asBitmap()
                            .load(a.secondImagePath)
                            .apply(new RequestOptions().override(width, height)).centerCrop()
                            .submit().get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Nothing is set if the activity is already finishing. It is checked again after
                // setting, before the follow-up is posted.
                if (!a.isFinishing()) {
                    WallpaperManager wm = WallpaperManager.getInstance(a);
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            if (wp1 != null) {
                                ScreenWallpaperSetter.setLockScreen(wm, wp1);
                            }
                            if (wp2 != null) {
                                ScreenWallpaperSetter.setHomeScreen(wm, wp2);
                            }
                        } else if (wp2 != null) {
                            wm.setBitmap(wp2);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    if (!a.isFinishing()) {
                        a.runOnUiThread(new DelayedStartRunnable(this, 1));
                    }
                }
            }
        }
    }
}
