/*
 * Shows the category list in a single-column staggered grid. onCreateView stores the root view.
 * onViewCreated builds an empty adapter. setUserVisibleHint fills that adapter once per view from
 * the shared DataHolder category list, and the fill needs the root view to exist. During the fill
 * it may put an advertise entry at the top and a native-ad entry further down. onDestroyView
 * releases the views, helpers and adapter references, and it clears the loaded flag so that a
 * recreated view is filled again.
 */
package com.prisanex.paradise.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.prisanex.paradise.R;
import com.prisanex.paradise.adapters.CategoryAdapter;
import com.prisanex.paradise.models.Category;

import java.util.ArrayList;
import java.util.List;

import ads.AdConfig;
import app.theme.Dispatcher;
import utils.AppUtils;
import utils.DataHolder;
import utils.SpacingItemDecoration;
import utils.SwipeRefreshCallback;

public class CategoryFragment extends Fragment {

    public RecyclerView recyclerView;
    public CategoryAdapter adapter;
    public ShimmerFrameLayout shimmerView;
    public View rootView;
    public AdConfig adHelper;
    /**
     * True once the current view's adapter has been handed the category list.
     */
    public boolean loaded;
    public Dispatcher themeHelper;

    public CategoryFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared here so the first call to setUserVisibleHint with isVisibleToUser true fills the list.
        this.loaded = false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_category, container, false);
        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The shimmer is hidden and stopped before the reference to it is dropped on the next
        // lines.
        this.shimmerView.setVisibility(View.GONE);
        this.shimmerView.stopShimmer();
        this.shimmerView.stopShimmer();
        this.rootView = null;
        // A new view starts with an empty adapter, so the next visibility fills it again.
        this.loaded = false;
        this.recyclerView = null;
        this.shimmerView = null;
        // The adapter's links to the context, the click listener and the ad loader are cleared.
        // After this, anything still holding the adapter no longer reaches them through it.
        CategoryAdapter categoryAdapter = this.adapter;
        if (categoryAdapter != null) {
            categoryAdapter.context = null;
            categoryAdapter.onItemClickListener = null;
            categoryAdapter.adLoader = null;
        }
        this.adapter = null;
        this.themeHelper = null;
        this.adHelper = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentActivity activity = this.getActivity();
        this.themeHelper = new Dispatcher(activity, 1);
        this.adHelper = AdConfig.getInstance(this.getActivity());
        LinearLayout parentView = rootView.findViewById(R.id.parent_view);
        this.shimmerView = rootView.findViewById(R.id.shimmer_view_container);
        // Only the background colour of the parent view depends on the theme check.
        if (themeHelper.isDarkTheme()) {
            parentView.setBackgroundColor(this.getResources().getColor(R.color.colorBackgroundDark));
        } else {
            parentView.setBackgroundColor(this.getResources().getColor(R.color.colorBackgroundLight));
        }

        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        // The same padding from grid_space_wallpaper is applied on all four sides.
        int padding = this.getResources().getDimensionPixelOffset(R.dimen.grid_space_wallpaper);
        this.recyclerView.setPadding(padding, padding, padding, padding);
        // A span count of 1 gives one column, so the categories stack vertically.
        this.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        Context context = this.getActivity();
        int spacing = context.getResources().getDimensionPixelSize(R.dimen.grid_space_category);
        // The gap between items comes from grid_space_category, which is separate from the outer
        // padding above.
        SpacingItemDecoration decoration = new SpacingItemDecoration();
        decoration.spacing = spacing;
        this.recyclerView.addItemDecoration(decoration);
        this.recyclerView.setHasFixedSize(true);
        FragmentActivity adapterActivity = this.getActivity();
        // The adapter starts empty and only gets items in setUserVisibleHint.
        ArrayList items = new ArrayList();
        this.adapter = new CategoryAdapter(adapterActivity, items);
        this.recyclerView.setAdapter(this.adapter);
        // Taps on items are handled by a SwipeRefreshCallback bound to this fragment.
        this.adapter.onItemClickListener = new SwipeRefreshCallback(this, 15);
        // A pager may mark the page visible before its view exists; the fill waits for the view.
        if (this.getUserVisibleHint()) {
            this.setUserVisibleHint(true);
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The loaded flag makes the fill run once per view, however often visibility toggles.
        if (isVisibleToUser && !this.loaded && this.rootView != null) {
            this.loaded = true;
            // The shared holder is created on first use, so the line below never reads from a null
            // instance.
            if (DataHolder.instance == null) {
                DataHolder.instance = new DataHolder();
            }
            // This is the shared list itself, not a copy. The insertions below change DataHolder's
            // list, which is why later fills check for entries that are already there.
            List categories = DataHolder.instance.categories;
            // Set when an advertise link is configured; the native ad then goes further down the list
            boolean hasAdvertise = false;
            try {
                this.adHelper.load();
                // The advertise link and image are read from AdConfig.preferences after
                // adHelper.load(). A missing key gives an empty string.
                String advertiseLink = AdConfig.preferences.getString("Advertise_link", "");
                if (!TextUtils.isEmpty(advertiseLink)) {
                    Category advertise = new Category();
                    advertise.setLink(advertiseLink);
                    this.adHelper.load();
                    advertise.setImage_path(AdConfig.preferences.getString("Advertise_img", ""));
                    // The entry is inserted only while the first item has an empty link, so a
                    // second fill does not add another one. With an empty list, get(0) throws and
                    // the catch leaves hasAdvertise false. On later fills hasAdvertise is still
                    // true even though nothing is inserted, so the ad index stays the same.
                    if (categories != null && TextUtils.isEmpty(((Category) categories.get(0)).getLink())) {
                        categories.add(0, advertise);
                    }
                    hasAdvertise = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                this.adHelper.load();
                // If the admob_rect_banner_id value is empty, the am_rect_banner value is used
                // instead. If both are empty, no native ad is added.
                String bannerId = AdConfig.preferences.getString("admob_rect_banner_id", "");
                if (TextUtils.isEmpty(bannerId)) {
                    this.adHelper.load();
                    bannerId = AdConfig.preferences.getString("am_rect_banner", "");
                }

                // Example: with the advertise entry at index 0, the ad goes in at index 5, after
                // that entry and four categories. Without it, the ad goes in at index 3, after
                // three categories.
                int adIndex = hasAdvertise ? 5 : 3;
                // A native entry already in that place, from an earlier fill, is not added again.
                if (!TextUtils.isEmpty(bannerId) && AppUtils.isNetworkAvailable(this.getActivity())
                        && (categories.size() == adIndex || !((Category) categories.get(adIndex)).isNativeAd())) {
                    Category nativeAd = new Category();
                    nativeAd.setNativeAd(true);
                    categories.add(adIndex, nativeAd);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The adapter is given the shared list directly, so it shows the entries inserted
            // above.
            CategoryAdapter categoryAdapter = this.adapter;
            categoryAdapter.items = categories;
            categoryAdapter.notifyDataSetChanged();
            this.shimmerView.setVisibility(View.GONE);
            this.shimmerView.stopShimmer();
            // For a null or empty list, the grid is replaced by the no-category message. The
            // shimmer has already been stopped above.
            if (categories == null || categories.size() == 0) {
                View emptyView = rootView.findViewById(R.id.lyt_no_item_category);
                TextView messageView = rootView.findViewById(R.id.no_item_message);
                messageView.setText(R.string.no_category_found);
                this.recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        }

    }
}
