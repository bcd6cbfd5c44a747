package app.widgets;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.prisanex.paradise.activities.MainActivity;

/**
 * kind 2: the drawer's dark theme switch of MainActivity. The choice is stored as "theme" in the
 * "settings" preferences (every screen reads it when created) and the home screen is recreated
 * in the new theme.
 */
public final class ThemeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;
    public final int kind;

    public ThemeSwitchListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SharedPreferences prefs = activity.getSharedPreferences("settings", Context.MODE_PRIVATE);
        if (prefs.getBoolean("theme", false) == isChecked) {
            return;
        }
        prefs.edit().putBoolean("theme", isChecked).apply();
        activity.recreate();
    }
}
