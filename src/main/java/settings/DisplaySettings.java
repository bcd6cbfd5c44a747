package settings;

import android.content.Context;

import app.theme.Dispatcher;

/**
 * The display choices the wallpaper lists read (column count, dark theme), from the same
 * "settings" preferences Dispatcher keeps.
 */
public final class DisplaySettings {
    public final Dispatcher settings;

    public DisplaySettings(Context context, int kind) {
        this.settings = new Dispatcher(context, kind);
    }

    public Integer getColumnCount() {
        return settings.getWallpaperColumns();
    }

    public boolean isDarkTheme() {
        return settings.isDarkTheme();
    }
}
