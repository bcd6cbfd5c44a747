/*
 * Starts one search request and applies its answer to the screen's shared state: the activity's
 * page, searchCall, isLoading, hasMorePages, isLastPage and wallpapers. Before sending, it saves a
 * first-page typed query to the recents and cancels any earlier call, so only the newest request's
 * callback changes the list. The response appends the posts, replacing them on page 1, and then
 * refreshes the results and starts an ad load.
 */
package listeners;

import android.view.View;

import com.prisanex.paradise.activities.ActivitySearch;
import com.prisanex.paradise.callbacks.CallbackWallpaper;

import api.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs a search request of ActivitySearch for the next page of query: page 1 sends no avoid ids
 * and replaces the results, later pages send the ids already shown. kind 1 is a typed query and is
 * saved to the recent searches; kind 0 is the tags the screen was opened with.
 */
public final class SearchRunnable implements Runnable {
    public final ActivitySearch activity;
    public final String query;
    public final int kind;

    public SearchRunnable(ActivitySearch activity, String query, int kind) {
        this.activity = activity;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public void run() {
        // On a finishing screen, or one without its search field, nothing is saved and no request
        // is sent.
        if (activity.isFinishing() || activity.etSearch == null) return;
        if (kind == 1 && activity.page == 1 && activity.suggestionAdapter != null) {
            activity.suggestionAdapter.saveRecentSearch(query);
        }
        // A cancelled call's callbacks return early on isCanceled, so a stale page cannot mix into
        // the new results.
        if (activity.searchCall != null) {
            activity.searchCall.cancel();
        }
        // The page is read once here, so the callback's page-1 test reflects the request it
        // answers.
        final int page = activity.page;
        // Later pages send the ids already listed, which joinImageIds collects from the activity.
        String avoidIds = page == 1 ? "" : ActivitySearch.joinImageIds(activity);
        Call<CallbackWallpaper> call = ApiClient.getService().getSearch(query, avoidIds);
        activity.searchCall = call;
        call.enqueue(new Callback<CallbackWallpaper>() {
            @Override
            public void onResponse(Call<CallbackWallpaper> call, Response<CallbackWallpaper> response) {
                if (call.isCanceled() || activity.isFinishing() || activity.etSearch == null) return;
                // isLoading is cleared for any answer, good or bad, so ScrollListener may request
                // a page again.
                activity.isLoading = false;
                CallbackWallpaper body = response.body();
                // A non-"ok" status or a missing post list is treated like a network failure.
                if (body == null || !"ok".equals(body.status) || body.posts == null) {
                    ActivitySearch.removeLoadMoreFooter(activity);
                    ActivitySearch.handleSearchFailure(activity);
                    return;
                }
                // The footer is removed before appending, so new items follow the last result and
                // not the footer.
                ActivitySearch.removeLoadMoreFooter(activity);
                // Page 1 empties the list and notifies the adapter before adding, so old results
                // do not stay on top.
                if (page == 1) {
                    activity.wallpapers.clear();
                    if (activity.wallpaperAdapter != null) activity.wallpaperAdapter.notifyDataSetChanged();
                }
                activity.wallpapers.addAll(body.posts);
                activity.newItemCount = body.posts.size();
                // With a pageLimit of 20, a page of 20 posts keeps paging on. A page of 13, or 0,
                // ends it and marks the last page.
                activity.hasMorePages = body.posts.size() == activity.pageLimit;
                activity.isLastPage = !activity.hasMorePages;
                activity.lytSuggestion.setVisibility(View.GONE);
                ActivitySearch.updateResults(activity);
                // The video native ad is tried first. On failure, AdLoadListener kind 0 falls back
                // to the plain native ad.
                if (activity.nativeAdCount > 0) {
                    activity.loadVideoNativeAd();
                }
            }

            @Override
            public void onFailure(Call<CallbackWallpaper> call, Throwable t) {
                if (call.isCanceled() || activity.isFinishing() || activity.etSearch == null) return;
                t.printStackTrace();
                // Failure takes the same path as a bad response, after clearing the loading flag.
                activity.isLoading = false;
                ActivitySearch.removeLoadMoreFooter(activity);
                ActivitySearch.handleSearchFailure(activity);
            }
        });
    }
}
