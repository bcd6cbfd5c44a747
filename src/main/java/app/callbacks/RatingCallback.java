package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;

import com.prisanex.paradise.activities.MainActivity;

/**
 * Hears the answer to the rating prompt. kind 2 (MainActivity): once the user has rated, or
 * chosen "never", "rating_done" is stored and MainTask shows the prompt no more.
 */
public final class RatingCallback {
    public final MainActivity activity;
    public final int kind;

    public RatingCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** rating is 0 for "never"; toStore tells whether the store page was opened. */
    public final void onRated(float rating, boolean toStore) {
        SharedPreferences prefs = activity.getSharedPreferences("settings", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("rating_done", true).apply();
    }
}
