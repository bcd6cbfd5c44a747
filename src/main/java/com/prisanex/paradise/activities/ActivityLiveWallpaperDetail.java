/*
 * Detail screen for a live (video) wallpaper. onCreate loads a preview image and plays the video
 * from the cache directory if it is already there; otherwise it starts a PRDownloader-style
 * request whose listeners, each holding this activity, report progress and completion.
 * showDownloadedVideo swaps the preview for the VideoView, reports the download to the API, and
 * saves the cached path in preferences. onActivityResult records the chosen file when the system
 * picker returns and checks whether the live wallpaper actually changed. togglePreview and the
 * fade helpers hide and show the back button and bottom bar when the video is touched or
 * previewed.
 */
package com.prisanex.paradise.activities;

import app.theme.Dispatcher;

import database.FavoriteDatabase;

import api.ApiClient;

import callbacks.MultiCallback;

import navigation.BackPressHelper;

import utils.WallpaperActions;
import utils.AppUtils;
import utils.ImageLoadListener;

import request.DownloadRequestBuilder;

import download.DownloadConfig;

import common.ListUtils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.downloader.Priority;
import com.prisanex.paradise.R;
import com.prisanex.paradise.models.Wallpaper;
import com.prisanex.paradise.services.SetLiveAsWallpaperService;

import java.io.File;

import ui.SelectClickListener;
import ui.SimpleClickListener;
import ui.PreparedListener;
import ui.TouchListener;
import ui.AnimatorEndListener;
import ui.NoopAnimatorListener;
import ui.DownloadListener;

public class ActivityLiveWallpaperDetail extends BaseDetailActivity {

    /**
     * cacheDir keeps a trailing "/" so that cacheDir + fileName forms the full cached video path.
     */
    public String cacheDir, fileName;
    public String videoUrl;
    public boolean isDownloaded = false;
    public VideoView videoView;
    public ProgressBar progressBar;
    public TextView percentageText;
    /**
     * MIME type written to MediaStore when the cached video is registered as media.
     */
    public String mimeType = "video/mp4";
    public FavoriteDatabase favoriteHelper;
    public Toolbar toolbar;
    public Dispatcher settings;
    public static final int defaultFlag = 0;
    public ImageView previewImage;
    public LinearLayout bottomLayout;
    /**
     * The live wallpaper active when the screen opened; onActivityResult compares against it to
     * see whether the wallpaper changed. It is null if the wallpaper was static or the lookup
     * failed.
     */
    public WallpaperInfo currentWallpaperInfo;
    public WallpaperActions downloadHelper;
    public Wallpaper wallpaper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.initActivity(this);

        // Counts every open of this screen on the shared application instance.
        MyApplication.instance.counter++;

        settings = new Dispatcher(this, 1);

        AppUtils.applyFullScreen(this);

        setContentView(R.layout.activity_live_wallpaper_detail);

