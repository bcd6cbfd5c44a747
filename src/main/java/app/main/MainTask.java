package app.main;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.prisanex.paradise.activities.MainActivity;
import com.prisanex.paradise.activities.MyApplication;
import com.prisanex.paradise.models.Category;
import com.prisanex.paradise.models.Wallpaper;
import com.prisanex.paradise.utils.AppOpenAd;

/**
 * MainActivity's posted work, by kind:
 * 0 (each resume) sets up the ads SDKs and the app-open ad once per home screen;
 * 1 (3 s after creation) asks for the notification permission where Android needs it;
 * 2 (1 s after creation) opens the wallpaper or category the launch intent carries;
 * 3 (3 s after creation) counts the launch and shows the rating prompt on every
 * RATING_LAUNCHES-th one until the user has answered it.
 */
public final class MainTask implements Runnable {
    public static final int RATING_LAUNCHES = 3;

    public final MainActivity activity;
    public final int kind;

    public MainTask(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The post may outlive the screen; onDestroy clears the fields used below.
        if (activity.isFinishing() || activity.isDestroyed() || activity.themePrefs == null) {
            return;
        }
        switch (kind) {
            case 0: {
                AppOpenAd appOpenAd = MyApplication.appOpenAd;
                // onDestroy of an earlier home screen unregisters the old one and clears its
                // currentActivity.
                if (appOpenAd == null || appOpenAd.currentActivity == null) {
                    MyApplication.instance.initAds();
                    appOpenAd = new AppOpenAd(activity.getApplication());
                    appOpenAd.currentActivity = activity;
                    MyApplication.appOpenAd = appOpenAd;
                }
                return;
            }
            case 1: {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    activity.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                }
                return;
            }
            case 2: {
                Intent intent = activity.getIntent();
                Wallpaper wallpaper = (Wallpaper) intent.getSerializableExtra("wallpaper");
                Category category = (Category) intent.getSerializableExtra("category");
                activity.openDetail(wallpaper, category);
                return;
            }
            default: {
                SharedPreferences prefs = (SharedPreferences) activity.themePrefs.first;
                if (prefs.getBoolean("rating_done", false)) {
                    return;
                }
                int launches = prefs.getInt("in_app_review_token", 0) + 1;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.themePrefs.second;
                editor.putInt("in_app_review_token", launches % RATING_LAUNCHES);
                editor.apply();
                if (launches >= RATING_LAUNCHES) {
                    MainActivity.showRatingPrompt(activity);
                }
                return;
            }
        }
    }
}
