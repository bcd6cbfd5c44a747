/*
 * Runs ActivityLiveWallpaperDetail with the first live wallpaper that the content server lists. It
 * then follows the video through the download into the cache, the "settings" preferences, the
 * chooser result, and the engine of SetLiveAsWallpaperService playing the stored path. The
 * server's own download count is read back to see the download was counted. A second test calls
 * DownloadRequestBuilder directly with a URL the server does not have and checks the error and the
 * files left behind.
 */
package com.prisanex.paradise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.prisanex.paradise.activities.ActivityLiveWallpaperDetail;
import com.prisanex.paradise.models.Wallpaper;
import com.prisanex.paradise.services.SetLiveAsWallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

import api.ApiClient;
import database.FavoriteDatabase;
import download.Error;
import download.OnDownloadListener;
import helpers.LiveWallpaperEngine;
import request.DownloadRequestBuilder;
import utils.AppUtils;

/**
 * Job 6, the live wallpaper, against the stand-in content server: the video downloads with
 * progress into the cache and plays, "set" reaches the live wallpaper chooser, RESULT_OK stores
 * the path, and SetLiveAsWallpaperService's engine plays that file. Also the downloader's failure
 * path.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class LiveWallpaperTest {

    @Test
    public void downloadsPlaysSetsAndTheEnginePlaysIt() throws Exception {
        AppRun.serverUp();
        Context context = RuntimeEnvironment.getApplication();
        // The wallpaper is fetched synchronously through the app's own API, and its download count
        // is recorded before the screen opens.
        Wallpaper wallpaper = ApiClient.getApi().getLiveWallpapers("", "").execute().body().posts.get(0);
        int downloads = wallpaper.downloads;
        Intent open = new Intent(context, ActivityLiveWallpaperDetail.class).putExtra("key.EXTRA_OBJC", wallpaper);
        ActivityLiveWallpaperDetail activity = Robolectric.buildActivity(ActivityLiveWallpaperDetail.class, open).setup().get();

        // downloaded with progress into the cache, then played in place of the still
        assertTrue("downloaded", AppRun.idleUntil(20000, () -> activity.isDownloaded));
        File video = new File(context.getCacheDir(), wallpaper.vid_path);
        // The server's Content-Length for the same URL must equal the cached file's size, which
        // shows the whole video was written.
        URL url = new URL(AppUtils.getBaseUrl() + "/Wallpapers/assets/LiveWallpaper/" + wallpaper.vid_path);
        assertEquals(url.openConnection().getContentLengthLong(), video.length());
        assertEquals(100, activity.progressBar.getProgress());
        assertEquals(View.VISIBLE, activity.videoView.getVisibility());
        assertEquals(View.GONE, activity.previewImage.getVisibility());
        AppRun.screenshot(activity, "live_wallpaper_detail");
        SharedPreferences settings = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Both paths are made absolute before comparing, so a relative or differently formed
        // stored path still matches.
        assertEquals(video.getAbsolutePath(), new File(settings.getString("path_temp", "")).getAbsolutePath());
        // The server counts asynchronously, so its count is polled until it is exactly one more
        // than before; a failed request counts as not yet.
        assertTrue("download counted", AppRun.idleUntil(5000, () -> {
            try {
                return ApiClient.getApi().getOneWallpaper(wallpaper.img_id).execute().body().wallpaper.downloads == downloads + 1;
            } catch (Exception e) {
                return false;
            }
        }));

        // favourite on and off
        FavoriteDatabase favorites = new FavoriteDatabase(context);
        // Two clicks toggle the favourite on and then off in the same database.
        activity.findViewById(R.id.img_favorite).performClick();
        assertTrue(favorites.isFavorite(wallpaper.img_id));
        activity.findViewById(R.id.img_favorite).performClick();
        assertFalse(favorites.isFavorite(wallpaper.img_id));

        // set: the chooser on our service; RESULT_OK stores the path
        activity.findViewById(R.id.btn_set_wallpaper).performClick();
        // The set button starts the system live wallpaper chooser for a result, preselecting this
        // app's service through EXTRA_LIVE_WALLPAPER_COMPONENT.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.intent.getAction());
        assertEquals(new ComponentName(context, SetLiveAsWallpaperService.class),
                chooser.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        // Delivering RESULT_OK to the activity stores the final path and the video's name, which
        // the next lines read back.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        String path = settings.getString("path", "");
        assertEquals(video.getAbsolutePath(), new File(path).getAbsolutePath());
        assertEquals(wallpaper.vid_path, settings.getString("live_wall_name", ""));

        // the service's engine plays that file, looping, paused while hidden
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        SetLiveAsWallpaperService service = Robolectric.setupService(SetLiveAsWallpaperService.class);
        LiveWallpaperEngine engine = (LiveWallpaperEngine) service.onCreateEngine();
        // The player is created when the surface is created, not when the engine is.
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        assertNotNull(engine.mediaPlayer);
        assertEquals(DataSource.toDataSource(path), shadowOf(engine.mediaPlayer).getDataSource());
        assertTrue(engine.mediaPlayer.isLooping());
        engine.onVisibilityChanged(true);
        assertTrue(engine.mediaPlayer.isPlaying());
        engine.onVisibilityChanged(false);
        assertFalse(engine.mediaPlayer.isPlaying());
        engine.onSurfaceDestroyed(engine.getSurfaceHolder());
        // Destroying the surface releases the player and clears the field.
        assertNull(engine.mediaPlayer);
    }

    @Test
    public void downloadOfAMissingFileFailsAndLeavesNothing() throws Exception {
        AppRun.serverUp();
        Context context = RuntimeEnvironment.getApplication();
        // An AtomicReference lets the listener pass the error back to the waiting test.
        AtomicReference<Error> failure = new AtomicReference<>();
        DownloadRequestBuilder request = new DownloadRequestBuilder();
        request.url = AppUtils.getBaseUrl() + "/Wallpapers/assets/LiveWallpaper/missing.mp4";
        request.dirPath = context.getCacheDir().getAbsolutePath();
        request.fileName = "missing.mp4";
        request.start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                // Completion for a missing file fails the test at once.
                throw new AssertionError("a missing file completed");
            }

            @Override
            public void onError(Error error) {
                failure.set(error);
            }
        });
        assertTrue(AppRun.idleUntil(10000, () -> failure.get() != null));
        assertTrue(failure.get().isServerError());
        // The server's 404 is reported as a server error carrying that response code.
        assertEquals(404, failure.get().responseCode);
        // After the failure, neither the target file nor the builder's temporary file is left in
        // the cache.
        assertFalse(new File(request.dirPath, request.fileName).exists());
        assertFalse(new File(request.getTempPath()).exists());
    }
}
