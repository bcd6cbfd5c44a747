/*
 * Sets the crop screen's cropped bitmap as wallpaper when the dialog's OK is pressed. The selected
 * option text is mapped to wallpaper flags and a non-cancelable progress dialog is shown. The
 * bitmap is applied on a background thread, and the outcome is posted back to the UI thread to
 * dismiss, toast and finish.
 */
package callbacks;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.Toast;

import com.prisanex.paradise.R;
import com.prisanex.paradise.activities.ActivityCropWallpaper;

import java.util.Arrays;

/**
 * OK of a set-wallpaper dialog. Kind 1 is ActivityCropWallpaper: its cropped bitmap is set on
 * the screen chosen in R.array.dialog_set_crop_wallpaper (home, lock or both), then the screen
 * closes.
 */
public final class DialogOkListener implements DialogInterface.OnClickListener {

    public final Object owner;
    public final int kind;

    public DialogOkListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any kind other than 1 throws, so a new kind needs its own branch here before the cast
        // below.
        if (kind != 1) {
            throw new IllegalStateException("unknown kind " + kind);
        }
        ActivityCropWallpaper activity = (ActivityCropWallpaper) owner;
        Bitmap bitmap = activity.croppedBitmap;
        // With no cropped bitmap the click does nothing: no progress dialog and no wallpaper
        // change.
        if (bitmap == null) {
            return;
        }
        String[] options = activity.getResources().getStringArray(R.array.dialog_set_crop_wallpaper);
        // The choice is found by matching text. An unmatched or null selectedOption gives -1,
        // which falls to the last branch and sets both screens; index 1 gives lock screen only.
        int choice = Arrays.asList(options).indexOf(activity.selectedOption);
        int flags;
        if (choice == 0) {
            flags = WallpaperManager.FLAG_SYSTEM;
        } else if (choice == 1) {
            flags = WallpaperManager.FLAG_LOCK;
        } else {
            flags = WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK;
        }
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.msg_apply_wallpaper));
        progressDialog.setCancelable(false);
        progressDialog.show();
        new Thread(() -> {
            boolean done;
            try {
                WallpaperManager manager = WallpaperManager.getInstance(activity);
                // Below API 24 the one-argument setBitmap is used, so the chosen flags are
                // ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    manager.setBitmap(bitmap, null, true, flags);
                } else {
                    manager.setBitmap(bitmap);
                }
                done = true;
            } catch (Exception e) {
                e.printStackTrace();
                done = false;
            }
            // done is assigned in two branches, so it is copied into an effectively final local
            // for the lambda.
            boolean applied = done;
            activity.runOnUiThread(() -> {
                if (activity.isFinishing()) {
                    return;
                }
                progressDialog.dismiss();
                Toast.makeText(activity, applied ? R.string.wallpaper_applied_successfully : R.string.snack_bar_failed, Toast.LENGTH_SHORT).show();
                // On failure the screen stays open, so the user can try again.
                if (applied) {
                    activity.finish();
                }
            });
        }).start();
    }
}
