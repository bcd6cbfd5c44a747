/*
 * Plays a video as a live wallpaper through one MediaPlayer per surface. The player is built and
 * prepared when the surface is created and released when the surface or the engine is destroyed.
 * Visibility changes only start or pause the current player. While no video is available,
 * mediaPlayer stays null and the visibility handling does nothing.
 */
package helpers;

import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;

import com.prisanex.paradise.services.SetLiveAsWallpaperService;

import java.io.File;

/**
 * SetLiveAsWallpaperService's engine: plays the saved video (the service's liveWallpaperPath, the
 * "path" preference) on the wallpaper surface, muted and looping, paused while the wallpaper is
 * hidden.
 */
public final class LiveWallpaperEngine extends WallpaperService.Engine {

    private static final String TAG = "LiveWallpaperEngine";

    public final SetLiveAsWallpaperService service;
    public MediaPlayer mediaPlayer;

    public LiveWallpaperEngine(SetLiveAsWallpaperService service) {
        service.super();
        this.service = service;
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
        super.onSurfaceCreated(holder);
        String path = service.liveWallpaperPath;
        // With no usable file, mediaPlayer stays null, so the engine shows nothing and ignores
        // visibility changes.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            Log.w(TAG, "no saved video at " + path);
            return;
        }
        try {
            mediaPlayer = new MediaPlayer();
            // The surface is attached before prepare, so frames render straight onto the
            // wallpaper.
            mediaPlayer.setSurface(holder.getSurface());
            mediaPlayer.setDataSource(path);
            mediaPlayer.setLooping(true);
            mediaPlayer.setVolume(0f, 0f);
            // prepare is synchronous and blocks this callback until the file is ready to play.
            mediaPlayer.prepare();
            // A hidden wallpaper is left prepared but not started; onVisibilityChanged starts it
            // later.
            if (isVisible()) {
                mediaPlayer.start();
            }
        } catch (Exception e) {
            // Any failure releases the partly set up player and leaves the field null.
            e.printStackTrace();
            releasePlayer();
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (mediaPlayer == null) {
            return;
        }
        if (visible) {
            mediaPlayer.start();
        } else if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        super.onSurfaceDestroyed(holder);
        releasePlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    /**
     * The null check makes repeat calls harmless, since both surface destruction and engine
     * destruction release.
     */
    public void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
