/*
 * Serves as both the pull-to-refresh listener and the category click listener of a list screen;
 * kind tells which screen type owner is cast to, and the two callbacks are picked by kind. A call
 * that does not fit the kind throws IllegalStateException instead of casting owner to the wrong
 * class.
 */
package utils;

import android.content.Intent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prisanex.paradise.activities.ActivityCategoryDetails;
import com.prisanex.paradise.activities.MyApplication;
import com.prisanex.paradise.adapters.CategoryAdapter;
import com.prisanex.paradise.fragments.CategoryFragment;
import com.prisanex.paradise.fragments.DoubleWallpaperFragment;
import com.prisanex.paradise.fragments.FeatureFragment;
import com.prisanex.paradise.models.Category;

/**
 * The list screens' pull-to-refresh and category clicks; kind selects what owner must be:
 * 15 CategoryFragment (a category opens its wallpapers), 16 DoubleWallpaperFragment and
 * 17 FeatureFragment (refresh reloads from the first page).
 */
public final class SwipeRefreshCallback implements SwipeRefreshLayout.OnRefreshListener, CategoryAdapter.OnItemClickListener {

    public final Object owner;
    public final int kind;

    public SwipeRefreshCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        // Only kinds 16 and 17 refresh; kind 15 and any other value fall to the exception below.
        switch (kind) {
            case 16: {
                DoubleWallpaperFragment fragment = (DoubleWallpaperFragment) owner;
                // A call that was already executed is cancelled before the list is emptied, the
                // adapter told, and loading begins again at page 1.
                if (fragment.call != null && fragment.call.isExecuted()) {
                    fragment.call.cancel();
                }
                fragment.wallpapers.clear();
                if (fragment.adapter != null) {
                    fragment.adapter.notifyDataSetChanged();
                }
                fragment.loadWallpapers(1);
                return;
            }
            case 17: {
                ((FeatureFragment) owner).reload();
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind + " is no refresh listener");
        }
    }

    @Override
    public void onItemClick(View view, Category category, int position) {
        // The check runs before the cast, so a wrong owner gives this message rather than a
        // ClassCastException.
        if (kind != 15) {
            throw new IllegalStateException("kind " + kind + " is no category listener");
        }
        CategoryFragment fragment = (CategoryFragment) owner;
        Intent intent = new Intent(fragment.getActivity(), ActivityCategoryDetails.class);
        intent.putExtra("key.EXTRA_OBJC", category);
        // The details screen is opened through MyApplication, which starts the intent itself,
        // after an interstitial when one is due.
        MyApplication.instance.showInterstitialThenStart(fragment.getActivity(), intent);
    }
}
