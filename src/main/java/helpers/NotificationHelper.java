package helpers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;

/**
 * The app's notification channel "WallpaperHD" (API 26 and above), used by every notification
 * the app posts.
 */
public final class NotificationHelper {

    public static final String CHANNEL_ID = "WallpaperHD";

    private NotificationHelper() {
    }

    public static NotificationChannel createChannel() {
        return new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void configureChannel(NotificationChannel channel) {
        channel.setDescription("New wallpapers and categories");
        channel.enableLights(true);
        channel.setLightColor(Color.BLUE);
        channel.enableVibration(true);
    }
}
