/*
 * Grid span lookup for a WallpaperListFragment. It reads the item at each position from the
 * fragment's wallpapers list and returns displaySettings' column count for rows that must be full
 * width.
 */
package com.prisanex.paradise.fragments;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import com.prisanex.paradise.models.Wallpaper;

import java.util.ArrayList;

/**
 * Entries with img_id "-99" and native ad rows span the whole row; everything else spans 1.
 */
public final class FeatureSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final WallpaperListFragment fragment;

    public FeatureSpanSizeLookup(WallpaperListFragment wallpaperListFragment) {
        this.fragment = wallpaperListFragment;
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int position) {
        WallpaperListFragment wallpaperListFragment = this.fragment;
        try {
            ArrayList arrayList = wallpaperListFragment.wallpapers;
            // Example with 3 columns: an item whose img_id matches "-99" ignoring case returns 3,
            // a native item returns 3, and any other item returns 1.
            if (arrayList != null && arrayList.size() > 0 && !TextUtils.isEmpty(((Wallpaper) wallpaperListFragment.wallpapers.get(position)).getImg_id()) && ((Wallpaper) wallpaperListFragment.wallpapers.get(position)).getImg_id().equalsIgnoreCase("-99")) {
                return wallpaperListFragment.displaySettings.getColumnCount();
            }
            return (arrayList == null || arrayList.size() <= 0 || !((Wallpaper) wallpaperListFragment.wallpapers.get(position)).isNative()) ? 1 : wallpaperListFragment.displaySettings.getColumnCount();
        } catch (Exception e) {
            // A position beyond the list's end throws IndexOutOfBoundsException, which is caught
            // here and gives span 1.
            e.printStackTrace();
            return 1;
        }
    }
}
