/*
 * Runnable whose behaviour depends on mode. Modes 0 and 1 both cast target to
 * WallpaperListFragment and ask it to load a native ad. Any other mode treats target as a
 * WallpaperSetThread whose owner is a DoubleWallpaperFragment; it dismisses that fragment's
 * progress dialog and shows a wallpaper-updated message. Exceptions inside the try blocks are
 * printed and not rethrown.
 */
package com.prisanex.paradise.fragments;

import com.prisanex.paradise.R;

import ui.MessageBar;

public final class DelayedTask implements Runnable {
    /**
     * target's runtime type must match mode: a WallpaperListFragment for modes 0 and 1, a
     * WallpaperSetThread otherwise. In the default branch the cast sits outside any try, so a
     * mismatched type there throws ClassCastException.
     */
    public final Object target;
    public final int mode;

    public DelayedTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                try {
                    ((WallpaperListFragment) target).loadNativeAdWithOptions();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                try {
                    ((WallpaperListFragment) target).loadNativeAdWithOptions();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                WallpaperSetThread wallpaperSetThread = (WallpaperSetThread) target;
                // Returning when the owner has no activity avoids calling
                // getActivity().getResources() on null. A null dialog likewise means no message is
                // shown.
                if (((DoubleWallpaperFragment) wallpaperSetThread.owner).getActivity() != null) {
                    DoubleWallpaperFragment doubleWallpaperFragment = (DoubleWallpaperFragment) wallpaperSetThread.owner;
                    if (doubleWallpaperFragment.progressDialog != null) {
                        try {
                            doubleWallpaperFragment.progressDialog.dismiss();
                            MessageBar.make(doubleWallpaperFragment.rootView, doubleWallpaperFragment.getActivity().getResources().getString(R.string.wallpaper_updated)).show();
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    return;
                }
                return;
        }
    }
}
