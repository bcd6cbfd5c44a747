/*
 * Receives the review service's one-way answer to a request and completes that request's task,
 * either with a ReviewInfo or with a failure.
 */
package app.theme;

import android.app.PendingIntent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The binder the Play Store's review service answers a request on; the answer completes the request's task with a
 * ReviewInfo.
 */
public final class ReviewCallback extends Binder {
    public static final String DESCRIPTOR = "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback";
    public static final int ON_GET_LAUNCH_REVIEW_FLOW_INFO = 2;

    public final TaskCompletionSource source;

    public ReviewCallback(TaskCompletionSource source) {
        this.source = source;
        attachInterface(null, DESCRIPTOR);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        // Any other transaction code is left to Binder by returning false.
        if (code != ON_GET_LAUNCH_REVIEW_FLOW_INFO) {
            return false;
        }
        data.enforceInterface(DESCRIPTOR);
        // A leading 0 means no bundle was sent; the empty bundle then has no intent, and the task
        // fails.
        Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : new Bundle();
        PendingIntent intent = bundle.getParcelable("confirmation_intent");
        if (intent == null) {
            // The trySet calls leave the task unchanged if it was already completed.
            source.trySetException(new IllegalStateException("The review service returned no review intent"));
        } else {
            source.trySetResult(new ReviewInfo(intent, bundle.getBoolean("is_review_no_op")));
        }
        return true;
    }
}
