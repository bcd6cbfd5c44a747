package ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.prisanex.paradise.R;
import com.prisanex.paradise.activities.ActivityLangeuge;
import com.prisanex.paradise.activities.MainActivity;

import app.theme.Dispatcher;
import utils.AppUtils;

/**
 * kind 0: Done on the language screen. The chosen row is stored as "LANG_SELECTION", its locale
 * is applied, and the home screen is started afresh (clearing the task) so every screen shows
 * the new language; screens created later apply the stored one themselves (BaseActivity).
 */
public final class DoneClickListener implements View.OnClickListener {
    public final ActivityLangeuge activity;
    public final int kind;
    public final Dispatcher settings;

    public DoneClickListener(ActivityLangeuge activity, int kind, Dispatcher settings) {
        this.activity = activity;
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) settings.second;
        editor.putInt("LANG_SELECTION", activity.selectedLanguage);
        editor.commit();
        AppUtils.applyLanguage(activity.getApplicationContext());
        AppUtils.applyLanguage(activity);
        Toast.makeText(activity, activity.getString(R.string.language_changed), Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MainActivity.startActivitySafely(activity, intent);
        activity.finish();
    }
}
