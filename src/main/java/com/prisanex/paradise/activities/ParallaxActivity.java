/*
 * Downloads each layer image of a Wallpaper from the server into a per-wallpaper directory, then
 * draws the layers in a GLSurfaceView through a ParallaxRenderer that moves with sensor readings,
 * and offers buttons to apply it through FourDWallpaperService or to toggle it as a favorite.
 * onCreate starts the chain: downloadLayer fetches or finds the file at layerIndex,
 * onLayerDownloaded advances that index, and after the last layer either shows a finished screen
 * or calls initWallpaperView. The fields layerIndex, downloadComplete and layersDownloadStarted
 * carry that chain's state between calls. Pause, resume and the power-saver setting all route
 * through setSensorsActive, which decides whether sensors and the renderer's frame task run.
 */
package com.prisanex.paradise.activities;

import app.theme.Dispatcher;

import app.parallax.render.ParallaxRenderer;
import render.PowerSaveReceiver;
import app.parallax.render.RenderHost;

import threading.ThreadPool;
import sensor.SensorController;
import sensor.SensorListener;

import utils.AppUtils;
import util.GsonProvider;
import utils.ImageLoadListener;
import utils.WallpaperActions;
import util.WallpaperCache;

import download.DownloadRequest;

import common.ListUtils;

import database.FavoriteDatabase;

import api.ApiClient;

import callback.ResultCallback;

import download.DownloadConfig;

import listeners.AnimationEndListener;
import listeners.ClickAction;
import listeners.CompletionListener;
import ui.DelayedStartRunnable;
import listeners.FadeInEndListener;
import listeners.FadeOutEndListener;
import ui.TouchListener;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.downloader.Priority;
import com.prisanex.paradise.R;
import com.prisanex.paradise.models.Wallpaper;
import com.prisanex.paradise.services.parallax.FourDWallpaperService;

import java.io.File;
import java.util.ArrayList;

/**
 * The activity is its own click listener for the set and favorite buttons, its own sensor listener
 * feeding the renderer, and the RenderHost the renderer calls back to ask for redraws.
 */
public class ParallaxActivity extends BaseDetailActivity implements View.OnClickListener, SensorListener, RenderHost {

    public Dispatcher wallpaperHelper;
    /**
     * Live wallpaper in place when the activity was created; later compared against the current
     * one to tell whether this app's service was newly applied.
     */
    public WallpaperInfo wallpaperInfo;
    public SensorController sensorController;
    public ProgressBar progressLayer1;
    public ProgressBar progressLayer2;
    public ProgressBar progressLayer3;
    public ImageView blurImage;
    public Wallpaper wallpaper;
    public TextView currentSizeText;
    public TextView totalSizeText;
    public SharedPreferences prefs;
    public GLSurfaceView glView;
    public ParallaxRenderer wallpaperRenderer;
    /**
     * Guard flags for lifecycle-dependent work: resumed is read by setPowerSaveMode to decide
     * whether sensors should be dropped at once.
     */
    public boolean destroyed;
    public boolean resumed;
    /**
     * Set true only when at least one layer file was missing and had to be fetched; if every layer
     * was already on disk it stays false and the finished screen is skipped.
     */
    public boolean downloadComplete;
    public PowerSaveReceiver powerSaveReceiver;
    public WallpaperActions viewUpdateTracker;
    public static final int DEFAULT_VALUE = 0;
    /**
     * powerSaverEnabled is the user option to honour system power saving; powerSaveMode is the
     * system's current state. Sensors are held off only when both are true.
     */
    public boolean powerSaverEnabled = false;
    public FavoriteDatabase favoriteManager;
    public boolean powerSaveMode = false;
    /**
     * Makes sure onDownloadStarted runs once per activity, on the first layer that actually needs
     * fetching, not once per layer.
     */
    public boolean layersDownloadStarted;


    /**
     * Index of the next layer to fetch; it only counts up, and the chain ends when it equals the
     * layer count.
     */
    public int layerIndex = 0;

