// Stand-in for Play in-app review's com.google.android.play.core.review.ReviewException.
package com.google.android.play.core.review;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class ReviewException extends ApiException {
    /** -1: the Play Store app is missing or not the official one. */
    public static final int PLAY_STORE_NOT_FOUND = -1;

    public ReviewException(int errorCode) {
        super(new Status(errorCode, "Review Error(" + errorCode + "): "
                + (errorCode == PLAY_STORE_NOT_FOUND ? "The Play Store app is either not installed or not the official version." : "Unknown error.")));
    }
}
