package listeners;

import android.content.DialogInterface;
import android.text.format.Formatter;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.prisanex.paradise.R;
import com.prisanex.paradise.activities.ParallaxActivity;

import download.Error;
import download.OnDownloadListener;
import download.OnProgressListener;
import download.Progress;

/**
 * ParallaxActivity's layer download: the progress of the layer at layerIndex goes to its progress
 * bar (l1, l2, l3) and the size texts, completion moves on to the next layer. As the confirm
 * listener of "change the 4D wallpaper" (our service is already the live wallpaper) it saves the
 * wallpaper, which makes the running service's renderers reload it.
 */
public final class CompletionListener implements OnProgressListener, OnDownloadListener, DialogInterface.OnClickListener {

    public final ParallaxActivity activity;

    public CompletionListener(ParallaxActivity activity) {
        this.activity = activity;
    }

    /** The screen's views are dropped in onDestroy; late download events then have nowhere to go. */
    private boolean gone() {
        return activity.isDestroyed() || activity.progressLayer1 == null;
    }

    private ProgressBar currentBar() {
        switch (activity.layerIndex) {
            case 0:
                return activity.progressLayer1;
            case 1:
                return activity.progressLayer2;
            default:
                return activity.progressLayer3;
        }
    }

    @Override
    public void onProgress(Progress progress) {
        if (gone()) {
            return;
        }
        if (progress.totalBytes > 0) {
            currentBar().setProgress((int) (progress.currentBytes * 100 / progress.totalBytes));
            activity.totalSizeText.setText("/ " + Formatter.formatShortFileSize(activity, progress.totalBytes));
        }
        activity.currentSizeText.setText(Formatter.formatShortFileSize(activity, progress.currentBytes));
    }

    @Override
    public void onDownloadComplete() {
        if (gone()) {
            return;
        }
        currentBar().setProgress(100);
        activity.onLayerDownloaded();
    }

    @Override
    public void onError(Error error) {
        if (gone()) {
            return;
        }
        Toast.makeText(activity, R.string.download_unable, Toast.LENGTH_SHORT).show();
        // Without all its layers the wallpaper cannot be shown.
        activity.finish();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.wallpaperHelper.saveWallpaper(activity.wallpaper);
        Toast.makeText(activity, R.string.wall_set_success, Toast.LENGTH_SHORT).show();
    }
}