    /**
     * The alpha of ll_user_option serves as the visibility state: exactly 1 means shown, so the
     * back button and options fade out over 300 ms and the preview icon dims to 0.3; any other
     * alpha fades them in over 400 ms and restores the icon.
     */
    public static void toggleOptions(ParallaxActivity activity) {
        boolean isVisible = activity.findViewById(R.id.ll_user_option).getAlpha() == 1;
        if (isVisible) {
            ((ImageView) activity.findViewById(R.id.img_preview)).setImageResource(R.mipmap.ic_preview_set);
            activity.findViewById(R.id.img_preview).setAlpha(0.3f);
            activity.setAnimeFadeOutButton(activity.findViewById(R.id.btn_back));
            activity.setAnimeFadeOutButton(activity.findViewById(R.id.ll_user_option));
        } else {
            ((ImageView) activity.findViewById(R.id.img_preview)).setImageResource(R.mipmap.ic_preview);
            activity.findViewById(R.id.img_preview).setAlpha(1f);
            activity.setAnimeFadeINButton(activity.findViewById(R.id.btn_back));
            activity.setAnimeFadeINButton(activity.findViewById(R.id.ll_user_option));
        }

    }

    /**
     * Looks for any network in CONNECTED state; with none it shows a toast, finishes the activity
     * and returns without downloading. If the check itself throws, the error is printed and the
     * download is attempted anyway.
     */
    public static void checkNetworkAndDownload(ParallaxActivity activity) {
        try {
            boolean isNetworkAvailable = false;

            ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            for (Network network : connectivityManager.getAllNetworks()) {
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                if (networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                    isNetworkAvailable = true;
                    break;
                }
            }

            if (!isNetworkAvailable) {
                Toast.makeText(activity, R.string.no_network, Toast.LENGTH_SHORT).show();
                activity.finish();
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        activity.downloadLayer();
    }

    /**
     * Fades a view from transparent to opaque over 300 ms after a 700 ms delay, so it appears a
     * little after the screen settles.
     */
    public static void setFadeINButton(View view) {
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        fadeAnimator.setDuration(300);
        fadeAnimator.setStartDelay(700);
        AnimatorSet animeSet = new AnimatorSet();
        animeSet.play(fadeAnimator);
        animeSet.addListener(new FadeInEndListener());
        animeSet.start();
    }

    /**
     * Called once per layer, whether the file was found or just fetched. The pre-increment means
     * layerIndex counts finished layers: with 3 layers, the calls leave it at 1, 2, then 3, and
     * only the third reaches the completion branch.
     */
    public final void onLayerDownloaded() {
        try {
            if (++layerIndex == wallpaper.getLayers().length) {
                // A network download took place, so the progress area turns into a bold "download
                // completed" message with the done button; rendering waits for that button instead
                // of starting here.
                if (downloadComplete) {
                    currentSizeText.setText(R.string.download_completed);
                    currentSizeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                            .getDimension(R.dimen.text_size_title_2));
                    currentSizeText.setTypeface(currentSizeText.getTypeface(), Typeface.BOLD);
                    totalSizeText.setVisibility(View.GONE);
                    findViewById(R.id.ll_main_progress).setVisibility(View.GONE);
                    findViewById(R.id.txt_done).setVisibility(View.VISIBLE);
                } else {
                    // Every layer was already cached, so the viewer is built right away with no
                    // finished screen.
                    initWallpaperView();
                }
            } else {
                // More layers remain; control passes to a DelayedStartRunnable posted on the UI
                // thread.
                runOnUiThread(new DelayedStartRunnable(this, 8));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.initActivity(this);
        MyApplication.instance.counter++;
        AppUtils.applyWindowFlags(this);
        setContentView(R.layout.activity_parallax);

        Bundle bundle;
        if ((bundle = getIntent().getExtras()) != null) {
            // The wallpaper arrives as a Serializable extra; if it is absent the method finishes
            // the activity further down, after the basic views are looked up.
            wallpaper = (Wallpaper) bundle.getSerializable("key.EXTRA_OBJC");
        }

        wallpaperHelper = new Dispatcher(this, 1);

        try {
            ArrayList wallpapers = WallpaperCache.cachedWallpapers;
            // Snapshot of the live wallpaper at entry, used later by onClick and onActivityResult.
            // Any failure is printed and leaves the field null, which those methods treat as "no
            // live wallpaper".
            wallpaperInfo = WallpaperManager.getInstance(this).getWallpaperInfo();
        } catch (Exception x) {
            x.printStackTrace();
        }

        viewUpdateTracker = new WallpaperActions(this);
        favoriteManager = new FavoriteDatabase(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_END);

        int statusBarHeight = 0;
        // Looks up the platform status bar height by resource name; if the id is not found the
        // height stays 0 and only the 5 px padding is added.
        int resourceId = getResources().getIdentifier(
                "status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        statusBarHeight += 5;
        params.setMargins(0, statusBarHeight, 0, 0);
        AppUtils.setupStatusBar(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        findViewById(R.id.btn_back).setOnClickListener(new ClickAction(this, 2));

        if (actionBar != null) {
            getSupportActionBar().hide();
        }

        blurImage = findViewById(R.id.img_blur);
        progressLayer1 = findViewById(R.id.progress_l1);
        progressLayer2 = findViewById(R.id.progress_l2);
        progressLayer3 = findViewById(R.id.progress_l3);
        findViewById(R.id.ll_fourd).setVisibility(View.VISIBLE);

        currentSizeText = findViewById(R.id.txt_curr_size);
        totalSizeText = findViewById(R.id.txt_total_size);

        // The null check comes after the views are bound but before any use of wallpaper's fields,
        // which would otherwise throw.
        if (wallpaper == null) {
            finish();
            return;
        }
        if (!TextUtils.isEmpty(wallpaper.img_path)) {
            // The preview image is fetched from the wallpaper's Parallax folder on the server as a
            // bitmap; the result is handled by ImageLoadListener.
            String string = AppUtils.getServerUrl() + "/Wallpapers/assets/Parallax/" + wallpaper.getFolder_name() + "/" + wallpaper.img_path;

            com.bumptech.glide.Glide.with(this).asBitmap().load(string).addListener(new ImageLoadListener(this, 3)).submit();
        }
        // Layer downloads start only when the wallpaper has an id, because that id names the local
        // directory each layer file is written to.
        if (!TextUtils.isEmpty(wallpaper.img_id)) {
            downloadLayer();
        }
        findViewById(R.id.rl_main_parallax).setDrawingCacheEnabled(true);
        ImageView favoriteView = findViewById(R.id.img_favoriteLL);
        // The favorite icon is chosen from the database at start so it reflects state saved in
        // earlier sessions.
        if (favoriteManager.isFavorite(wallpaper.img_id)) {
            favoriteView.setImageResource(R.mipmap.ic_action_fav_live_sel);
        } else {
            favoriteView.setImageResource(R.mipmap.ic_action_fav_live);
        }
        findViewById(R.id.txt_done).setOnClickListener(new ClickAction(this, 0));
        findViewById(R.id.img_preview).setOnClickListener(new ClickAction(this, 1));
        findViewById(R.id.rl_main_parallax).setOnTouchListener(new TouchListener(this, 1));
    }

    /**
     * Builds the viewer once all layers are on disk. loaded marks that the view exists; the GL
     * surface is created with the application context so it does not hold this activity.
     */
    public final void initWallpaperView() {
        try {
            loaded = true;
            MyApplication.instance.counter++;
            findViewById(R.id.ll_progress).setVisibility(View.GONE);

            ImageView favoriteButton = findViewById(R.id.img_favoriteLL);
            ImageView setWallpaperButton = findViewById(R.id.img_setLL);
            favoriteButton.setOnClickListener(this);
            setWallpaperButton.setOnClickListener(this);

            glView = new GLSurfaceView(getApplicationContext());
            glView.setEGLContextClientVersion(2);
            // Requests 8-bit red, green and blue with no alpha, depth or stencil bits.
            glView.setEGLConfigChooser(8, 8, 8, 0, 0, 0);
            wallpaperRenderer = new ParallaxRenderer(getApplicationContext(), wallpaper, this, true);
            glView.setRenderer(wallpaperRenderer);
            // Frames are drawn only on requestRender, which requestRedraw issues when the
            // renderer asks for one.
            glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
            sensorController = new SensorController(getApplicationContext(), this);
            prefs = PreferenceManager.getDefaultSharedPreferences(this);
            // These settings are written before being read back, so the read defaults never apply.
            // With range 15 and delay 9, parallax strength becomes 15, jitterLimit becomes 10 - 9
            // = 1, auto-scroll is off, and default_picture 1 turns the placeholder off.
            SharedPreferences.Editor e = prefs.edit();
            e.putBoolean("power_saver", false);
            e.putInt("default_picture", 1);
            int defaultFlag = FourDWallpaperService.defaultFlag;
            e.putInt("range", 15);
            e.putInt("delay", 9);
            e.putBoolean("scroll", false);
            e.apply();
            wallpaperRenderer.setParallaxStrength(prefs.getInt("range", 10));
            wallpaperRenderer.jitterLimit = (10 - prefs.getInt("delay", 10));
            wallpaperRenderer.setAutoScroll(prefs.getBoolean("scroll", true));
            wallpaperRenderer.setUsePlaceholder(prefs.getInt("default_picture",
                    0) == 0);

            ((RelativeLayout) findViewById(R.id.rl_main_parallax)).addView(glView);
            // power_saver was just stored as false, so this call takes the branch that registers
            // sensors and skips the broadcast receiver.
            setPowerSaveMode(prefs.getBoolean("power_saver", true));
            setSensorsActive(true);

            // With no blur image showing, the header and options appear at once; otherwise the
            // progress overlay fades out over 400 ms and AnimationEndListener handles what
            // follows.
            if (!findViewById(R.id.img_blur).isShown()) {
                findViewById(R.id.rl_header).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_user_option).setVisibility(View.VISIBLE);
            } else {
                setAlphaAnimation(findViewById(R.id.rl_progress));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * With the option on, a receiver follows system power-save changes and, if power saving is
     * already active while resumed, sensors stop and the renderer is reset to a flat 0,0
     * orientation. With it off, any receiver is removed and sensors are registered regardless of
     * system state. sensorController must already exist.
     */
    public final void setPowerSaveMode(boolean powerSaver) {
        powerSaverEnabled = powerSaver;
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerSaverEnabled) {
            powerSaveReceiver = new PowerSaveReceiver(this, powerManager, 1);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.os.action.POWER_SAVE_MODE_CHANGED");
            registerReceiver(powerSaveReceiver, intentFilter);
            powerSaveMode = powerManager.isPowerSaveMode();
            if (powerSaveMode && resumed) {
                sensorController.unregister();
                wallpaperRenderer.applyOrientation(0f, 0f);
            }
        } else {
            if (powerSaveReceiver != null) {
                unregisterReceiver(powerSaveReceiver);
            }
            powerSaveMode = powerManager.isPowerSaveMode();
            sensorController.register();
        }
    }

    /**
     * Does nothing until initWallpaperView has made the sensor controller, so pause and resume
     * during downloads are safe no-ops. Under active power saving only the renderer's frame task
     * is started or stopped and sensors stay off.
     */
    public final void setSensorsActive(boolean active) {
        if (sensorController == null) {
            return;
        }
        if (powerSaverEnabled && powerSaveMode) {
            if (active) {
                wallpaperRenderer.start();
            } else {
                wallpaperRenderer.stopFrameTask();
            }
        } else if (active) {
            sensorController.register();
            wallpaperRenderer.start();
        } else {
            sensorController.unregister();
            wallpaperRenderer.stopFrameTask();
        }
    }

    @Override
    public final void requestRedraw() {
        if (glView != null) {
            glView.requestRender();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        WallpaperInfo wallpaperInfo;
        // RESULT_OK from the wallpaper chooser means the wallpaper was applied, so it is saved and
        // a success toast is shown.
        if (resultCode == Activity.RESULT_OK) {
            wallpaperHelper.saveWallpaper(wallpaper);
            Toast.makeText(this, R.string.wall_set_success, Toast.LENGTH_SHORT)
                    .show();

        } else if (resultCode == Activity.RESULT_CANCELED) {
            // The chooser may report a cancel even though the live wallpaper was applied
            ArrayList wallpapers = WallpaperCache.cachedWallpapers;
            wallpaperInfo = WallpaperManager.getInstance(this).getWallpaperInfo();
            // No live wallpaper is active now, so nothing was applied and no message is shown.
            if (wallpaperInfo == null)
                return;

            if (this.wallpaperInfo != null) {
                this.wallpaperInfo.getComponent().getClassName();
            }
            wallpaperInfo.getComponent().getClassName();

            // Evaluated as A or (B and C): success is reported when no live wallpaper existed at
            // creation, or when the active service class changed and is now FourDWallpaperService.
            if (this.wallpaperInfo == null
                    || !this.wallpaperInfo.getComponent().getClassName()
                    .equals(wallpaperInfo.getComponent().getClassName())
                    && wallpaperInfo.getComponent().getClassName()
                    .equals(FourDWallpaperService.class.getCanonicalName())) {
                wallpaperHelper.saveWallpaper(wallpaper);
                Toast.makeText(this, R.string.wall_set_success, Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // If this app's service is already the live wallpaper, the user confirms the change in a
        // dialog. Otherwise the wallpaper is stored as JSON with commit, which writes
        // synchronously, so the value is on disk before the chooser opens.
        if (view.getId() == R.id.img_setLL) {
            boolean isOtherWallpaper = wallpaperInfo == null || !wallpaperInfo.getComponent()
                    .getClassName().equals(FourDWallpaperService.class.getCanonicalName());
            ArrayList wallpapers = WallpaperCache.cachedWallpapers;
            if (!isOtherWallpaper) {
                AppUtils.showConfirmDialog(this, getResources().getString(R.string.info),
                        getString(R.string.sure_change_parallax),
                        new CompletionListener(this));
            } else {
                MyApplication.instance.unusedFlag = true;
                String json = GsonProvider.getGson().toJson(wallpaper);
                ((SharedPreferences) wallpaperHelper.prefs).edit().putString("four_d_wallpaper_path_temp", json).commit();
                try {
                    // Tries the direct live-wallpaper change screen for FourDWallpaperService with
                    // request code 200; any failure falls back to the general chooser, and if that
                    // activity is missing too, a toast reports it.
                    startActivityForResult(new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER").putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(this, FourDWallpaperService.class)), 200);
                } catch (Exception exception) {
                    try {
                        startActivityForResult(new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER").putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(this, FourDWallpaperService.class)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), 200);
                    } catch (ActivityNotFoundException activityNotFoundException) {
                        Toast.makeText(this, R.string.toast_failed_launch_wallpaper_chooser, Toast.LENGTH_LONG).show();
                    }
                }
            }
        } else if (view.getId() == R.id.img_favoriteLL) {
            if (favoriteManager.isFavorite(wallpaper.img_id)) {
                favoriteManager.removeFavorite(wallpaper);
                Toast.makeText(this, getString(R.string.snack_bar_favorite_removed), Toast.LENGTH_SHORT).show();
            } else {
                // When adding a favorite, a view-update request for this id is queued on the API
                // before the local database is changed.
                if (viewUpdateTracker != null) {
                    ApiClient.getApi().updateViewLiveWallpaper(wallpaper.img_id).enqueue(new ResultCallback(3));
                }
                favoriteManager.addFavorite(wallpaper);
                Toast.makeText(this, getString(R.string.snack_bar_favorite_added), Toast.LENGTH_SHORT).show();
            }
            // The icon is refreshed from the database again rather than flipped, so it matches
            // whatever the add or remove actually stored.
            ImageView favoriteView = findViewById(R.id.img_favoriteLL);
            if (favoriteManager.isFavorite(wallpaper.img_id)) {
                favoriteView.setImageResource(R.mipmap.ic_action_fav_live_sel);
            } else {
                favoriteView.setImageResource(R.mipmap.ic_action_fav_live);
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Shuts down the pool that downloadLayer registers each request with, before the views and
        // renderer those requests report to are released.
        ThreadPool.shutdown();
        MyApplication.instance.unusedFlag = false;
        wallpaperHelper = null;
        wallpaperInfo = null;
        try {
            if (sensorController != null) {
                sensorController.unregister();
            }
            // The receiver exists only when power saving was enabled; a failed unregister is
            // ignored so the renderer and GL surface still get released below.
            if (powerSaveReceiver != null && powerSaverEnabled) {
                try {
                    unregisterReceiver(powerSaveReceiver);
                } catch (Exception exception) {
                }
            }
            if (wallpaperRenderer != null) {
                wallpaperRenderer.release();
            }
            if (glView != null) {
                // The renderer is detached from the surface after release so the surface no longer
                // refers to it.
                glView.setRenderer(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        blurImage = null;
        glView = null;
        sensorController = null;
        prefs = null;
        wallpaperRenderer = null;
        powerSaveReceiver = null;
        wallpaperInfo = null;
        progressLayer1 = null;
        progressLayer2 = null;
        progressLayer3 = null;
        currentSizeText = null;
        totalSizeText = null;
        destroyed = false;
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The GL surface pauses first, then sensors and the frame task stop through
        // setSensorsActive.
        if (glView != null) {
            glView.onPause();
        }
        resumed = false;
        setSensorsActive(false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        MyApplication.instance.unusedFlag = true;
        try {
            // glView is null until the layers are loaded; resume then only sets resumed, since
            // setSensorsActive returns early without a sensor controller.
            if (glView != null) {
                glView.onResume();
            }
            resumed = true;
            setSensorsActive(true);
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    /**
     * Fades a view out over 400 ms; AnimationEndListener is given selector 1 here and 0 in
     * setAnimeFadeINButton.
     */
    public void setAlphaAnimation(View view) {
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        fadeAnimator.setDuration(400);
        AnimatorSet animeSet = new AnimatorSet();
        animeSet.play(fadeAnimator);
        animeSet.addListener(new AnimationEndListener(this, 1));
        animeSet.start();
    }

    public void setAnimeFadeINButton(View view) {
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        fadeAnimator.setDuration(400);
        AnimatorSet animeSet = new AnimatorSet();
        animeSet.play(fadeAnimator);
        animeSet.addListener(new AnimationEndListener(this, 0));
        animeSet.start();
    }

    public void setAnimeFadeOutButton(View view) {
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        fadeAnimator.setDuration(300);
        AnimatorSet animeSet = new AnimatorSet();
        animeSet.play(fadeAnimator);
        animeSet.addListener(new FadeOutEndListener());
        animeSet.start();
    }

    @Override
    public final void onSensorChanged(float[] values) {
        try {
            // Axes are remapped to screen orientation: landscape passes values[1] and values[2]
            // unchanged, while portrait passes -values[2] and values[1], swapping the axes and
            // negating one. values must hold at least three entries.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                wallpaperRenderer.applyOrientation(values[1], values[2]);
            } else {
                wallpaperRenderer.applyOrientation(-values[2], values[1]);
            }
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    public boolean loaded = false;

    /**
     * Fetches the layer at layerIndex. The array lookups come before the try, so layerIndex must
     * be below the layer count or the exception reaches the caller. An existing file skips the
     * network and goes straight to onLayerDownloaded.
     */
    public final void downloadLayer() {
        String layerName = wallpaper.getLayers()[layerIndex];
        String layerDir = AppUtils.getWallpaperDir(wallpaper.img_id) + "/";
        String layerPath = ListUtils.concat(layerDir, layerName);
        try {
            if (new File(layerPath).exists()) {
                onLayerDownloaded();
                return;
            }
            // Reaching here means at least one real download, which later makes onLayerDownloaded
            // show the finished screen instead of opening the viewer directly.
            downloadComplete = true;
            if (!layersDownloadStarted) {
                onDownloadStarted();
                layersDownloadStarted = true;
            }
            // The done button is hidden and the progress views shown for every fetched layer,
            // because the finished state may have been shown before.
            findViewById(R.id.txt_done).setVisibility(View.GONE);
            findViewById(R.id.ll_main_progress).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_progress).setVisibility(View.VISIBLE);
            DownloadRequest request = new DownloadRequest();
            // The URL is the server's Parallax folder for this wallpaper plus the layer name; the
            // file is saved under the same name in the wallpaper's local directory.
            request.url = AppUtils.getServerUrl() + "/Wallpapers/assets/Parallax/" + wallpaper.getFolder_name() + "/" + wallpaper.getLayers()[layerIndex];
            Priority priority = Priority.MEDIUM;
            request.dirPath = layerDir;
            request.fileName = layerName;
            request.priority = priority;
            DownloadConfig config = DownloadConfig.instance;
            // The shared read timeout is set to 20000 ms once, using double-checked locking so
            // concurrent first callers cannot both set it; later calls reuse the stored value.
            if (config.readTimeout == 0) {
                synchronized (DownloadConfig.class) {
                    if (config.readTimeout == 0) {
                        config.readTimeout = 20000;
                    }
                }
            }
            request.readTimeout = config.readTimeout;
            request.connectTimeout = DownloadRequest.getDefaultConnectTimeout();
            request.userAgent = null;
            request.onPauseListener = new ResultCallback(29);
            request.onCancelListener = new ResultCallback(28);
            request.onProgressListener = new CompletionListener(this);
            // The request is registered with ThreadPool before it starts, so onDestroy's shutdown
            // also covers downloads in progress.
            ThreadPool.track(request);
            request.start(new CompletionListener(this));
        } catch (Exception e) {
            e.printStackTrace();
            // A failure shows a "download unable" toast; the toast is guarded too, because it can
            // throw if the activity is already going away.
            try {
                Toast.makeText(this, R.string.download_unable, Toast.LENGTH_SHORT).show();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

}
