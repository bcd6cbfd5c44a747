package app.theme;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Kind 18: the Play in-app review request failed (no Play Store here, for example); the failure
 * is logged and the app carries on.
 */
public final class ReviewFailureListener implements OnFailureListener {
    public final int kind;

    public ReviewFailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        Log.w("InAppReview", "review flow unavailable: " + e.getMessage());
    }
}
