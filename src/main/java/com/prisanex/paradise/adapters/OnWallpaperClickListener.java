package com.prisanex.paradise.adapters;

import com.prisanex.paradise.models.Wallpaper;

/**
 * Click on a wallpaper cell of WallpaperAdapter (or a home row's InnerAdapter). position is the
 * cell's position in the adapter's list, footer and native rows included.
 */
public interface OnWallpaperClickListener {
    void onItemClick(Wallpaper wallpaper, int position);
}
