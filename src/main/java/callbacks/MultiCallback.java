package callbacks;

import android.util.Log;

import com.prisanex.paradise.models.Wallpaper;

import download.OnPauseListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callbacks whose answer the screen does not need. Kind 4: the server's reply to a counter call
 * (updateDownloadLiveWallpaper), only logged. Kind 25: a paused video download, only logged; the
 * downloader keeps its bytes for a resume.
 */
public final class MultiCallback implements Callback<Wallpaper>, OnPauseListener {

    private static final String TAG = "MultiCallback";

    public final int kind;

    public MultiCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<Wallpaper> call, Response<Wallpaper> response) {
        Log.d(TAG, "kind " + kind + ": " + call.request().url() + " answered " + response.code());
    }

    @Override
    public void onFailure(Call<Wallpaper> call, Throwable t) {
        Log.w(TAG, "kind " + kind + ": " + call.request().url() + " failed", t);
    }

    @Override
    public void onPause() {
        Log.d(TAG, "kind " + kind + ": download paused");
    }
}
