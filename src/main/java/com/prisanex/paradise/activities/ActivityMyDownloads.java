/*
 * Shows the wallpapers saved in the app's download folder as a grid. onCreate applies the theme,
 * builds the toolbar and a loading placeholder whose column count follows the saved setting, then
 * starts a DownloadsLoaderThread once storage access is available. On releases below Android 13 it
 * asks for that access first, and onRequestPermissionsResult starts the thread after a grant.
 * loadDownloads turns each entry of the folder into a Wallpaper item holding only its path.
 * updateList renders the activity's wallpapers list either as a grid in download mode with a
 * banner ad or as the empty-state message.
 */
package com.prisanex.paradise.activities;

import app.theme.Dispatcher;

import utils.AppUtils;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.prisanex.paradise.R;
import com.prisanex.paradise.adapters.WallpaperAdapter;
import com.prisanex.paradise.models.Wallpaper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import listeners.FileComparator;
import listeners.RefreshListener;

public class ActivityMyDownloads extends BaseActivity {
    public RecyclerView recyclerView;
    public WallpaperAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    public ShimmerFrameLayout shimmerLayout;
    /**
     * Raw list that updateList reads; the adapter is built over this same list object, so it shows
     * whatever the list holds when updateList runs.
     */
    public final ArrayList wallpapers = new ArrayList<>();
    public static final int DEFAULT_SORT = 0;
    public Dispatcher prefsHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyAppearance(this);

        prefsHelper = new Dispatcher(this, 1);
        if (prefsHelper.isDarkTheme()) {
            AppUtils.applyDarkTheme(this);
        } else {
            AppUtils.applyLightTheme(this);
        }

        setContentView(R.layout.activity_category_details);
        AppUtils.setupEdgeToEdge(this);

        // The helper's second member is used as a SharedPreferences editor; "sort_act" is written
        // as 0 every time this screen is created, and apply saves it asynchronously.
        SharedPreferences.Editor editor = (SharedPreferences.Editor) prefsHelper.second;
        editor.putInt("sort_act", 0);
        editor.apply();

        swipeRefresh = findViewById(R.id.swipe_refresh_layout);
        shimmerLayout = findViewById(R.id.shimmer_view_container);
        View shimmerTwoColumns = findViewById(R.id.view_shimmer_2_columns);
        View shimmerThreeColumns = findViewById(R.id.view_shimmer_3_columns);
        // A saved column count of 3 reveals the three-column placeholder; any other value, 2 or
        // otherwise, falls back to the two-column one.
        if (prefsHelper.getWallpaperColumns() == 3) {
            shimmerThreeColumns.setVisibility(View.VISIBLE);
        } else {
            shimmerTwoColumns.setVisibility(View.VISIBLE);
        }

        recyclerView = findViewById(R.id.recyclerView);
        swipeRefresh.setOnRefreshListener(new RefreshListener(this));

        Toolbar toolbar = findViewById(R.id.toolbar);
        if (prefsHelper.isDarkTheme()) {
            AppUtils.applyDarkToolbar(this, toolbar);
        } else {
            AppUtils.applyLightToolbar(this, toolbar);
        }

