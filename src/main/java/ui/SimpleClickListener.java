package ui;

import android.view.View;

import com.prisanex.paradise.activities.ActivityLiveWallpaperDetail;

/**
 * The live screen's other buttons: kind 0 "done" (showDownloadedVideo again: once the preview
 * plays, that keeps the video in the device's videos), 1 preview (hide or show the controls),
 * 2 back.
 */
public final class SimpleClickListener implements View.OnClickListener {

    public final ActivityLiveWallpaperDetail activity;
    public final int kind;

    public SimpleClickListener(ActivityLiveWallpaperDetail activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                if (activity.isDownloaded) {
                    activity.showDownloadedVideo();
                }
                return;
            case 1:
                ActivityLiveWallpaperDetail.togglePreview(activity);
                return;
            case 2:
                activity.onBackPressed();
                return;
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
