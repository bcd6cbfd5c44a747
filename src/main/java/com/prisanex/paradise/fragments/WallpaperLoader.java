/*
 * Runnable whose role is chosen by mode. Mode 0 switches a WallpaperListFragment to its loading
 * look, and any other mode issues the wallpaper request. The request path picks an endpoint by
 * section and stores the call in wallpaperCall, where a pull-to-refresh can cancel it. It then
 * enqueues a WallpaperCallback whose mode matches that endpoint.
 */
package com.prisanex.paradise.fragments;

import android.os.Handler;
import android.view.View;

import com.prisanex.paradise.rests.ApiInterface;

import api.ApiClient;
import utils.AppUtils;

public final class WallpaperLoader implements Runnable {
    public final WallpaperListFragment fragment;
    public final boolean refreshing;
    public final int mode;

    public WallpaperLoader(WallpaperListFragment wallpaperListFragment, boolean refreshing, int mode) {
        this.mode = mode;
        this.fragment = wallpaperListFragment;
        this.refreshing = refreshing;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0: {
                WallpaperListFragment wallpaperListFragment = this.fragment;
                // Mode 0 shows the shimmer and hides the list; refreshing decides only whether the
                // pull-to-refresh spinner is shown as well.
                wallpaperListFragment.swipeRefreshLayout.setRefreshing(refreshing);
                wallpaperListFragment.shimmerLayout.setVisibility(View.VISIBLE);
                wallpaperListFragment.shimmerLayout.startShimmer();
                wallpaperListFragment.recyclerView.setVisibility(View.GONE);
                return;
            }
            default: {
                WallpaperListFragment wallpaperListFragment = this.fragment;
                wallpaperListFragment.getClass();
                // On a refresh, a DelayedTask in mode 1 is posted 500 ms later to load a native
                // ad. The no-argument Handler binds to the calling thread's looper, so this path
                // needs a thread that has one, such as the main thread.
                if (refreshing) {
                    new Handler().postDelayed(new DelayedTask(wallpaperListFragment, 1), 500);
                }
                ApiInterface api = ApiClient.getApi();
                // Sections 1 and 2 pass only imageIds (plus a fixed "2" for live). Any other
                // section also sends filterQuery and runs AppUtils.prepareRequest after the call
                // is built and before it is enqueued.
                if (wallpaperListFragment.section == 1) {
                    wallpaperListFragment.wallpaperCall = api.getLiveWallpapers("2", wallpaperListFragment.imageIds);
                    wallpaperListFragment.wallpaperCall.enqueue(new WallpaperCallback(wallpaperListFragment, 0));
                    return;
                } else if (wallpaperListFragment.section == 2) {
                    wallpaperListFragment.wallpaperCall = api.getParallaxWallpapers(wallpaperListFragment.imageIds);
                    wallpaperListFragment.wallpaperCall.enqueue(new WallpaperCallback(wallpaperListFragment, 1));
                    return;
                } else {
                    wallpaperListFragment.wallpaperCall = api.getWallpaperList("", wallpaperListFragment.filterQuery, wallpaperListFragment.imageIds);
                    AppUtils.prepareRequest();
                    wallpaperListFragment.wallpaperCall.enqueue(new WallpaperCallback(wallpaperListFragment, 2));
                    return;
                }
            }
        }
    }
}
