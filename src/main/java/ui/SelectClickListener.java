/*
 * Dispatches each click by the kind fixed at construction and reads the screen's fields (cacheDir,
 * fileName, settings, favoriteHelper, wallpaper) at click time, so it sees their current values
 * rather than copies.
 */
package ui;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.prisanex.paradise.R;
import com.prisanex.paradise.activities.ActivityLiveWallpaperDetail;
import com.prisanex.paradise.services.SetLiveAsWallpaperService;

import java.io.File;

/**
 * The live screen's bottom buttons. Kind 0 (set): once the video is in the cache, keeps its path
 * as "path_temp" and opens the system's live wallpaper chooser on SetLiveAsWallpaperService; the
 * answer comes to the screen's onActivityResult. Kind 1 (favourite): adds or removes the
 * wallpaper in the favourites and the icon follows.
 */
public final class SelectClickListener implements View.OnClickListener {

    /**
     * Request code the screen's onActivityResult uses to recognise the chooser's answer.
     */
    public static final int REQUEST_SET_LIVE_WALLPAPER = 1001;

    public final ActivityLiveWallpaperDetail activity;
    public final int kind;

    public SelectClickListener(ActivityLiveWallpaperDetail activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Kinds other than 0 and 1 throw, so a wrong constant fails on the first click.
        switch (kind) {
            case 0:
                setLiveWallpaper();
                return;
            case 1: {
                // The returned flag says whether the wallpaper is now a favourite; both the icon
                // and the toast follow it.
                boolean added = activity.favoriteHelper.toggleFavorite(activity.wallpaper);
                ((ImageView) activity.findViewById(R.id.img_favorite)).setImageResource(
                        added ? R.mipmap.ic_action_fav_live_sel : R.mipmap.ic_action_fav_live);
                Toast.makeText(activity, added ? R.string.snack_bar_favorite_added : R.string.snack_bar_favorite_removed,
                        Toast.LENGTH_SHORT).show();
                return;
            }
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }

    public void setLiveWallpaper() {
        // Plain concatenation, so cacheDir must already end with a separator, e.g. "/cache/" +
        // "sea.mp4".
        String path = activity.cacheDir + activity.fileName;
        // No file means the download has not finished: only a toast is shown and the preferences
        // stay untouched.
        if (!new File(path).exists()) {
            Toast.makeText(activity, R.string.downloading, Toast.LENGTH_SHORT).show();
            return;
        }
        // The cast requires settings.editor to hold a SharedPreferences.Editor.
        SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.settings.editor;
        editor.putString("path_temp", path);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the path is readable before the chooser opens.
        editor.apply();
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        // Naming this app's service makes the chooser open straight on it instead of listing every
        // live wallpaper.
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(activity, SetLiveAsWallpaperService.class));
        try {
            // If no activity handles the chooser intent, the exception is caught and reported by
            // toast; path_temp stays stored.
            activity.startActivityForResult(intent, REQUEST_SET_LIVE_WALLPAPER);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, R.string.toast_failed_launch_wallpaper_chooser, Toast.LENGTH_SHORT).show();
        }
    }
}