        // A failure while logging analytics is printed and ignored, so the screen still opens.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("Live", "Open");
            MyApplication.instance.analytics.logEvent("LiveWallpaper", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

        downloadHelper = new WallpaperActions(this);
        try {
            // WallpaperManager.getWallpaperInfo returns null when the current wallpaper is not a
            // live one.
            currentWallpaperInfo = WallpaperManager.getInstance(ActivityLiveWallpaperDetail.this).getWallpaperInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppUtils.configureWindow(this);

        videoView = findViewById(R.id.live_wall_videoview);
        progressBar = findViewById(R.id.num_progress_bar);
        percentageText = findViewById(R.id.downloading_percentage);
        bottomLayout = findViewById(R.id.lyt_bottom);
        favoriteHelper = new FavoriteDatabase(this);

        Intent intent = getIntent();
        intent.getIntExtra("POSITION_ID", 0);
        wallpaper = (Wallpaper) intent.getSerializableExtra("key.EXTRA_OBJC");

        findViewById(R.id.rl_progress).setVisibility(View.VISIBLE);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        findViewById(R.id.btn_back).setOnClickListener(new SimpleClickListener(this, 2));

        if (actionBar != null) {
            getSupportActionBar().hide();
        }

        previewImage = findViewById(R.id.live_wall_imageview);
        // Spaces in the image path are encoded as %20 before the preview is loaded; submit() runs
        // the request without a target view, and ImageLoadListener receives the result.
        Glide.with(this)
                .asBitmap()
                .load(AppUtils.getBaseUrl() + "/Wallpapers/assets/LiveWallpaper/" + wallpaper.img_path.replace(" ", "%20"))
                .listener(new ImageLoadListener(this, 2))
                .submit();

        this.videoUrl = AppUtils.getBaseUrl() + "/Wallpapers/assets/LiveWallpaper/" + wallpaper.vid_path;

        // Both bars start hidden; showDownloadedVideo makes the bottom bar visible
        // again.
        toolbar.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);

        // The cached file name comes from the video URL, so the same wallpaper maps to the same
        // cache file on every visit.
        cacheDir = getCacheDir().toString() + "/";
        fileName = AppUtils.getFileName(videoUrl);

        // A cached copy skips the download completely and goes straight to playback, with the
        // "done" label shown.
        if (new File(ListUtils.join(cacheDir, fileName)).exists()) {
            findViewById(R.id.txt_done).setVisibility(View.VISIBLE);
            isDownloaded = true;
            showDownloadedVideo();
        } else {
            findViewById(R.id.txt_done).setVisibility(View.GONE);
            findViewById(R.id.num_progress_bar).setVisibility(View.VISIBLE);
            beforeDownload();
            final Priority priorityVal = Priority.MEDIUM;
            DownloadRequestBuilder request = new DownloadRequestBuilder();
            request.url = videoUrl;
            request.dirPath = cacheDir;
            request.fileName = fileName;
            request.priority = priorityVal;
            // Lazily apply the default read timeout of the shared download config
            DownloadConfig config = DownloadConfig.INSTANCE;
            // The second check inside the lock stops two threads from both filling in the default;
            // 20000 ms gives a 20-second read timeout, and any non-zero value already set is kept.
            if (config.readTimeout == 0) {
                synchronized (DownloadConfig.class) {
                    if (config.readTimeout == 0) {
                        config.readTimeout = 20000;
                    }
                }
            }
            request.readTimeout = config.readTimeout;
            request.connectTimeout = DownloadRequestBuilder.getDefaultConnectTimeout();
            request.userAgent = null;
            // Three separate DownloadListener instances cover start/resume, progress, and
            // completion; the one passed to start() is told when the file is finished.
            request.onStartOrResumeListener = new DownloadListener(this);
            request.onPauseListener = new MultiCallback(25);
            request.onProgressListener = new DownloadListener(this);
            request.start(new DownloadListener(this));
        }

        // The set and favourite buttons get handlers only when the model has a video path.
        if (wallpaper.vid_path != null) {

            findViewById(R.id.btn_set_wallpaper).setOnClickListener(new SelectClickListener(this, 0));

            ImageView img_favorite = findViewById(R.id.img_favorite);
            // The favourite icon reflects whether img_id is already stored in FavoriteDatabase.
            if (favoriteHelper.isFavorite(wallpaper.img_id)) {
                img_favorite.setImageResource(R.mipmap.ic_action_fav_live_sel);
            } else {
                img_favorite.setImageResource(R.mipmap.ic_action_fav_live);
            }

            findViewById(R.id.img_favorite).setOnClickListener(new SelectClickListener(this, 1));

            showControls();

        } else {
            showControls();
            // On the light theme, without a video path, the navigation bar uses the dark toolbar
            // colour and the status bar switches to dark icons.
            if (!settings.isDarkTheme()) {
                getWindow().setNavigationBarColor(getResources().getColor(R.color.colorToolbarDark));
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        // Done, preview toggle, and touches on the video are each routed through shared listener
        // classes, using the action codes 0, 1, and 0.
        findViewById(R.id.txt_done).setOnClickListener(new SimpleClickListener(this, 0));
        findViewById(R.id.img_preview).setOnClickListener(new SimpleClickListener(this, 1));
        findViewById(R.id.live_wall_videoview).setOnTouchListener(new TouchListener(this, 0));
    }

    /**
     * Uses the bottom bar's alpha as the visibility state: exactly 1.0 means the controls are
     * shown, so they fade out and the preview icon dims to 0.3. Any other value, including 0.0 or
     * a point partway through a fade, fades them back in.
     */
    public static void togglePreview(ActivityLiveWallpaperDetail liveWallpaperDetailActivity) {
        if (liveWallpaperDetailActivity.bottomLayout.getAlpha() == 1.0f) {
            ((ImageView) liveWallpaperDetailActivity.findViewById(R.id.img_preview)).setImageResource(R.mipmap.ic_preview_set);
            liveWallpaperDetailActivity.findViewById(R.id.img_preview).setAlpha(0.3f);
            liveWallpaperDetailActivity.setAnimeFadeOutButton(liveWallpaperDetailActivity.findViewById(R.id.btn_back));
            liveWallpaperDetailActivity.setAnimeFadeOutButton(liveWallpaperDetailActivity.bottomLayout);
            return;
        }
        ((ImageView) liveWallpaperDetailActivity.findViewById(R.id.img_preview)).setImageResource(R.mipmap.ic_preview);
        liveWallpaperDetailActivity.findViewById(R.id.img_preview).setAlpha(1.0f);
        liveWallpaperDetailActivity.setAnimeFadeINButton(liveWallpaperDetailActivity.findViewById(R.id.btn_back));
        liveWallpaperDetailActivity.setAnimeFadeINButton(liveWallpaperDetailActivity.bottomLayout);
    }

    public final void showControls() {
        // Moves the toolbar and bottom bar back to their resting position by animating
        // translationY to 0.
        toolbar.animate().translationY(0.0f);
        bottomLayout.animate().translationY(0.0f);
        AppUtils.applyFullScreen(this);
    }

    /**
     * Called once the video file exists, either from onCreate or after a download. The branch
     * depends on whether the preview image is still visible.
     */
    public final void showDownloadedVideo() {
        // The download count for img_id is sent asynchronously; MultiCallback(4) handles the
        // response, and this screen does not wait for it.
        if (downloadHelper != null) {
            ApiClient.getService().updateDownloadLiveWallpaper(wallpaper.img_id).enqueue(new MultiCallback(4));
        }
        setAlphaAnimation(findViewById(R.id.lyt_bottom));
        findViewById(R.id.rl_progress).setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        percentageText.setVisibility(View.GONE);
        // On the first call the preview is still visible: it is hidden, the cached path is saved
        // as "path_temp", and the video starts playing. Later calls register the same file with
        // MediaStore instead.
        if (previewImage.getVisibility() == View.VISIBLE) {
            previewImage.setVisibility(View.GONE);
            SharedPreferences.Editor editor = (SharedPreferences.Editor) settings.editor;
            editor.putString("path_temp", cacheDir + fileName);
            editor.apply();
            // The video URI is parsed from a plain file-system path; PreparedListener receives the
            // prepared player.
            videoView.setVideoURI(Uri.parse(cacheDir + fileName));
            videoView.setOnPreparedListener(new PreparedListener(this));
            videoView.setVisibility(View.VISIBLE);
        } else {
            try {
                File file = new File(cacheDir + fileName);
                ContentValues values = new ContentValues();
                values.put("title", file.getName());
                values.put("_display_name", file.getName());
                values.put("description", "");
                values.put("mime_type", mimeType);
                values.put("date_added", Long.valueOf(System.currentTimeMillis()));
                values.put("datetaken", Long.valueOf(System.currentTimeMillis()));
                values.put("_data", file.getAbsolutePath());
                getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Made visible in both branches, which undoes the GONE set in onCreate.
        bottomLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK the path and file name are saved and success is shown.
        if (resultCode == Activity.RESULT_OK) {
            SharedPreferences.Editor editor = (SharedPreferences.Editor) settings.editor;
            editor.putString("path", cacheDir + "/" + fileName);
            editor.putString("live_wall_name", fileName);
            editor.apply();
            Toast.makeText(this, R.string.live_wall_success, Toast.LENGTH_SHORT).show();
        } else if (resultCode == Activity.RESULT_CANCELED) {
            final WallpaperInfo wallpaperInfo = WallpaperManager.getInstance(this).getWallpaperInfo();
            // A null info means a static wallpaper is active now, so nothing is saved.
            if (wallpaperInfo == null) {
                return;
            }
            if (currentWallpaperInfo != null) {
                currentWallpaperInfo.getComponent().getClassName();
            }
            // Success is recorded when no live wallpaper was active before, or when the active one
            // changed and is now SetLiveAsWallpaperService.
            if (currentWallpaperInfo == null || (!currentWallpaperInfo.getComponent().getClassName().equals(wallpaperInfo.getComponent().getClassName()) && wallpaperInfo.getComponent().getClassName().equals(SetLiveAsWallpaperService.class.getCanonicalName()))) {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) settings.editor;
                editor.putString("path", cacheDir + "/" + fileName);
                editor.putString("live_wall_name", fileName);
                editor.apply();
                Toast.makeText(this, R.string.live_wall_success, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Clears every view and helper reference so nothing here keeps the destroyed activity's
        // objects reachable.
        super.onDestroy();
        isDownloaded = false;
        toolbar = null;
        settings = null;
        favoriteHelper = null;
        progressBar = null;
        videoView = null;
        percentageText = null;
        videoUrl = null;
        cacheDir = null;
        fileName = null;
        mimeType = null;
        previewImage = null;
        bottomLayout = null;
        downloadHelper = null;
        currentWallpaperInfo = null;
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public final void onBackPressed() {
        // BackPressHelper is notified after the normal back handling has run.
        super.onBackPressed();
        BackPressHelper.notifyBackPressed();
    }

    /**
     * A 400 ms fade from alpha 1 to 0; AnimatorEndListener with code 1 handles the end.
     */
    public void setAlphaAnimation(View view) {
        ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);
        fadeAnim.setDuration(400);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(fadeAnim);
        animatorSet.addListener(new AnimatorEndListener(this, 1));
        animatorSet.start();
    }


    /**
     * A 400 ms fade from alpha 0 to 1, used by togglePreview; AnimatorEndListener with code 0
     * handles the end.
     */
    public void setAnimeFadeINButton(final View view) {
        final ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
        fadeAnim.setDuration(400L);
        final AnimatorSet set = new AnimatorSet();
        set.play(fadeAnim);
        set.addListener(new AnimatorEndListener(this, 0));
        set.start();
    }

    /**
     * A shorter 300 ms fade-out with a no-op listener, so nothing runs when it finishes.
     */
    public void setAnimeFadeOutButton(final View view) {
        final ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);
        fadeAnim.setDuration(300L);
        final AnimatorSet set = new AnimatorSet();
        set.play(fadeAnim);
        set.addListener(new NoopAnimatorListener());
        set.start();
    }
}
