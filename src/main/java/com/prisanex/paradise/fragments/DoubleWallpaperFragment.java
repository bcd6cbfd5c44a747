/*
 * Shows a two-column grid of paired wallpapers and sets a chosen pair as the device wallpapers.
 * Loading starts once the page is visible and has a view: loadWallpapers resets paging state on
 * page 1, hides the failure and empty views and posts a FrameTicker to the main looper, and
 * FragmentResponseCallback later fills wallpapers, builds or notifies the adapter and clears the
 * loading state. Setting a pair is a chain: onDownloadClick asks for confirmation, downloadImages
 * fetches or reuses the first image and then the second, with downloadStep counting the steps, and
 * applyWallpaper passes the screen size to WallpaperSetThread. The views, the list and the paging
 * fields are public because FragmentResponseCallback reads and writes them directly.
 */
package com.prisanex.paradise.fragments;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ads.AdConfig;
import app.parallax.render.FrameTicker;
import app.theme.Dispatcher;
import utils.AppUtils;
import utils.SwipeRefreshCallback;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.prisanex.paradise.R;
import com.prisanex.paradise.adapters.DoubleWallpaperAdapter;
import com.prisanex.paradise.callbacks.DownloadCallback;
import com.prisanex.paradise.models.DoubleWallpaper;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Call;

public class DoubleWallpaperFragment extends Fragment implements DownloadCallback {

    public View rootView;
    /**
     * The adapter receives this same list as its array, so every change here must be followed by
     * an adapter notification. When more rows may follow, the list can end with a placeholder
     * whose post_id is "-99".
     */
    public final ArrayList<DoubleWallpaper> wallpapers = new ArrayList<>();
    public Call call = null;
    /**
     * downloadStep is 0 while the first image of a pair is handled and 1 for the second;
     * applyWallpaper and the catch in downloadImages set it back to 0. pageItemCount is the number
     * of rows the last response added, and it is used as the count for notifyItemRangeInserted.
     */
    public int downloadStep, pageItemCount = 0, errorState = 0;
    /**
     * Local paths of the pair's two images, each built from the wallpaper directory and that
     * image's name.
     */
    public String firstImagePath, secondImagePath;
    public Dispatcher prefs;
    /**
     * Comma-separated post_ids of the loaded rows with no trailing comma; the "-99" placeholder is
     * left out. It is reset to empty on page 1.
     */
    public String lastIds = "";
    public SwipeRefreshLayout swipeRefresh;
    public ShimmerFrameLayout shimmerLayout;
    public RecyclerView recyclerView;
    public DoubleWallpaperAdapter adapter;
    public int page = 1;
    /**
     * Position of the pair being downloaded, kept for the second image.
     */
    public int selectedPosition;
    /**
     * A response with exactly this many posts sets isLastPage, and that adds the load-more
     * placeholder.
     */
    public final int pageSize = 30;
    /**
     * The number of rows the adapter already knows about, which is also the start index for the
     * next notifyItemRangeInserted.
     */
    public int itemOffset = 0;
    public boolean isRequesting, hasMore = false, isLoadingMore, isLastPage = false;
    public ProgressDialog progressDialog;

    public DoubleWallpaperFragment() {
        itemOffset = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // getInstance is called only for its side effect; the instance it returns is not kept.
        AdConfig.getInstance(getActivity());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_wallpaper, container, false);
        return rootView;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // This touches recyclerView, swipeRefresh and shimmerLayout, so it relies on onViewCreated
        // having run.
        setLoadingState(false);

        //reset connection
        if (call != null && call.isExecuted()) {
            call.cancel();
        }

        shimmerLayout.stopShimmer();

        // Once adapter is null, the next successful response builds a new adapter and grid layout
        // instead of notifying this one.
        if (adapter != null) {
            adapter.activity = null;
            adapter = null;
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Enable the options menu and refresh it while the fragment is shown
        setHasOptionsMenu(true);
        prefs = new Dispatcher(getActivity(), 1);

        // The views are looked up here, not in onCreateView, so setLoadingState, showEmpty and
        // showFailure must not run before this method.
        swipeRefresh = rootView.findViewById(R.id.swipe_refresh_layout);
        shimmerLayout = rootView.findViewById(R.id.shimmer_view_container);
        recyclerView = rootView.findViewById(R.id.recyclerView);

        // Makes the double-wallpaper shimmer placeholder visible while the first load runs.
        rootView.findViewById(R.id.view_shimmer_double).setVisibility(View.VISIBLE);

        if (prefs.isDarkTheme()) {
            recyclerView.setBackgroundColor(getResources().getColor(R.color.colorBackgroundDark));
        } else {
            recyclerView.setBackgroundColor(Color.WHITE);
        }

        swipeRefresh.setOnRefreshListener(new SwipeRefreshCallback(this, 16));

        // A pager may mark the page visible before its view exists; the load waits for the view.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    public final void loadWallpapers(int page) {
        // The parameter hides the page field. Only the value 1 resets the field and the paging
        // state; any other value leaves this.page unchanged.
        if (page == 1) {
            lastIds = "";
            this.page = 1;
            isLoadingMore = true;
            hasMore = false;
            isLastPage = true;
            itemOffset = 0;
            pageItemCount = 0;
        }

        // Both state views are hidden before the request, and each of these calls also makes the
        // grid visible again.
        showFailure("", false);

        showEmpty(false);

        if (page == 1) {
            // Only the first page shows the full loading state; later pages leave the grid as it
            // is.
            setLoadingState(true);
        }

        // While isRequesting is set, setUserVisibleHint does not start another first-page load.
        isRequesting = true;
        isLoadingMore = true;

        Handler handler = new Handler(Looper.getMainLooper());
        // The request work is posted with no delay instead of being run inline, so it runs on a
        // later pass of the main loop.
        handler.postDelayed(new FrameTicker(this, 12), 0L);
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // A view must exist, because loadWallpapers touches views. A load starts only when nothing
        // has been loaded yet and no request has started.
        if (isVisibleToUser && rootView != null) {
            if (!isRequesting) {
                if (wallpapers == null || wallpapers.size() == 0) {
                    loadWallpapers(1);
                }
            }
        }
    }

