/*
 * Dialog button listener that increments the app-wide counter on MyApplication.instance and then
 * starts the fragment's download for the stored list position. Both steps run whichever button it
 * is attached to.
 */
package com.prisanex.paradise.fragments;

import android.content.DialogInterface;

import com.prisanex.paradise.activities.MyApplication;

public final class CountingClickListener implements DialogInterface.OnClickListener {
    public final DoubleWallpaperFragment owner;
    public final int position;

    public CountingClickListener(DoubleWallpaperFragment owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MyApplication.instance.counter++;
        this.owner.downloadImages(this.position);
    }
}
