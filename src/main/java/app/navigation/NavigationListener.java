/*
 * Routes a drawer choice by item id. Home moves the pager to page 0, and several items start
 * another screen through MainActivity.startActivitySafely. Privacy reads its page address from the
 * stored remote settings, share builds a text chooser, about shows a version dialog, and the auto
 * changer asks the system to preview a live wallpaper service. An unknown id does nothing but
 * still closes the drawer. The theme switch and markSelected come from the caller and are kept for
 * the listener's life.
 */
package app.navigation;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.Switch;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;

import com.google.android.material.navigation.NavigationView;
import com.prisanex.paradise.R;
import com.prisanex.paradise.activities.ActivityFavorites;
import com.prisanex.paradise.activities.ActivityLangeuge;
import com.prisanex.paradise.activities.ActivityMyDownloads;
import com.prisanex.paradise.activities.ActivityWebView;
import com.prisanex.paradise.activities.MainActivity;
import com.prisanex.paradise.services.AutoChangerServer;

import ads.AdConfig;
import utils.AppUtils;

/**
 * The drawer's items (menu activity_main_drawer). Each one opens what its name says, then the
 * drawer closes. The theme item flips the switch in its row, whose own listener applies the theme.
 * markSelected is what the listener answers, i.e. whether the chosen item shows as checked.
 */
public final class NavigationListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;
    public final Switch themeSwitch;
    /**
     * Returned unchanged for every item, whether or not the id matched a branch.
     */
    public final boolean markSelected;

    public NavigationListener(MainActivity activity, Switch themeSwitch, boolean markSelected) {
        this.activity = activity;
        this.themeSwitch = themeSwitch;
        this.markSelected = markSelected;
    }

    @Override
    public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_item_home) {
            // Page 0 is the home feed in MainPagerAdapter; PageChangeListener then updates the tab
            // and title.
            activity.viewPager.setCurrentItem(0);
        } else if (id == R.id.nav_item_favorite) {
            MainActivity.startActivitySafely(activity, new Intent(activity, ActivityFavorites.class));
        } else if (id == R.id.nav_item_mydownload) {
            MainActivity.startActivitySafely(activity, new Intent(activity, ActivityMyDownloads.class));
        } else if (id == R.id.change_language) {
            MainActivity.startActivitySafely(activity, new Intent(activity, ActivityLangeuge.class));
        } else if (id == R.id.nav_item_changer) {
            openAutoChanger();
        } else if (id == R.id.change_theme) {
            // the switch's listener stores the theme and recreates the screen
            themeSwitch.setChecked(!themeSwitch.isChecked());
        } else if (id == R.id.nav_item_privacy) {
            // getInstance starts a fetch only on its first call; ensureLoaded opens the
            // preferences so that the static AdConfig.prefs read below is not null.
            AdConfig.getInstance(activity).ensureLoaded();
            Intent intent = new Intent(activity, ActivityWebView.class);
            intent.putExtra("title", activity.getString(R.string.title_setting_privacy));
            // Falls back to the privacy page under the current base URL when no privacy_policy_url
            // value has been stored yet.
            intent.putExtra("url", AdConfig.prefs.getString("privacy_policy_url", AppUtils.getBaseUrl() + "/Wallpapers/privacy_policy.html"));
            MainActivity.startActivitySafely(activity, intent);
        } else if (id == R.id.nav_item_rate) {
            openStorePage();
        } else if (id == R.id.nav_item_share) {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
            // The shared text is the share_text string, then a newline, then the app's store web
            // address built from its package name.
            send.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text) + "\n"
                    + "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
            MainActivity.startActivitySafely(activity, Intent.createChooser(send, activity.getString(R.string.share)));
        } else if (id == R.id.nav_item_about) {
            showAbout();
        }
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        return markSelected;
    }

    /** The store app when there is one, the store web page otherwise. */
    private void openStorePage() {
        String packageName = activity.getPackageName();
        // If the start with the market: address throws, the same page is opened by its web address
        // instead.
        try {
            MainActivity.startActivitySafely(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (Exception noStore) {
            MainActivity.startActivitySafely(activity, new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /** The system's live wallpaper preview of the auto wallpaper changer. */
    private void openAutoChanger() {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        // Names the changer service as the live wallpaper to preview, so the system chooser opens
        // directly on it.
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(activity, AutoChangerServer.class));
        try {
            MainActivity.startActivitySafely(activity, intent);
        } catch (Exception e) {
            Toast.makeText(activity, R.string.toast_failed_launch_wallpaper_chooser, Toast.LENGTH_SHORT).show();
        }
    }

    private void showAbout() {
        // Stays empty if the package lookup fails, so the dialog still shows, with only the
        // version label.
        String version = "";
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            version = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null listener on the OK button just dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(activity.getString(R.string.msg_about_version) + " " + version)
                .setPositiveButton(R.string.dialog_option_ok, null)
                .show();
    }
}
