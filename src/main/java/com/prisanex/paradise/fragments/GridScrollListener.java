package com.prisanex.paradise.fragments;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridScrollListener extends RecyclerView.OnScrollListener {

    public final DoubleWallpaperFragment owner;
    public final GridLayoutManager layoutManager;

    public GridScrollListener(DoubleWallpaperFragment owner, GridLayoutManager layoutManager) {
        this.owner = owner;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        GridLayoutManager lm = this.layoutManager;
        int visibleCount = lm.getChildCount();
        int totalCount = lm.getItemCount();
        int firstVisible = lm.findFirstVisibleItemPosition();
        // Load the next page once the end of the list comes into view
        if (visibleCount + firstVisible >= totalCount && firstVisible >= 0) {
            // These flags stop repeated scroll events from starting a request while one runs or
            // after the last page (hasMore is set when a page came back short).
            if (!owner.isLoadingMore && !owner.hasMore) {
                ++owner.page;
                owner.loadWallpapers(owner.page);
            }
        }
    }
}
