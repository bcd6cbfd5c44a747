package ui;

import android.view.View;
import android.widget.Toast;

import com.prisanex.paradise.R;
import com.prisanex.paradise.activities.ActivityLiveWallpaperDetail;

import download.Error;
import download.OnDownloadListener;
import download.OnProgressListener;
import download.OnStartOrResumeListener;
import download.Progress;

/**
 * ActivityLiveWallpaperDetail's video download: shows the progress bar and percentage while it
 * runs, and once the file is in the cache plays it (showDownloadedVideo). A failed download says
 * so and closes the screen. Every call comes on the main thread.
 */
public final class DownloadListener implements OnStartOrResumeListener, OnProgressListener, OnDownloadListener {

    public final ActivityLiveWallpaperDetail activity;

    public DownloadListener(ActivityLiveWallpaperDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onStartOrResume() {
        if (activity.progressBar == null) {
            return;
        }
        activity.progressBar.setIndeterminate(false);
        activity.progressBar.setProgress(0);
        activity.percentageText.setText("0%");
    }

    @Override
    public void onProgress(Progress progress) {
        if (activity.progressBar == null || progress.totalBytes <= 0) {
            return;
        }
        int percent = (int) (progress.currentBytes * 100 / progress.totalBytes);
        activity.progressBar.setProgress(percent);
        activity.percentageText.setText(percent + "%");
    }

    @Override
    public void onDownloadComplete() {
        // The fields are cleared in onDestroy: a download ending after the screen closed stops here.
        if (activity.progressBar == null) {
            return;
        }
        activity.isDownloaded = true;
        activity.findViewById(R.id.txt_done).setVisibility(View.VISIBLE);
        activity.showDownloadedVideo();
    }

    @Override
    public void onError(Error error) {
        if (activity.progressBar == null) {
            return;
        }
        Toast.makeText(activity, R.string.download_unable, Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
