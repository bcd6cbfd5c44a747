/*
 * Dispatches on kind to one of three main-thread steps, casting owner to the type that kind
 * requires. A mismatched owner fails with ClassCastException, and an unknown kind fails with
 * IllegalStateException.
 */
package ui;

import com.prisanex.paradise.R;
import com.prisanex.paradise.activities.ActivityDoubleWallpaperDetail;
import com.prisanex.paradise.activities.ActivityWallpaperDetail;
import com.prisanex.paradise.activities.ParallaxActivity;
import com.prisanex.paradise.fragments.WallpaperSetThread;
import com.prisanex.paradise.models.Wallpaper;

import api.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A step run later on the main thread; kind selects it and what owner must be:
 * 1 a WallpaperSetThread of ActivityDoubleWallpaperDetail (the pair is set: close the progress
 * dialog and say so), 5 ActivityWallpaperDetail (count a view of the opened wallpaper),
 * 8 ParallaxActivity (fetch the next layer).
 */
public final class DelayedStartRunnable implements Runnable {

    public final Object owner;
    public final int kind;

    public DelayedStartRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                // The set thread's owner field holds the activity, so owner is unwrapped twice.
                ActivityDoubleWallpaperDetail activity = (ActivityDoubleWallpaperDetail) ((WallpaperSetThread) owner).owner;
                // Skips the dialog and the message once the screen is closing.
                if (activity.isFinishing()) {
                    return;
                }
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                MessageBar.make(activity.findViewById(android.R.id.content), activity.getString(R.string.wallpaper_updated)).show();
                return;
            }
            case 5: {
                ActivityWallpaperDetail activity = (ActivityWallpaperDetail) owner;
                Wallpaper wallpaper = activity.wallpaper;
                // Without a loaded wallpaper and its id there is nothing to count.
                if (activity.isFinishing() || wallpaper == null || wallpaper.img_id == null) {
                    return;
                }
                // Asynchronous; this step returns before the reply arrives.
                ApiClient.getService().updateView(wallpaper.img_id).enqueue(new Callback<Wallpaper>() {
                    @Override
                    public void onResponse(Call<Wallpaper> call, Response<Wallpaper> response) {
                        if (response.isSuccessful()) {
                            // Only the captured wallpaper object is bumped, so the info dialog's
                            // view count includes this view without a refetch.
                            wallpaper.views++;
                        }
                    }

                    @Override
                    public void onFailure(Call<Wallpaper> call, Throwable t) {
                        // A failure is only logged; the local count stays unchanged.
                        t.printStackTrace();
                    }
                });
                return;
            }
            case 8:
                ((ParallaxActivity) owner).downloadLayer();
                return;
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