    //
    //Card Item onClick: ask before setting the pair as wallpapers
    //
    @Override
    public void onDownloadClick(int postion) {
        // -1 means no card was chosen, so no dialog is shown.
        if (postion == -1) {
            Toast.makeText(getActivity(), "Select any wallpaper", Toast.LENGTH_SHORT).show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        // dialog title, message, positive and negative buttons
        builder.setTitle(getResources().getString(R.string.set_wall));
        builder.setMessage(getResources().getString(R.string.set_double));
        // On Yes, the listener receives the same position, which carries it into the download
        // chain.
        builder.setPositiveButton(getResources().getString(R.string.option_yes), new CountingClickListener(this, postion));
        builder.setNegativeButton(getResources().getString(R.string.dialog_option_cancel), new DialogDismissListener(0));
        builder.setCancelable(true);
        builder.create().show();
    }

    //
    //State View: Loading
    //
    public final void setLoadingState(boolean isLoading) {
        // Hiding happens at once. Showing is posted to swipeRefresh's queue, so it takes effect
        // only after the current call returns.
        if (!isLoading) {
            recyclerView.setVisibility(View.VISIBLE);
            swipeRefresh.setRefreshing(isLoading);
            shimmerLayout.setVisibility(View.GONE);
            shimmerLayout.stopShimmer();
            return;
        }

        swipeRefresh.post(new ShowLoadingRunnable(1, this, isLoading));
    }

    //
    //State View: Request / Empty
    //
    public final void showEmpty(boolean show) {
        // The views are looked up on every call, and the message text is set again each time.
        View emptyView = rootView.findViewById(R.id.lyt_no_item);
        TextView emptyMessageView = rootView.findViewById(R.id.no_item_message);
        emptyMessageView.setText(R.string.msg_no_item);

        // showFailure also sets recyclerView's visibility, so whichever of the two runs last
        // decides whether the grid is shown.
        if (show) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    public final void showFailure(String message, boolean show) {
        View failedView = rootView.findViewById(R.id.lyt_failed);
        TextView failedMsg = rootView.findViewById(R.id.failed_message);
        failedMsg.setText(message);

        if (show) {
            recyclerView.setVisibility(View.GONE);
            failedView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            failedView.setVisibility(View.GONE);
        }

        // The retry listener is attached again on every call and replaces the earlier one.
        rootView.findViewById(R.id.failed_retry).setOnClickListener(new ClickDispatcher(this, 0));
    }

    public final void downloadImages(int postion) {

        // The progress dialog is created only on the first step. The second pass reuses it, and
        // applyWallpaper and the catch both expect it to exist.
        if (downloadStep == 0) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getActivity().getString(R.string.msg_preparing_wallpaper));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        try {
            // The second pass is reached with -1 from BitmapSaveCallback and uses the position
            // stored by the first pass.
            if (postion >= 0) {
                selectedPosition = postion;
            }
            // A position outside the list throws here. The catch then dismisses the dialog and
            // resets downloadStep.
            DoubleWallpaper item = wallpapers.get(selectedPosition);
            if (downloadStep == 0) {
                // The remote URL is the base URL, a fixed asset path and the image name; the local
                // file uses the same name inside the wallpaper directory.
                String imagePath = AppUtils.getBaseUrl() + "/Wallpapers/assets/DoubleHD/" + item.img1;
                String targetFile = item.img1;
                firstImagePath = AppUtils.getWallpaperDir() + "/" + targetFile;
                File file = new File(firstImagePath);
                // A cached first file skips the network: downloadStep becomes 1 and the method
                // calls itself, and no dialog is created the second time. For example, if both
                // files exist, the steps go 0, then 1, then applyWallpaper, with no download at
                // all.
                if (file.exists()) {
                    downloadStep++;
                    downloadImages(postion);
                } else {
                    // Glide loads the image as a bitmap and hands it to BitmapSaveCallback
                    // together with the target path for the first image.
                    com.bumptech.glide.Glide.with(getActivity()).asBitmap().load(imagePath)
                            .into(new BitmapSaveCallback(0, firstImagePath, this));
                }

            } else {
                String imagePath = AppUtils.getBaseUrl() + "/Wallpapers/assets/DoubleHD/" + item.img2;
                String targetFile = item.img2;
                secondImagePath = AppUtils.getWallpaperDir() + "/" + targetFile;

                File file = new File(secondImagePath);
                // If the second file is already cached, the pair is applied right away.
                if (file.exists()) {
                    applyWallpaper();
                } else {
                    com.bumptech.glide.Glide.with(getActivity()).asBitmap().load(imagePath)
                            .into(new BitmapSaveCallback(0, secondImagePath, this));
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
            downloadStep = 0;
        }

    }

    public final void applyWallpaper() {

        if (getActivity() == null) {
            return;
        }
        progressDialog.setMessage("Setting Wallpaper");
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics gives the full display size, including the system bars, and this size is
        // passed to the thread.
        getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // The step is reset before the thread starts, so the next click begins again with the
        // first image.
        downloadStep = 0;

        new WallpaperSetThread(width, height, 0, this).start();
    }
}
