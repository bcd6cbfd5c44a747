package ui;

import androidx.activity.OnBackPressedCallback;

import com.prisanex.paradise.activities.ActivityLangeuge;

/**
 * System back on the language screen: it closes the screen, leaving the stored language as it
 * was. Opened from the splash screen there is nothing behind it, so the app is left.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final ActivityLangeuge activity;

    public BackPressCallback(ActivityLangeuge activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        if (activity.fromSplash) {
            activity.finishAffinity();
        } else {
            activity.finish();
        }
    }
}
