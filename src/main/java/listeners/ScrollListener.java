package listeners;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisanex.paradise.activities.ActivitySearch;

/**
 * Loads the next page of ActivitySearch's results once the load-more footer at the end of the
 * list comes into view, unless a request is running or the last page was short.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final ActivitySearch activity;
    public final GridLayoutManager layoutManager;

    public ScrollListener(ActivitySearch activity, GridLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (activity.isLoading || !activity.hasMorePages || activity.wallpapers.isEmpty()) return;
        if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1) {
            activity.page++;
            activity.search(0);
        }
    }
}
