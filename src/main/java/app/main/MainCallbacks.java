package app.main;

import android.util.Log;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prisanex.paradise.R;
import com.prisanex.paradise.activities.MainActivity;

/**
 * MainActivity's callbacks: a bottom tab moves the pager to its page (PageChangeListener then
 * marks the tab and sets the title), and the notification permission result is reported.
 */
public final class MainCallbacks implements BottomNavigationView.OnNavigationItemSelectedListener, ActivityResultCallback<Boolean> {
    public final MainActivity activity;

    public MainCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    /** The page a bottom tab stands for, in the pager's order; -1 for no tab. */
    public static int pageOf(int itemId) {
        if (itemId == R.id.navigation_home) {
            return 0;
        } else if (itemId == R.id.navigation_category) {
            return 1;
        } else if (itemId == R.id.navigation_live_wallpaper) {
            return 2;
        } else if (itemId == R.id.navigation_parallax_wallpaper) {
            return 3;
        } else if (itemId == R.id.navigation_double_wallpaper) {
            return 4;
        }
        return -1;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int page = pageOf(item.getItemId());
        if (page < 0 || activity.viewPager == null) {
            return false;
        }
        activity.viewPager.setCurrentItem(page);
        return true;
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        // Without the grant, notifications are not posted (FCMService checks it again).
        Log.d("MainActivity", "notification permission granted: " + granted);
    }
}
