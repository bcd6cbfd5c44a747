/*
 * Each public action fetches the image URL into a folder with fetch, using the URL-decoded name
 * from AppUtils.getFileName as the file name, and shows the progress dialog before it starts.
 * Every success or error callback hides that dialog and shows the outcome through MessageBar.
 * Saving goes to the shared download folder and skips files already there; sharing and setting
 * wallpaper use their own cache subfolders and download each time. Setting a wallpaper hands the
 * file to WallpaperManager on a new thread and posts the result back to the UI thread.
 */
package utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import com.prisanex.paradise.R;
import com.prisanex.paradise.models.Wallpaper;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import api.ApiClient;
import download.Error;
import download.OnDownloadListener;
import request.DownloadRequestBuilder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ui.MessageBar;

/**
 * The detail screens' file actions on an image URL: save it into the download folder (and count
 * the download on the server), share it, or set it as wallpaper on the home screen, the lock
 * screen or both.
 */
public final class WallpaperActions {

    /**
     * Passed as target to setWallpaper; applyFile treats any value other than TARGET_HOME and
     * TARGET_LOCK as both screens.
     */
    public static final int TARGET_HOME = 0;
    public static final int TARGET_LOCK = 1;
    public static final int TARGET_BOTH = 2;

    public final Activity activity;

    public WallpaperActions(Activity activity) {
        this.activity = activity;
    }

