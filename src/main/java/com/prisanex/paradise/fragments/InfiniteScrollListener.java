/*
 * Scroll listener that pages a WallpaperListFragment. Once the last item is in view, it increments
 * the fragment's page and loads it without the refresh indicator, unless fetchInProgress or
 * hasMore is set.
 */
package com.prisanex.paradise.fragments;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    public final GridLayoutManager layoutManager;
    public final WallpaperListFragment fragment;

    public InfiniteScrollListener(WallpaperListFragment wallpaperListFragment, GridLayoutManager gridLayoutManager) {
        this.fragment = wallpaperListFragment;
        this.layoutManager = gridLayoutManager;
    }



    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        GridLayoutManager gridLayoutManager = this.layoutManager;
        int visibleCount = gridLayoutManager.getChildCount();
        int totalCount = gridLayoutManager.getItemCount();
        int firstVisible = gridLayoutManager.findFirstVisibleItemPosition();
        // Example: 6 visible children starting at position 14 of 20 gives 20, which is not below
        // 20, so paging may go on. firstVisible is -1 when nothing is laid out, which also
        // returns.
        if (visibleCount + firstVisible < totalCount || firstVisible < 0) {
            return;
        }
        WallpaperListFragment wallpaperListFragment = this.fragment;
        if (wallpaperListFragment.fetchInProgress || wallpaperListFragment.hasMore) {
            return;
        }
        // page is advanced before loadWallpapers, so the response handlers, which test page == 1
        // to decide whether to clear, see the new value.
        int nextPage = wallpaperListFragment.page + 1;
        wallpaperListFragment.page = nextPage;
        wallpaperListFragment.loadWallpapers(nextPage, false);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }
}
