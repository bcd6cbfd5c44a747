package app.listeners;

import android.util.Log;

/**
 * Receives the feedback written in the rating prompt. kind 26 (MainActivity's prompt): the app
 * has no feedback endpoint, so the text goes to the log.
 */
public final class FeedbackListener {
    public final int kind;

    public FeedbackListener(int kind) {
        this.kind = kind;
    }

    public final void onFeedback(String feedback) {
        Log.i("RatingFeedback", feedback);
    }
}
