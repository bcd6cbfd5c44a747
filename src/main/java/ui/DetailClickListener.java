/*
 * Reads the activity's current wallpaper on each click, so the buttons follow the carousel without
 * being rebuilt and do nothing while none is loaded. Save, share and set each record pendingAction
 * and imagePath on the activity first. They act at once only when checkStoragePermission returns
 * true. Info is built here through showInfo and formatSize.
 */
package ui;

import android.os.Build;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.prisanex.paradise.R;
import com.prisanex.paradise.activities.ActivityWallpaperDetail;
import com.prisanex.paradise.adapters.WallpaperAdapter;
import com.prisanex.paradise.models.Wallpaper;

/**
 * The bottom buttons of ActivityWallpaperDetail, acting on the wallpaper the carousel shows:
 * kind 0 info, 1 save, 2 share, 3 set as wallpaper, 4 favourite. Save, share and set first make
 * sure of the storage permission; when it has to be asked for, pendingAction says which of them
 * onRequestPermissionsResult resumes (0 save, 1 share, 2 set).
 */
public final class DetailClickListener implements View.OnClickListener {

    public final ActivityWallpaperDetail activity;
    public final int kind;

    public DetailClickListener(ActivityWallpaperDetail activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Wallpaper wallpaper = activity.wallpaper;
        // Before the first wallpaper is shown, every button is ignored.
        if (wallpaper == null) {
            return;
        }
        switch (kind) {
            case 0:
                showInfo(wallpaper);
                return;
            case 1:
                // Recorded before the check, which may have to ask for the permission instead of
                // acting.
                activity.pendingAction = 0;
                activity.imagePath = WallpaperAdapter.imageUrl(wallpaper);
                if (activity.checkStoragePermission()) {
                    activity.wallpaperActions.downloadWallpaper(wallpaper, activity.progressDialog, activity.imagePath);
                }
                return;
            case 2:
                activity.pendingAction = 1;
                activity.imagePath = WallpaperAdapter.imageUrl(wallpaper);
                if (activity.checkStoragePermission()) {
                    activity.wallpaperActions.shareWallpaper(activity.progressDialog, activity.imagePath);
                }
                return;
            case 3:
                activity.pendingAction = 2;
                activity.imagePath = WallpaperAdapter.imageUrl(wallpaper);
                if (activity.checkStoragePermission()) {
                    // From API 24 the choice goes through showSetWallpaperDialog; below that,
                    // setWallpaper runs directly with no dialog.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        activity.showSetWallpaperDialog(activity.imagePath, wallpaper);
                    } else {
                        activity.wallpaperActions.setWallpaper(activity.coordinatorLayout, activity.progressDialog, activity.imagePath);
                    }
                }
                return;
            case 4: {
                // The returned flag picks the message: true means the wallpaper is now a
                // favourite.
                boolean added = activity.favoriteManager.toggleFavorite(wallpaper);
                activity.updateFavoriteIcon(wallpaper);
                MessageBar.make(activity.coordinatorLayout, activity.getString(added
                        ? R.string.snack_bar_favorite_added : R.string.snack_bar_favorite_removed)).show();
                return;
            }
            default:
                // Only kinds 0 to 4 are handled; any other value fails on the first click.
                throw new IllegalStateException("unknown kind " + kind);
        }
    }

    /**
     * The info dialog: name, resolution, size, views, downloads and tags.
     */
    public void showInfo(Wallpaper wallpaper) {
        // Inflated with no parent; the dialog hosts it through setView.
        View content = LayoutInflater.from(activity).inflate(R.layout.include_info, null);
        ((TextView) content.findViewById(R.id.txt_wallpaper_name)).setText(wallpaper.image_name);
        ((TextView) content.findViewById(R.id.txt_resolution)).setText(wallpaper.resolution);
        ((TextView) content.findViewById(R.id.txt_size)).setText(formatSize(wallpaper.size));
        ((TextView) content.findViewById(R.id.txt_view_count)).setText(String.valueOf(wallpaper.views));
        ((TextView) content.findViewById(R.id.txt_download_count)).setText(String.valueOf(wallpaper.downloads));
        LinearLayout tags = content.findViewById(R.id.lyt_tags);
        // img_tags is preferred; tags is used only when img_tags is null or empty.
        String tagText = !TextUtils.isEmpty(wallpaper.img_tags) ? wallpaper.img_tags : wallpaper.tags;
        if (!TextUtils.isEmpty(tagText)) {
            // For example, "nature, sky,,sea " gives "#nature", "#sky" and "#sea"; blank pieces
            // are skipped.
            for (String tag : tagText.split(",")) {
                if (tag.trim().isEmpty()) {
                    continue;
                }
                TextView tagView = new TextView(activity);
                tagView.setText("#" + tag.trim());
                // Raw pixel values, not dp.
                tagView.setPadding(0, 8, 24, 8);
                tags.addView(tagView);
            }
        }
        // Without a themeHelper the light dialog style is used.
        boolean dark = activity.themeHelper != null && activity.themeHelper.isDarkTheme();
        new AlertDialog.Builder(activity, dark ? R.style.AlertDialogDark : R.style.AlertDialog)
                .setTitle(R.string.txt_title_info)
                .setView(content)
                .setPositiveButton(R.string.close, null)
                .show();
    }

    /**
     * size is a byte count from the server ("1701" reads "1.7 kB"); any other text is shown as is.
     */
    public String formatSize(String size) {
        // Null and "" both give an empty label.
        if (TextUtils.isEmpty(size)) {
            return "";
        }
        try {
            // Trimmed first, so " 1701 " parses the same as "1701".
            return Formatter.formatShortFileSize(activity, Long.parseLong(size.trim()));
        } catch (NumberFormatException e) {
            // Text that is not a whole number, such as "1.7 MB", or a number too large for a long,
            // is shown unchanged.
            return size;
        }
    }
}
