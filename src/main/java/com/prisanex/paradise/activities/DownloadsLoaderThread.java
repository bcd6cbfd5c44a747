package com.prisanex.paradise.activities;

import java.util.ArrayList;

/**
 * A worker thread; kind selects the work and what owner is.
 * Kind 3: owner is ActivityMyDownloads; the download folder is listed off the main thread, then
 * the list is handed over and shown on it.
 */
public final class DownloadsLoaderThread extends Thread {

    public final Object owner;
    public final int kind;

    public DownloadsLoaderThread(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                final ActivityMyDownloads activity = (ActivityMyDownloads) owner;
                final ArrayList files = ActivityMyDownloads.loadDownloads(activity);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The screen may have closed while the folder was read.
                        if (activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }
                        activity.wallpapers.clear();
                        activity.wallpapers.addAll(files);
                        ActivityMyDownloads.updateList(activity);
                    }
                });
                return;
            }
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
