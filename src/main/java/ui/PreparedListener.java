package ui;

import android.media.MediaPlayer;

import com.prisanex.paradise.activities.ActivityLiveWallpaperDetail;

/**
 * Starts ActivityLiveWallpaperDetail's preview once the video is ready, playing it in a loop
 * without sound, as the wallpaper will.
 */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {

    public final ActivityLiveWallpaperDetail activity;

    public PreparedListener(ActivityLiveWallpaperDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(true);
        mediaPlayer.setVolume(0f, 0f);
        if (activity.videoView != null) {
            activity.videoView.start();
        }
    }
}
