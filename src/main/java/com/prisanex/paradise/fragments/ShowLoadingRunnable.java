package com.prisanex.paradise.fragments;

import android.view.View;

/**
 * Posted to a list screen's SwipeRefreshLayout to show the loading state: the refresh spinner
 * and the shimmer placeholder. Kind 1 is DoubleWallpaperFragment, kind 2 FeatureFragment.
 */
public final class ShowLoadingRunnable implements Runnable {

    public final int kind;
    public final Object owner;
    public final boolean refreshing;

    public ShowLoadingRunnable(int kind, Object owner, boolean refreshing) {
        this.kind = kind;
        this.owner = owner;
        this.refreshing = refreshing;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                DoubleWallpaperFragment fragment = (DoubleWallpaperFragment) owner;
                // The view may be gone by the time the post runs.
                if (fragment.swipeRefresh == null || fragment.shimmerLayout == null) {
                    return;
                }
                fragment.swipeRefresh.setRefreshing(refreshing);
                fragment.shimmerLayout.setVisibility(View.VISIBLE);
                fragment.shimmerLayout.startShimmer();
                return;
            }
            case 2: {
                FeatureFragment fragment = (FeatureFragment) owner;
                if (fragment.swipeRefreshLayout == null || fragment.shimmerLayout == null) {
                    return;
                }
                fragment.swipeRefreshLayout.setRefreshing(refreshing);
                fragment.shimmerLayout.setVisibility(View.VISIBLE);
                fragment.shimmerLayout.startShimmer();
                return;
            }
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
