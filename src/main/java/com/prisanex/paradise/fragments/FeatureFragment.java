/*
 * Fragment that shows a vertical list under a swipe-refresh layout, with loading (shimmer), failed
 * (message plus retry) and empty overlay states. onCreateView inflates the layout, and
 * onViewCreated binds the views, themes the list background and calls reload. reload clears the
 * failed and empty states, enters loading and posts further work to the main looper. The state
 * methods dereference the bound view fields, which onDestroyView nulls after detaching the
 * adapter's handler and listeners.
 */
package com.prisanex.paradise.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.parallax.render.FrameTicker;
import app.theme.Dispatcher;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.prisanex.paradise.R;
import com.prisanex.paradise.adapters.HomeAdapter;
import com.prisanex.paradise.adapters.InnerAdapter;
import com.prisanex.paradise.adapters.NativeAdapter;

import utils.AppUtils;
import utils.SwipeRefreshCallback;

import java.util.ArrayList;

public class FeatureFragment extends Fragment {

    /**
     * Set in onCreateView and nulled in onDestroyView; every findViewById lookup here goes through
     * it.
     */
    public View rootView;
    public Dispatcher themeHelper;
    public HomeAdapter adapter;

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ShimmerFrameLayout shimmerLayout;
    /**
     * Final and created with the fragment, so the same list survives onDestroyView, unlike the
     * view fields.
     */
    public final ArrayList wallpapers = new ArrayList();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_feature, viewGroup, false);
        return this.rootView;

    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // setLoadingState(false) must run before the fields are nulled below, because it
        // dereferences recyclerView, swipeRefreshLayout and shimmerLayout.
        setLoadingState(false);
        ShimmerFrameLayout shimmerFrameLayout = this.shimmerLayout;
        if (shimmerFrameLayout != null) {
            shimmerFrameLayout.stopShimmer();
        }
        HomeAdapter homeAdapter = this.adapter;
        if (homeAdapter != null) {
            // The adapter's pending runnable is removed before its handler is dropped, so it
            // cannot fire after the view is gone. The listener and nested-adapter references the
            // adapter holds are then cleared.
            Handler handler = homeAdapter.handler;
            if (handler != null) {
                handler.removeCallbacks(homeAdapter.runnable);
            }
            homeAdapter.handler = null;
            homeAdapter.loadListener = null;
            homeAdapter.clickListener = null;
            NativeAdapter nativeAdapter = homeAdapter.nativeAdapter;
            if (nativeAdapter != null) {
                nativeAdapter.adListener = null;
                nativeAdapter.menuListener = null;
                nativeAdapter.callback = null;
            }
            homeAdapter.nativeAdapter = null;
            InnerAdapter innerAdapter = homeAdapter.innerAdapter;
            if (innerAdapter != null) {
                innerAdapter.listener = null;
            }
            homeAdapter.innerAdapter = null;
            homeAdapter.itemListener = null;
            homeAdapter.wallpaperList = null;
        }
        // After this, reload, showFailedState, showEmptyState and setLoadingState(false) throw
        // NullPointerException until onViewCreated binds the views again.
        this.adapter = null;
        this.rootView = null;
        this.recyclerView = null;
        this.swipeRefreshLayout = null;
        this.shimmerLayout = null;
        this.themeHelper = null;
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        this.themeHelper = new Dispatcher(getActivity(), 1);
        this.swipeRefreshLayout = this.rootView.findViewById(R.id.swipe_refresh_layout);
        ShimmerFrameLayout shimmerFrameLayout = this.rootView.findViewById(R.id.shimmer_view_container);
        this.shimmerLayout = shimmerFrameLayout;


        this.rootView.findViewById(R.id.view_shimmer_home).setVisibility(View.VISIBLE);


        this.recyclerView = this.rootView.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        boolean darkTheme = this.themeHelper.isDarkTheme();

        if (darkTheme) {

            this.recyclerView.setBackgroundColor(getResources().getColor(R.color.colorBackgroundDark));
        } else {

            // Opaque white is the light-theme background.
            this.recyclerView.setBackgroundColor(Color.WHITE);
        }


        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshCallback(this, 17));
        // reload is called last because the state methods it uses need recyclerView,
        // swipeRefreshLayout and shimmerLayout already bound.
        reload();
    }

    public final void reload() {
        // Passing an empty message with show false also blanks any earlier error text, so a retry
        // starts from the plain list.
        showFailedState("", false);
        showEmptyState(false);
        setLoadingState(true);
        // Posting with zero delay defers the FrameTicker to a later main-thread message instead of
        // running it inside this call.
        new Handler(Looper.getMainLooper()).postDelayed(new FrameTicker(this, 13), 0);
    }

    /**
     * show true hides the list and shows the failed layout with message. show false does the
     * reverse. The retry listener is attached again on every call.
     */
    public final void showFailedState(String message, boolean show) {
        ClickDispatcher visibilityGuardian = new ClickDispatcher(this, 1);
        // The message text is written even when the layout is being hidden.
        View failedView = this.rootView.findViewById(R.id.lyt_failed);
        ((TextView) this.rootView.findViewById(R.id.failed_message)).setText(message);
        if (show) {
            this.recyclerView.setVisibility(View.GONE);
            failedView.setVisibility(View.VISIBLE);
        } else {
            this.recyclerView.setVisibility(View.VISIBLE);
            failedView.setVisibility(View.GONE);
        }
        this.rootView.findViewById(R.id.failed_retry).setOnClickListener(visibilityGuardian);
    }

    /**
     * Unlike showFailedState, the text is fixed to msg_no_item. Both methods toggle recyclerView,
     * so calling either with false makes the list visible even if the other overlay is still
     * shown.
     */
    public final void showEmptyState(boolean show) {
        View emptyView = this.rootView.findViewById(R.id.lyt_no_item);
        ((TextView) this.rootView.findViewById(R.id.no_item_message)).setText(R.string.msg_no_item);
        if (show) {
            this.recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        this.recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    public final void setLoadingState(boolean loading) {
        // Turning loading off takes effect at once: the list is shown, the refresh spinner stops
        // and the shimmer is hidden and halted. Turning it on is posted to swipeRefreshLayout, so
        // it takes effect only when that ShowLoadingRunnable runs.
        if (!loading) {
            this.recyclerView.setVisibility(View.VISIBLE);
            this.swipeRefreshLayout.setRefreshing(loading);
            this.shimmerLayout.setVisibility(View.GONE);
            this.shimmerLayout.stopShimmer();
            return;
        }
        this.swipeRefreshLayout.post(new ShowLoadingRunnable(2, this, loading));
    }

    /**
     * Turns loading off and shows the failed layout. It uses snack_bar_error when the network is
     * available and failed_text when it is not, and does nothing for a null or finishing activity.
     */
    public static void showLoadError(FeatureFragment featureFragment) {
        featureFragment.getClass();
        try {
            if (featureFragment.getActivity() != null && !featureFragment.getActivity().isFinishing()) {
                featureFragment.setLoadingState(false);
                if (AppUtils.isNetworkAvailable(featureFragment.getActivity())) {
                    featureFragment.showFailedState(featureFragment.getResources().getString(R.string.snack_bar_error), true);
                } else {
                    featureFragment.showFailedState(featureFragment.getResources().getString(R.string.failed_text), true);
                }
            }
        } catch (Exception e) {
            // Any exception, such as one from view fields already nulled by onDestroyView, is
            // printed and swallowed.
            e.printStackTrace();
        }
    }
}
