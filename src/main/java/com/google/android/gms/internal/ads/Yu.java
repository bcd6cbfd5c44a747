package com.google.android.gms.internal.ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.prisanex.paradise.activities.MainActivity;

/**
 * The app's banner listener (not SDK code). kind 3: the AdMob banner of MainActivity's exit
 * dialog (owner MainActivity, view the AdView). A loaded banner replaces the shimmer placeholder;
 * when none loads the placeholder and the ad frame are hidden.
 */
public final class Yu extends AdListener {
    public final Object owner;
    public final int kind;
    public final Object view;

    public Yu(Object owner, int kind, Object view) {
        this.owner = owner;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onAdLoaded() {
        MainActivity activity = (MainActivity) owner;
        if (activity.shimmerContainer == null || activity.adContainer == null) {
            return;
        }
        activity.shimmerContainer.stopShimmer();
        activity.shimmerContainer.setVisibility(View.GONE);
        activity.adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        MainActivity activity = (MainActivity) owner;
        if (activity.shimmerContainer == null || activity.adContainer == null) {
            return;
        }
        activity.shimmerContainer.stopShimmer();
        activity.shimmerContainer.setVisibility(View.GONE);
        activity.adContainer.removeView((BaseAdView) view);
        activity.adContainer.setVisibility(View.GONE);
    }
}
