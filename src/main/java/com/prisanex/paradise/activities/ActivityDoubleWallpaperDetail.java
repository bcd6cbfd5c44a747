/*
 * Shows a mock lock-screen and home-screen preview for a pair of wallpapers, then fetches both
 * full-size images and applies them. A click listener on the set button starts the flow, which
 * runs through downloadImage. downloadImage uses imageIndex as a two-step cursor: at 0 it handles
 * the first image and at any other value the second. An image already saved in
 * AppUtils.getSaveDirectory() is reused; a missing one is loaded by Glide into a
 * BitmapSaveCallback that receives this activity. Once the second image is on disk, applyWallpaper
 * starts a WallpaperSetThread at the real screen size and resets the cursor to 0.
 */
package com.prisanex.paradise.activities;

import app.theme.Dispatcher;

import ads.AdConfig;

import utils.AppUtils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.prisanex.paradise.R;
import com.prisanex.paradise.fragments.BitmapSaveCallback;
import com.prisanex.paradise.fragments.WallpaperSetThread;
import com.prisanex.paradise.models.DoubleWallpaper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ui.ThumbLoadListener;

public class ActivityDoubleWallpaperDetail extends BaseActivity {
    /**
     * Created only when downloadImage runs at index 0 and reused by later steps; applyWallpaper
     * updates its message, so a run must start at index 0.
     */
    public ProgressDialog progressDialog;
    /**
     * Step cursor for downloadImage: 0 means the first image (img1) is next, anything else means
     * the second (img2).
     */
    public int imageIndex;
    public DoubleWallpaper wallpaper;
    /**
     * Local file paths where the full images are expected, built as save directory + "/" + the
     * image name from the model.
     */
    public String firstImagePath;
    public String secondImagePath;
    public Dispatcher settings;

