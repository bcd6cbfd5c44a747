package ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.prisanex.paradise.R;
import com.prisanex.paradise.activities.ActivityCropWallpaper;
import com.prisanex.paradise.activities.ActivityWallpaperDetail;
import com.prisanex.paradise.models.Wallpaper;

import java.util.Arrays;

import utils.WallpaperActions;

/**
 * OK of ActivityWallpaperDetail's set-wallpaper dialog. The entry kept in selectedOption
 * (R.array.dialog_set_wallpaper: home, lock, both, crop) decides: the first three set the image
 * on those screens, "crop" opens ActivityCropWallpaper on the image first.
 */
public final class SetWallpaperClickListener implements DialogInterface.OnClickListener {

    public static final int OPTION_CROP = 3;

    public final ActivityWallpaperDetail activity;
    public final String imagePath;
    public final Wallpaper wallpaper;

    public SetWallpaperClickListener(ActivityWallpaperDetail activity, String imagePath, Wallpaper wallpaper) {
        this.activity = activity;
        this.imagePath = imagePath;
        this.wallpaper = wallpaper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String[] items = activity.getResources().getStringArray(R.array.dialog_set_wallpaper);
        int choice = Math.max(0, Arrays.asList(items).indexOf(activity.selectedOption));
        if (choice == OPTION_CROP) {
            Intent intent = new Intent(activity, ActivityCropWallpaper.class);
            intent.putExtra(ActivityCropWallpaper.EXTRA_IMAGE_PATH, imagePath);
            intent.putExtra("key.EXTRA_OBJC", wallpaper);
            activity.startActivity(intent);
            return;
        }
        // The first three entries are in the order of WallpaperActions' targets.
        activity.wallpaperActions.setWallpaper(activity.coordinatorLayout, activity.progressDialog, imagePath,
                choice == 1 ? WallpaperActions.TARGET_LOCK : choice == 2 ? WallpaperActions.TARGET_BOTH : WallpaperActions.TARGET_HOME);
    }
}
