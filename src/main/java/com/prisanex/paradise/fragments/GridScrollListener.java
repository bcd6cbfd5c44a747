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
        int visibleCount = lm.A();
        int totalCount = lm.J();
        int firstVisible = lm.Z0();
        // Load the next page once the end of the list comes into view
        if (visibleCount + firstVisible >= totalCount && firstVisible >= 0) {
            // These flags stop repeated scroll events from starting a request while one runs or
            // after the last page.
            if (!owner.isLoading && !owner.isLastPage) {
                ++owner.currentPage;
                owner.loadWallpapers(owner.currentPage);
            }
        }
    }
}
