package callback;

import android.util.Log;

import download.OnCancelListener;
import download.OnPauseListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callbacks whose outcome the screen does not act on, only logs. Kind 3: the server's view count
 * for a wallpaper. Kind 28: a layer download cancelled (its partial file is already deleted).
 * Kind 29: a layer download paused.
 */
public final class ResultCallback implements Callback, OnCancelListener, OnPauseListener {

    private static final String TAG = "ResultCallback";

    public final int kind;

    public ResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(Call call, Response response) {
        Log.d(TAG, "kind " + kind + ": " + call.request().url() + " answered " + response.code());
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Log.w(TAG, "kind " + kind + ": " + call.request().url() + " failed", t);
    }

    @Override
    public void onCancel() {
        Log.d(TAG, "kind " + kind + ": download cancelled");
    }

    @Override
    public void onPause() {
        Log.d(TAG, "kind " + kind + ": download paused");
    }
}