    /**
     * Each call handles exactly one image; the first image's path re-enters this method with an
     * incremented index, so both steps share one dialog and one stack.
     */
    public final void downloadImage() {
        // The dialog is shown only at step 0, so re-entering for the second image does not stack a
        // second dialog on top.
        if (imageIndex == 0) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.msg_preparing_wallpaper));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        try {
            if (imageIndex == 0) {
                String firstImageName = wallpaper.img1;
                // The full-resolution asset lives under DoubleHD, while onCreate shows the smaller
                // copies from DoubleThumb.
                String url = AppUtils.getBaseUrl() + "/Wallpapers/assets/DoubleHD/" + firstImageName;
                firstImagePath = AppUtils.getSaveDirectory() + "/" + wallpaper.img1;
                // A first image already on disk skips the network: the index moves to 1 and the
                // recursive call goes straight to the second-image branch.
                if (new File(firstImagePath).exists()) {
                    imageIndex++;
                    downloadImage();
                } else {
                    String longfirstImagePath = firstImagePath;
                    // Glide decodes the URL as a Bitmap and hands it to BitmapSaveCallback
                    // together with the target path and this activity; when the load finishes, the
                    // flow continues from that callback.
                    Glide.with(this).asBitmap()
                            .load(url)
                            .into(new BitmapSaveCallback(1, longfirstImagePath, this));
                }
            } else {
                String secondImageName =  wallpaper.img2;
                String url = AppUtils.getBaseUrl() + "/Wallpapers/assets/DoubleHD/" + secondImageName;
                secondImagePath = AppUtils.getSaveDirectory() + "/" + wallpaper.img2;
                // When the second file is already on disk, nothing is downloaded and the wallpaper
                // is applied at once.
                if (new File(secondImagePath).exists()) {
                    applyWallpaper();
                } else {
                    String longSecondImagePath = secondImagePath;
                    Glide.with(this).asBitmap()
                            .load(url)
                            .into(new BitmapSaveCallback(1, longSecondImagePath, this));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns early on a finishing activity, so no thread starts after the screen has gone away.
     */
    public final void applyWallpaper() {

        if (this.isFinishing()) {
            return;
        }
        progressDialog.setMessage("Setting Wallpaper");
        DisplayMetrics metrics =  new DisplayMetrics();
        // getRealMetrics reports the full physical size, including system bars, so the wallpaper
        // is scaled to the whole screen, not just the app window.
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int deviceWith = metrics.widthPixels;
        int deviceHeight = metrics.heightPixels;
        WallpaperSetThread wallpaperThread = new WallpaperSetThread(deviceWith, deviceHeight, 1, this);
        // Reset before the thread starts, so the next tap begins again with the first image and a
        // fresh dialog.
        imageIndex = 0;
        wallpaperThread.start();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.initActivity(this);
        // The theme is chosen from the settings before setContentView, so the layout inflates with
        // the right colours; the toolbar is then styled to match.
        settings = new Dispatcher(this, 1);
        adConfig = AdConfig.load(this);
        if (settings.isDarkTheme()) {
            AppUtils.applyDarkTheme(this);
        } else {
            AppUtils.applyLightTheme(this);
        }
        setContentView(R.layout.activity_double_wallpaper_detail);
        AppUtils.configureWindow(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (settings.isDarkTheme()) {
            AppUtils.styleDarkToolbar(this, toolbar);
        } else {
            AppUtils.styleLightToolbar(this, toolbar);
        }
        TextView toolbarTitle = findViewById(R.id.title_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // If setting the double title throws, the generic wallpapers title is used instead.
            try {
                toolbarTitle.setText(R.string.double_title);
            } catch (Exception e) {
                e.printStackTrace();
                toolbarTitle.setText(R.string.wallpapers);
            }
        }
        // The model comes from the "key.EXTRA_OBJC" extra; it is checked for null only after the
        // layout is sized, just before the images are loaded.
        wallpaper = (DoubleWallpaper) getIntent().getSerializableExtra("key.EXTRA_OBJC");
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Each preview frame is the screen size divided by 2.2, truncated; for example, 1080x2400
        // pixels gives frames 490 wide and 1090 high.
        int wid = (int) (outMetrics.widthPixels / (2.2F));
        int hei = (int) (outMetrics.heightPixels / (2.2F));
        LinearLayout linearLayoutLockScreen = findViewById(R.id.ll_lock);
        RelativeLayout relativeLayoutLock = findViewById(R.id.rl_lock);
        linearLayoutLockScreen.getLayoutParams().width = wid;
        relativeLayoutLock.getLayoutParams().height = hei;
        LinearLayout linearLayoutHomeScreen = findViewById(R.id.ll_home);
        RelativeLayout relativeLayoutHome = findViewById(R.id.rl_home);
        linearLayoutHomeScreen.getLayoutParams().width = wid;
        relativeLayoutHome.getLayoutParams().height = hei;
        // The current date ("EEE, d MMM ") and 24-hour time ("HH:mm") fill the fake lock-screen
        // clock, using the device locale.
        SimpleDateFormat dateformat = new SimpleDateFormat("EEE, d MMM ", Locale.getDefault());
        Date now = new Date();
        String date = dateformat.format(now);
        TextView txtdate = findViewById(R.id.txt_date);
        txtdate.setText(date);
        SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.getDefault());
        String current = time.format(new Date());
        TextView txttime = findViewById(R.id.txt_time);
        txttime.setText(current);
        // Without a model there is nothing to preview or download, so the screen closes before any
        // Glide request or click listener is set up.
        if (wallpaper == null) {
            finish();
            return;
        }
        // ThumbLoadListener gets index 0 for the lock-screen image and 1 for the home-screen
        // image.
        Glide.with(this).load(AppUtils.getBaseUrl() + "/Wallpapers/assets/DoubleThumb/" + wallpaper.img1).listener(new ThumbLoadListener(this,0)).into((ImageView) findViewById(R.id.img_1));
        Glide.with(this).load(AppUtils.getBaseUrl() + "/Wallpapers/assets/DoubleThumb/" + wallpaper.img2).listener(new ThumbLoadListener(this, 1)).into((ImageView)  findViewById(R.id.img_2));
        findViewById(R.id.img_set).setOnClickListener(new ScreenButtonClickListener(this,3));
        finishSetup();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing keeps its window from leaking when the
        // activity is destroyed partway through a download.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        settings = null;
        wallpaper = null;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow acts like the system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