    /**
     * Saves the image under its own file name in AppUtils.getDownloadPath(). A file already there
     * is not fetched again.
     */
    public void downloadWallpaper(Wallpaper wallpaper, ProgressDialog progressDialog, String imageUrl) {
        String dir = AppUtils.getDownloadPath();
        // The same decoded name is used for the existence check and for the download, so for
        // example "my%20wall.jpg" is looked up and saved as "my wall.jpg".
        String name = Uri.decode(AppUtils.getFileName(imageUrl));
        // The check comes before showProgress, so a file already saved gives only a message and no
        // dialog.
        if (new File(dir, name).exists()) {
            message(activity.getString(R.string.snack_bar_saved_already));
            return;
        }
        showProgress(progressDialog, activity.getString(R.string.snack_bar_saving));
        fetch(imageUrl, dir, name, new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                hideProgress(progressDialog);
                message(activity.getString(R.string.snack_bar_saved));
                // The download is reported only once the file is written; an error skips the
                // report.
                reportDownload(wallpaper);
            }

            @Override
            public void onError(Error error) {
                hideProgress(progressDialog);
                message(activity.getString(R.string.snack_bar_failed));
            }
        });
    }

    /**
     * Counts one download of the wallpaper on the server.
     */
    public void reportDownload(Wallpaper wallpaper) {
        ApiClient.getService().updateDownload(wallpaper.img_id).enqueue(new Callback<Wallpaper>() {
            @Override
            public void onResponse(Call<Wallpaper> call, Response<Wallpaper> response) {
                if (response.isSuccessful()) {
                    // The downloads field of the passed object goes up only on a successful
                    // response; a failed call is only logged.
                    wallpaper.downloads++;
                }
            }

            @Override
            public void onFailure(Call<Wallpaper> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Fetches the image into the cache and offers it to other apps.
     */
    public void shareWallpaper(ProgressDialog progressDialog, String imageUrl) {
        // A "share" subfolder of the app cache, apart from the "wallpaper" one, so the two actions
        // do not write into each other's folder.
        String dir = new File(activity.getCacheDir(), "share").getAbsolutePath();
        String name = Uri.decode(AppUtils.getFileName(imageUrl));
        showProgress(progressDialog, activity.getString(R.string.snack_bar_preparing));
        fetch(imageUrl, dir, name, new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                hideProgress(progressDialog);
                // FileProvider.getUriForFile throws IllegalArgumentException when the provider
                // under this authority is not configured for the cache path used here.
                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(dir, name));
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text) + " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                // Without this grant the receiving app has no permission to read the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
            }

            @Override
            public void onError(Error error) {
                hideProgress(progressDialog);
                message(activity.getString(R.string.snack_bar_failed));
            }
        });
    }

    /**
     * Sets the image on both screens.
     */
    public void setWallpaper(View parent, ProgressDialog progressDialog, String imageUrl) {
        setWallpaper(parent, progressDialog, imageUrl, TARGET_BOTH);
    }

    /**
     * Sets the image on the target screen (TARGET_HOME, TARGET_LOCK or TARGET_BOTH, the order
     * of R.array.dialog_set_wallpaper).
     */
    public void setWallpaper(View parent, ProgressDialog progressDialog, String imageUrl, int target) {
        // No existence check here: the image is fetched on every call.
        String dir = new File(activity.getCacheDir(), "wallpaper").getAbsolutePath();
        String name = Uri.decode(AppUtils.getFileName(imageUrl));
        showProgress(progressDialog, activity.getString(R.string.msg_apply_wallpaper));
        fetch(imageUrl, dir, name, new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                File file = new File(dir, name);
                // WallpaperManager.setStream decodes and writes the whole image, so it runs on its
                // own thread; the dialog and message go back through runOnUiThread because they
                // touch views.
                new Thread(() -> {
                    boolean done = applyFile(file, target);
                    activity.runOnUiThread(() -> {
                        hideProgress(progressDialog);
                        // parent anchors the message; a null parent falls back to the activity's
                        // content view.
                        message(parent, activity.getString(done ? R.string.wallpaper_applied_successfully : R.string.snack_bar_failed));
                    });
                }).start();
            }

            @Override
            public void onError(Error error) {
                hideProgress(progressDialog);
                message(parent, activity.getString(R.string.snack_bar_failed));
            }
        });
    }

    /**
     * Sets an image file through WallpaperManager; false when that failed.
     */
    public boolean applyFile(File file, int target) {
        WallpaperManager manager = WallpaperManager.getInstance(activity);
        try (InputStream in = new FileInputStream(file)) {
            // Before Android N there are no screen flags, so target is ignored and the plain
            // setStream call is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                int which;
                if (target == TARGET_HOME) {
                    which = WallpaperManager.FLAG_SYSTEM;
                } else if (target == TARGET_LOCK) {
                    which = WallpaperManager.FLAG_LOCK;
                } else {
                    // TARGET_BOTH and any other value combine both flags.
                    which = WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK;
                }
                // A null crop rectangle uses the whole image; true allows the wallpaper to be
                // backed up.
                manager.setStream(in, null, true, which);
            } else {
                manager.setStream(in);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void fetch(String url, String dir, String name, OnDownloadListener listener) {
        // A new builder per call; url, folder and name are set before start, which reports
        // completion or error to the listener.
        DownloadRequestBuilder request = new DownloadRequestBuilder();
        request.url = url;
        request.dirPath = dir;
        request.fileName = name;
        request.start(listener);
    }

    private void showProgress(ProgressDialog progressDialog, String text) {
        // A null dialog means no progress is shown; showing a dialog for a finishing activity can
        // fail, hence that check.
        if (progressDialog != null && !activity.isFinishing()) {
            progressDialog.setMessage(text);
            // Not cancelable, so the dialog stays until a callback hides it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    private void hideProgress(ProgressDialog progressDialog) {
        // isShowing covers the case where showProgress skipped the dialog or it was already
        // dismissed.
        if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing()) {
            progressDialog.dismiss();
        }
    }

    private void message(String text) {
        message(null, text);
    }

    private void message(View parent, String text) {
        // A callback that arrives after the activity began finishing shows nothing.
        if (activity.isFinishing()) {
            return;
        }
        View view = parent != null ? parent : activity.findViewById(android.R.id.content);
        MessageBar.make(view, text).show();
    }
}
