package com.google.firebase.sessions;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * The app's failure listener (not SDK code). kind 18: the Play in-app review request failed
 * (no Play Store here, for example); the failure is logged and the app carries on.
 */
public final class p_2 implements OnFailureListener {
    public final int kind;

    public p_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        Log.w("InAppReview", "review flow unavailable: " + e.getMessage());
    }
}
