package com.prisanex.paradise.fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.prisanex.paradise.callbacks.CallbackWallpaper;
import com.prisanex.paradise.models.Wallpaper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * mode follows WallpaperLoader: 0 live, 1 parallax, 2 filtered list. Modes 0 and 1 merge results
 * here. Mode 2 checks status and passes the body to handleResponse.
 */
public final class WallpaperCallback implements Callback {
    public final WallpaperListFragment fragment;
    public final int mode;

    public WallpaperCallback(WallpaperListFragment wallpaperListFragment, int mode) {
        this.mode = mode;
        this.fragment = wallpaperListFragment;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable t) {
        // Every mode hides loading while the host is alive. Only mode 2 also shows an error view.
        switch (mode) {
            case 0:
                t.printStackTrace();
                WallpaperListFragment wallpaperListFragment = this.fragment;
                if (wallpaperListFragment.getActivity() == null || wallpaperListFragment.getActivity().isFinishing()) {
                    return;
                }
                t.getMessage();
                wallpaperListFragment.setLoadingState(false);
                return;
            case 1:
                t.printStackTrace();
                WallpaperListFragment wallpaperListFragment2 = this.fragment;
                if (wallpaperListFragment2.getActivity() == null || wallpaperListFragment2.getActivity().isFinishing()) {
                    return;
                }
                t.getMessage();
                wallpaperListFragment2.setLoadingState(false);
                return;
            default:
                WallpaperListFragment wallpaperListFragment3 = this.fragment;
                if (wallpaperListFragment3.getActivity() == null || wallpaperListFragment3.getActivity().isFinishing()) {
                    return;
                }
                wallpaperListFragment3.setLoadingState(false);
                wallpaperListFragment3.showError(1);
                return;
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        switch (mode) {
            case 0:
                WallpaperListFragment wallpaperListFragment = this.fragment;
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
                // The loading footer is removed before appending, so new items follow the existing
                // ones.
                wallpaperListFragment.removeLoadingItem();
                // Page 1 replaces the list; later pages append.
                if (wallpaperListFragment.page == 1) {
                    wallpaperListFragment.wallpapers.clear();
                }
                wallpaperListFragment.wallpapers.addAll(callbackWallpaper.posts);
                // imageIds is rebuilt from the whole list after every page and sent with the next
                // request.
                wallpaperListFragment.imageIds = wallpaperListFragment.joinImageIds();
                wallpaperListFragment.insertedCount = callbackWallpaper.posts.size();
                wallpaperListFragment.wallpapers.size();
                List<Wallpaper> list = callbackWallpaper.posts;
                // A full page leaves hasMore false and keeps the footer, so scrolling can fetch
                // more. A short page sets hasMore true, which stops paging. With pageSize 20, 20
                // items continue and 7 stop.
                if (list == null || wallpaperListFragment.pageSize != list.size()) {
                    wallpaperListFragment.hasMore = true;
                    wallpaperListFragment.showLoadingItem = false;
                } else {
                    wallpaperListFragment.hasMore = false;
                    wallpaperListFragment.showLoadingItem = true;
                }
                // A page below 1 always rebuilds the adapter. An empty page only refreshes it and
                // hides loading.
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
            // Same steps as mode 0.
            case 1:
                WallpaperListFragment wallpaperListFragment2 = this.fragment;
                if (wallpaperListFragment2.getActivity() == null || wallpaperListFragment2.getActivity().isFinishing()) {
                    return;
                }
                CallbackWallpaper callbackWallpaper2 = (CallbackWallpaper) response.body();
                if (callbackWallpaper2 == null || callbackWallpaper2.posts == null) {
                    wallpaperListFragment2.fetchInProgress = false;
                    wallpaperListFragment2.setLoadingState(false);
                    return;
                }
                response.code();
                callbackWallpaper2.posts.size();
                wallpaperListFragment2.removeLoadingItem();
                if (wallpaperListFragment2.page == 1) {
                    wallpaperListFragment2.wallpapers.clear();
                }
                wallpaperListFragment2.wallpapers.addAll(callbackWallpaper2.posts);
                wallpaperListFragment2.imageIds = wallpaperListFragment2.joinImageIds();
                wallpaperListFragment2.insertedCount = callbackWallpaper2.posts.size();
                wallpaperListFragment2.wallpapers.size();
                List<Wallpaper> list2 = callbackWallpaper2.posts;
                if (list2 == null || wallpaperListFragment2.pageSize != list2.size()) {
                    wallpaperListFragment2.hasMore = true;
                    wallpaperListFragment2.showLoadingItem = false;
                } else {
                    wallpaperListFragment2.hasMore = false;
                    wallpaperListFragment2.showLoadingItem = true;
                }
                if (wallpaperListFragment2.page < 1) {
                    wallpaperListFragment2.updateAdapter();
                } else if (list2 == null || list2.size() == 0) {
                    RecyclerView.Adapter adapter2 = wallpaperListFragment2.adapter;
                    if (adapter2 != null) {
                        adapter2.notifyDataSetChanged();
                    }
                    wallpaperListFragment2.setLoadingState(false);
                } else {
                    wallpaperListFragment2.updateAdapter();
                }
                wallpaperListFragment2.fetchInProgress = false;
                return;
            default:
                WallpaperListFragment wallpaperListFragment3 = this.fragment;
                if (wallpaperListFragment3.getActivity() == null || wallpaperListFragment3.getActivity().isFinishing()) {
                    return;
                }
                CallbackWallpaper callbackWallpaper3 = (CallbackWallpaper) response.body();
                response.code();
                // Requires status "ok". Otherwise the footer is removed and showError gets the
                // current page.
                if (callbackWallpaper3 == null || !callbackWallpaper3.status.equals("ok")) {
                    wallpaperListFragment3.removeLoadingItem();
                    wallpaperListFragment3.showError(wallpaperListFragment3.page);
                    return;
                } else {
                    wallpaperListFragment3.handleResponse(callbackWallpaper3);
                    return;
                }
        }
    }
}