        TextView titleToolbar = findViewById(R.id.title_toolbar);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            titleToolbar.setText(R.string.nav_draw_download);
        }
        View btn_sort = findViewById(R.id.btn_sort);
        // The sort button in this shared layout is hidden, so the list keeps the order
        // loadDownloads gives it.
        btn_sort.setVisibility(View.GONE);

        // When permission is still missing the loader is not started here;
        // onRequestPermissionsResult starts it once request 1000 is answered with a grant.
        if (checkStoragePermission()) {
            new DownloadsLoaderThread(ActivityMyDownloads.this, 3).start();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // hideLoading reads swipeRefresh and shimmerLayout, so it has to run before those fields
        // are set to null below or it would throw a NullPointerException.
        hideLoading();
        shimmerLayout.stopShimmer();
        recyclerView = null;
        adapter = null;
        swipeRefresh = null;
        shimmerLayout = null;
        prefsHelper = null;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Returns true when the loader may run. From Android 13 (TIRAMISU) on it returns true with no
     * check; below that it checks only the first entry of AppUtils.STORAGE_PERMISSIONS and, if it
     * is missing, requests the whole array under code 1000 and returns false. Any exception is
     * printed and treated as granted.
     */
    public final boolean checkStoragePermission() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return true;
            }

            if (ContextCompat.checkSelfPermission(
                    this,
                    AppUtils.STORAGE_PERMISSIONS[0]
            ) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(AppUtils.STORAGE_PERMISSIONS, 1000);
                return false;
            }

            return true;

        } catch (Exception ex) {
            ex.printStackTrace();
            return true;
        }
    }

    @Override
    public final void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only answers to request code 1000 are handled, and a null or empty grantResults array
        // leads to neither branch.
        if (requestCode == 1000) {

            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The permission is checked again before starting, so the loader only starts when
                // access is really held at this point.
                if (checkStoragePermission()) {
                    new DownloadsLoaderThread(ActivityMyDownloads.this, 3).start();
                }
            } else if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // After a denial the toast is shown, and the permission is requested again only
                // while the system would still ask the user.
                Toast.makeText(this, R.string.allow_permission_get_wall, Toast.LENGTH_SHORT).show();
                if (shouldShowRequestPermissionRationale(AppUtils.STORAGE_PERMISSIONS[0])) {
                    checkStoragePermission();
                }
            }
        }
    }

    /**
     * Builds one Wallpaper per entry of the folder at AppUtils.getDownloadPath(), storing its
     * absolute path; a folder with three entries gives three items, in the order FileComparator(1)
     * puts them.
     */
    public static ArrayList loadDownloads(final ActivityMyDownloads activity) {

        ArrayList localWalls = new ArrayList<>();

        String path = AppUtils.getDownloadPath();
        File directory = new File(path);
        File[] files = directory.listFiles();
        // A folder that is missing or cannot be read lists as empty.
        if (files == null) {
            files = new File[0];
        }

        // Sorting the File array before items are built makes list order equal comparator order.
        Arrays.sort(files, new FileComparator(1));

        for (int i = 0; i < files.length; i++) {
            String imagePath = (files[i].getAbsolutePath());

            // downloaded files carry the placeholder id "-100"
            Wallpaper fileItem = new Wallpaper();
            fileItem.setImg_id("-100");
            fileItem.img_path = imagePath;

            localWalls.add(fileItem);
        }
        return localWalls;
    }

    /**
     * Stops the pull-to-refresh spinner and hides and stops the shimmer; both views must still be
     * set, so this cannot run after onDestroy has cleared them.
     */
    public final void hideLoading() {
        swipeRefresh.setRefreshing(false);
        shimmerLayout.setVisibility(View.GONE);
        shimmerLayout.stopShimmer();
    }

    /**
     * A non-empty wallpapers list gets a banner ad, a vertical grid with the saved column count
     * and a download-mode adapter, then loading is hidden. An empty list hides the shimmer and the
     * grid and shows the no-wallpaper message instead.
     */
    public static void updateList(final ActivityMyDownloads activity) {

        ArrayList<Wallpaper> dataItems = activity.wallpapers;
        if (dataItems != null && dataItems.size() > 0) {

            FrameLayout layout_native_banner = activity.findViewById(R.id.frame_banner_Ad);

            activity.showBannerAd(layout_native_banner);

            // The column count is read again here, so it matches the placeholder chosen in
            // onCreate unless the setting changed in between.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, activity.prefsHelper.getWallpaperColumns());
            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);

            activity.recyclerView.setLayoutManager(gridLayoutManager);
            activity.recyclerView.setHasFixedSize(true);

            activity.adapter = new WallpaperAdapter(activity, dataItems);
            // downloadMode is set before the adapter is attached and the click listener is
            // assigned after it.
            activity.adapter.downloadMode = true;
            activity.recyclerView.setAdapter(activity.adapter);
            activity.adapter.clickListener = new RefreshListener(activity);

            activity.hideLoading();
        } else {

            View lyt_no_item = activity.findViewById(R.id.lyt_no_item);
            TextView no_item_message = activity.findViewById(R.id.no_item_message);
            no_item_message.setText(activity.getResources().getString(R.string.no_wall_found));

            activity.shimmerLayout.setVisibility(View.GONE);
            activity.shimmerLayout.stopShimmer();
            activity.recyclerView.setVisibility(View.GONE);
            lyt_no_item.setVisibility(View.VISIBLE);
        }
    }
}
