package app.main;

import android.content.SharedPreferences;
import android.view.View;

import com.prisanex.paradise.activities.MainActivity;

/**
 * Buttons of the exit dialog: kind 0 (yes) closes the dialog and finishes the home screen, kind 1
 * (no) only closes the dialog and gives back the app-open token the back press took.
 */
public final class ExitDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public ExitDialogClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        if (activity.exitDialog != null) {
            activity.exitDialog.dismiss();
        }
        if (kind == 0) {
            activity.finish();
        } else if (activity.themePrefs != null) {
            SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.themePrefs.second;
            editor.putInt("app_open_token", 1);
            editor.apply();
        }
    }
}
