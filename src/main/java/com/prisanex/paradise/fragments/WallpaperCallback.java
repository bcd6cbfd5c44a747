/*
 * Retrofit callback that merges a wallpaper-list response into a WallpaperListFragment. mode
 * matches the request WallpaperLoader enqueued: 0 for live, 1 for parallax, anything else for the
 * general list. Modes 0 and 1 share the same steps. They append the posts (clearing first on page
 * 1), rebuild imageIds, record the count and set hasMore and showLoadingItem from whether a full
 * page arrived. They then refresh the adapter and clear fetchInProgress. Other modes require
 * status "ok" and pass the body to handleResponse, or else report an error for the current page.
 */
package com.prisanex.paradise.fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.prisanex.paradise.callbacks.CallbackWallpaper;
import com.prisanex.paradise.models.Wallpaper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WallpaperCallback implements Callback {
    public final WallpaperListFragment fragment;
    public final int mode;

    public WallpaperCallback(WallpaperListFragment wallpaperListFragment, int mode) {
        this.mode = mode;
        this.fragment = wallpaperListFragment;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable t) {
        // In modes 0 and 1 a failure only ends the loading state, leaving fetchInProgress as it
        // was and showing no error. Other modes also call showError(1), whatever the current page.
        switch (mode) {
            case 0: {
                t.printStackTrace();
                WallpaperListFragment wallpaperListFragment = this.fragment;
                if (wallpaperListFragment.getActivity() == null || wallpaperListFragment.getActivity().isFinishing()) {
                    return;
                }
                t.getMessage();
                wallpaperListFragment.setLoadingState(false);
                return;
            }
            case 1: {
                t.printStackTrace();
                WallpaperListFragment wallpaperListFragment = this.fragment;
                if (wallpaperListFragment.getActivity() == null || wallpaperListFragment.getActivity().isFinishing()) {
                    return;
                }
                t.getMessage();
                wallpaperListFragment.setLoadingState(false);
                return;
            }
            default: {
                WallpaperListFragment wallpaperListFragment = this.fragment;
                if (wallpaperListFragment.getActivity() == null || wallpaperListFragment.getActivity().isFinishing()) {
                    return;
                }
                wallpaperListFragment.setLoadingState(false);
                wallpaperListFragment.showError(1);
                return;
            }
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        switch (mode) {
            case 0: {
                WallpaperListFragment wallpaperListFragment = this.fragment;
                // Each branch first returns when the host activity is null or finishing, so
                // nothing is applied to a screen being torn down.
                if (wallpaperListFragment.getActivity() == null || wallpaperListFragment.getActivity().isFinishing()) {
                    return;
                }
                CallbackWallpaper callbackWallpaper = (CallbackWallpaper) response.body();
                // A null body or post list, such as an error status, leaves the list as it was and
                // ends the fetch.
                if (callbackWallpaper == null || callbackWallpaper.posts == null) {
                    wallpaperListFragment.fetchInProgress = false;
                    wallpaperListFragment.setLoadingState(false);
                    return;
                }
                response.code();
                callbackWallpaper.posts.size();
                wallpaperListFragment.removeLoadingItem();
                // Page 1 replaces the list, as after a pull-to-refresh; later pages append.
                // Example: 20 items held on page 2 plus 20 new posts gives 40.
                if (wallpaperListFragment.page == 1) {
                    wallpaperListFragment.wallpapers.clear();
                }
                wallpaperListFragment.wallpapers.addAll(callbackWallpaper.posts);
                // imageIds is rebuilt after the append, so the next request, which WallpaperLoader
                // builds from imageIds, reflects the updated list.
                wallpaperListFragment.imageIds = wallpaperListFragment.joinImageIds();
                wallpaperListFragment.insertedCount = callbackWallpaper.posts.size();
                wallpaperListFragment.wallpapers.size();
                List<Wallpaper> list = callbackWallpaper.posts;
                // Example with pageSize 20: 20 posts set hasMore false and showLoadingItem true,
                // which lets InfiniteScrollListener fetch the next page. 12 posts set hasMore
                // true, which that listener treats as a reason to stop paging.
                if (list == null || wallpaperListFragment.pageSize != list.size()) {
                    wallpaperListFragment.hasMore = true;
                    wallpaperListFragment.showLoadingItem = false;
                } else {
                    wallpaperListFragment.hasMore = false;
                    wallpaperListFragment.showLoadingItem = true;
                }
                // A page below 1 goes to updateAdapter. A page of 1 or more with no posts only
                // notifies the adapter and ends loading, since there is nothing new to bind.
                if (wallpaperListFragment.page < 1) {
                    wallpaperListFragment.updateAdapter();
                } else if (list == null || list.size() == 0) {
                    RecyclerView.Adapter adapter = wallpaperListFragment.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    wallpaperListFragment.setLoadingState(false);
                } else {
                    wallpaperListFragment.updateAdapter();
                }
                // Clearing fetchInProgress reopens paging for InfiniteScrollListener, which skips
                // loading while it is set.
                wallpaperListFragment.fetchInProgress = false;
                return;
            }
            case 1: {
                WallpaperListFragment wallpaperListFragment = this.fragment;
                if (wallpaperListFragment.getActivity() == null || wallpaperListFragment.getActivity().isFinishing()) {
                    return;
                }
                CallbackWallpaper callbackWallpaper = (CallbackWallpaper) response.body();
                if (callbackWallpaper == null || callbackWallpaper.posts == null) {
                    wallpaperListFragment.fetchInProgress = false;
                    wallpaperListFragment.setLoadingState(false);
                    return;
                }
                response.code();
                callbackWallpaper.posts.size();
                wallpaperListFragment.removeLoadingItem();
                if (wallpaperListFragment.page == 1) {
                    wallpaperListFragment.wallpapers.clear();
                }
                wallpaperListFragment.wallpapers.addAll(callbackWallpaper.posts);
                wallpaperListFragment.imageIds = wallpaperListFragment.joinImageIds();
                wallpaperListFragment.insertedCount = callbackWallpaper.posts.size();
                wallpaperListFragment.wallpapers.size();
                List<Wallpaper> list = callbackWallpaper.posts;
                if (list == null || wallpaperListFragment.pageSize != list.size()) {
                    wallpaperListFragment.hasMore = true;
                    wallpaperListFragment.showLoadingItem = false;
                } else {
                    wallpaperListFragment.hasMore = false;
                    wallpaperListFragment.showLoadingItem = true;
                }
                if (wallpaperListFragment.page < 1) {
                    wallpaperListFragment.updateAdapter();
                } else if (list == null || list.size() == 0) {
                    RecyclerView.Adapter adapter = wallpaperListFragment.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    wallpaperListFragment.setLoadingState(false);
                } else {
                    wallpaperListFragment.updateAdapter();
                }
                wallpaperListFragment.fetchInProgress = false;
                return;
            }
            default: {
                WallpaperListFragment wallpaperListFragment = this.fragment;
                if (wallpaperListFragment.getActivity() == null || wallpaperListFragment.getActivity().isFinishing()) {
                    return;
                }
                CallbackWallpaper callbackWallpaper = (CallbackWallpaper) response.body();
                response.code();
                // Unlike modes 0 and 1, a body is accepted only when its status equals "ok".
                // Otherwise the loading row is removed and showError gets the current page rather
                // than 1.
                if (callbackWallpaper == null || !callbackWallpaper.status.equals("ok")) {
                    wallpaperListFragment.removeLoadingItem();
                    wallpaperListFragment.showError(wallpaperListFragment.page);
                    return;
                } else {
                    // handleResponse takes over the merge for this mode; none of the append or
                    // paging steps above run here.
                    wallpaperListFragment.handleResponse(callbackWallpaper);
                    return;
                }
            }
        }
    }
}
