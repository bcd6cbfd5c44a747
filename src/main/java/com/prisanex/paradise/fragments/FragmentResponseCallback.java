/*
 * Handles Retrofit results for two screens chosen by type: 0 for FeatureFragment's home feed, and
 * any other value for DoubleWallpaperFragment. For the home feed, the body is turned back into
 * JSON, each HomeData entry is split into lists of Banner, Category or Wallpaper based on the keys
 * of its first element, each list becomes a HomeClassParsing row, and a new HomeAdapter is built.
 * For double wallpapers, the page is appended to the fragment's list, the "-99" load-more
 * placeholder is kept at the end, the loaded ids and paging flags are recorded, and the grid
 * adapter is either built or notified. Failures, and bodies without posts, end in the fragment's
 * error view; every path first checks that the activity exists and is not finishing.
 */
package com.prisanex.paradise.fragments;

import common.ListUtils;

import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdConfig;
import tasks.AdapterCallback;
import utils.AppUtils;
import utils.DataHolder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prisanex.paradise.R;
import com.prisanex.paradise.adapters.DoubleWallpaperAdapter;
import com.prisanex.paradise.adapters.HomeAdapter;
import com.prisanex.paradise.callbacks.CallbackDoubleWallpaper;
import com.prisanex.paradise.models.Banner;
import com.prisanex.paradise.models.Category;
import com.prisanex.paradise.models.DoubleWallpaper;
import com.prisanex.paradise.models.HomeClassParsing;
import com.prisanex.paradise.models.HomeModel;
import com.prisanex.paradise.models.Wallpaper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FragmentResponseCallback implements Callback {

    // Fields.
    public final Fragment fragment;
    /**
     * type picks the branch, and fragment is cast to match it: 0 means FeatureFragment and any
     * other value means DoubleWallpaperFragment. A mismatch throws ClassCastException.
     */
    public final int type;

    // Constructors.
    public FragmentResponseCallback (final int type, final Fragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onFailure (final Call call, final Throwable throwable) {
        switch (type) {
            case 0: {
                final FeatureFragment fragment = (FeatureFragment) this.fragment;
                if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                    // The loading state is cleared before the error view appears.
                    fragment.setLoadingState(false);
                    FeatureFragment.showLoadError(fragment);
                }
                return;
            }
            default: {
                final DoubleWallpaperFragment fragment = (DoubleWallpaperFragment) this.fragment;
                throwable.printStackTrace();
                throwable.getMessage();

                if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                    fragment.setLoadingState(false);
                    try {
                        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                            // errorState 1 marks that the last load failed.
                            fragment.errorState = 1;
                            fragment.setLoadingState(false);
                            if (AppUtils.isNetworkAvailable(fragment.getActivity())) {
                                fragment.showFailure(fragment.getResources().getString(R.string.failed_text), true);
                            } else {
                                fragment.showFailure(fragment.getResources().getString(R.string.failed_text), true);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onResponse (final Call call, final Response response) {
        switch (type) {
            case 0: {
                final FeatureFragment fragment = (FeatureFragment) this.fragment;
                if (fragment.getActivity() == null || fragment.getActivity().isFinishing())
                    return;

                // homeModel stays null if parsing throws before fromJson returns, and the check
                // below then shows the load error.
                HomeModel homeModel = null;
                try {
                    response.body().toString();
                    Gson gson = new Gson();
                    Object json = response.body();
                    // The body is turned back into a JSON string so Gson can read it into
                    // HomeModel and org.json can walk the HomeData array.
                    String jsonInString = new Gson().toJson(json);
                    homeModel = new Gson().fromJson(jsonInString, HomeModel.class);

                    HashMap<String, List<Object>> hashMap = new LinkedHashMap<>();
                    JSONObject root = new JSONObject(jsonInString);
                    root.toString();
                    JSONArray array = root.getJSONArray("HomeData");

                    // Each HomeData entry is an object whose keys each hold an array. They are
                    // collected into a LinkedHashMap, so insertion order sets the row order and
                    // the filter index used below.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        Iterator<String> keys = jsonObject.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();

                            String value = jsonObject.getString(key);
                            JSONArray jsonArray = new JSONArray(value);
                            // The element type depends only on the first element: "type_id" means
                            // Banner, otherwise "is_feature" means Category, otherwise Wallpaper.
                            // An empty array throws here; the catch prints the error and the map
                            // is not stored on homeModel.
                            if (jsonArray.getJSONObject(0).has("type_id")) {
                                hashMap.put(key, gson.fromJson(value, new TypeToken<List<Banner>>() {
                                }.getType()));
                            } else if (jsonArray.getJSONObject(0).has("is_feature")) {
                                hashMap.put(key, gson.fromJson(value, new TypeToken<List<Category>>() {
                                }.getType()));
                            } else {
                                hashMap.put(key, gson.fromJson(value, new TypeToken<List<Wallpaper>>() {
                                }.getType()));
                            }
                        }
                    }
                    homeModel.setListHashMap(hashMap);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Both a failed parse and a missing map show the load error and stop here.
                if (homeModel == null || homeModel.getListHashMap() == null) {
                    FeatureFragment.showLoadError(fragment);
                    return;
                }

                // Clear data.
                ArrayList<Object> wallpapers = fragment.wallpapers;
                if (wallpapers != null)
                    wallpapers.clear();

                // Parse response data.
                final String[] filterSels = homeModel.getFilterSel().split(",");
                int filter = 0;
                for (final String key : homeModel.getListHashMap().keySet()) {
                    final List<Object> tempArray = homeModel.getListHashMap().get(key);
                    final Object firstItem = tempArray.get(0);

                    if (firstItem instanceof Wallpaper) {

                        final ArrayList<Wallpaper> internalItems = new ArrayList<>();
                        for (final Object internalObject : tempArray) {
                            internalItems.add((Wallpaper) internalObject);
                        }

                        // Wallpaper lists become data rows: a first item with a video path gives a
                        // video row, a first item with movements gives a row marked parallax, and
                        // any other gives a row whose last argument is true.
                        if (internalItems.size() > 0 && !TextUtils.isEmpty(internalItems.get(0).vid_path)) {
                            wallpapers.add(new HomeClassParsing(HomeClassParsing.TYPE_DATA, key, internalItems, filterSels[filter], false));
                        } else if (internalItems.size() > 0 && !TextUtils.isEmpty(internalItems.get(0).getMovementsString())) {
                            HomeClassParsing homeClassParsing = new HomeClassParsing(HomeClassParsing.TYPE_DATA, key, internalItems, filterSels[filter], false);
                            homeClassParsing.setParallax(true);
                            wallpapers.add(homeClassParsing);
                        }
                        else {
                            wallpapers.add(new HomeClassParsing(HomeClassParsing.TYPE_DATA, key, internalItems, filterSels[filter], true));
                        }
                    } else if (firstItem instanceof Banner) {
                        final ArrayList<Banner> bannerArray = new ArrayList<>();
                        for (final Object object : tempArray) {
                            bannerArray.add((Banner) object);
                        }
                        // The first banner's type picks the row, ignoring case: "banner_Ad" and
                        // "native" add ad rows only when ads are enabled, "local_ad" adds an
                        // advertise row carrying that first banner, and any other type adds a
                        // banner row holding the whole list.
                        if (bannerArray.get(0).getType().equalsIgnoreCase("banner_Ad")) {
                            if (AppUtils.isAdsEnabled(fragment.getActivity())) {
                                // Ad rows carry an empty key, no list and the filter value "-100".
                                wallpapers.add(new HomeClassParsing(HomeClassParsing.TYPE_DATA_AD, "", null, "-100", true));
                            }

                        } else {
                            if (bannerArray.get(0).getType().equalsIgnoreCase("local_ad")) {
                                HomeClassParsing item = new HomeClassParsing(HomeClassParsing.ADVERTISE_TYPE, key, null, filterSels[filter], false);
                                item.setBanner_localAd(bannerArray.get(0));
                                wallpapers.add(item);
                            } else if (bannerArray.get(0).getType().equalsIgnoreCase("native")) {
                                if (AppUtils.isAdsEnabled(fragment.getActivity())) {
                                    wallpapers.add(new HomeClassParsing(HomeClassParsing.TYPE_NATIVE_AD, "", null, "-100", true));
                                }
                            } else {
                                HomeClassParsing item = new HomeClassParsing(HomeClassParsing.TYPE_BANNER, key, null, filterSels[filter], false);
                                item.setBannerList(bannerArray);
                                wallpapers.add(item);
                            }

                        }
                    } else if (firstItem instanceof Category) {
                        final ArrayList<Category> categoryArray = new ArrayList<>();
                        for (final Object object : tempArray) {
                            categoryArray.add((Category) object);
                        }
                        // A category list at the first key becomes the carousel: it is inserted at
                        // index 0 and also stored in DataHolder. Category lists at later keys
                        // become quote rows appended in order.
                        if (filter == 0) {
                            DataHolder.instance.categories = categoryArray;
                            HomeClassParsing item = new HomeClassParsing(HomeClassParsing.TYPE_DATA_COROUSAL, key, null, "-99", true);
                            item.setCategoryList(categoryArray);
                            wallpapers.add(filter, item);
                        } else {
                            HomeClassParsing item = new HomeClassParsing(HomeClassParsing.TYPE_QUOTES_DATA, key, null, "", true);
                            item.setCategoryList(categoryArray);
                            wallpapers.add(item);
                        }

                    }
                    // filter counts every key, including those that added no row, so it stays
                    // equal to the key's position in filterSels.
                    filter++;
                }

                // Build the home adapter.
                if (wallpapers != null && wallpapers.size() > 0) {
                    FragmentActivity activity = fragment.getActivity();

                    // A new adapter is built for every response; the old one is replaced rather
                    // than updated.
                    HomeAdapter adapter = new HomeAdapter();
                    adapter.array = new ArrayList<>();
                    adapter.upComingArray = new ArrayList<>();

                    // new Handler() binds to the current thread's looper, which for Retrofit's
                    // Android callbacks is the main thread.
                    adapter.handler = new Handler();
                    adapter.runnable = new AdapterCallback(adapter, 24);
                    adapter.wallpaperList = wallpapers;
                    adapter.activity = activity;
                    adapter.adConfig = AdConfig.getInstance(activity);
                    if (null == adapter.array)
                        adapter.array = new ArrayList<>();
                    ArrayList categoryList = adapter.array;
                    if (categoryList != null)
                        categoryList.clear();

                    // When the first row holds categories, those categories are also copied into
                    // adapter.array.
                    if (((HomeClassParsing) wallpapers.get(0)).getCategoryList() != null && ((HomeClassParsing) wallpapers.get(0)).getCategoryList().size() > 0)
                        adapter.array.addAll(((HomeClassParsing) wallpapers.get(0)).getCategoryList());

                    fragment.adapter = adapter;
                    fragment.recyclerView.setAdapter(adapter);
                    // The view cache is as large as the row count, so no row's view has to be
                    // rebuilt when it scrolls back into sight.
                    fragment.recyclerView.setItemViewCacheSize(wallpapers.size());
                    fragment.adapter.notifyDataSetChanged();

                }

                // Set loading state.
                fragment.setLoadingState(false);

                if (wallpapers.size() == 0)
                    fragment.showEmptyState(true);

                return;
            }
            default: {

                final CallbackDoubleWallpaper responseBody = (CallbackDoubleWallpaper) response.body();
                final DoubleWallpaperFragment fragment = (DoubleWallpaperFragment) this.fragment;

                // Responses without a body or posts, such as an error status, fail like a lost
                // connection.
                if (fragment.getActivity() != null && !fragment.getActivity().isFinishing() && responseBody != null && responseBody.posts != null) {
                    final int code = response.code();
                    final int size = responseBody.posts.size();

                    // This is the same list object as fragment.wallpapers and the adapter's array,
                    // so changes through either name are the same change.
                    ArrayList<DoubleWallpaper> wallpapers = fragment.wallpapers;

                    // Drop the trailing load-more placeholder before appending new items
                    if (wallpapers != null && wallpapers.size() > 0 &&
                            !TextUtils.isEmpty(((DoubleWallpaper) ListUtils.getFromEnd(wallpapers, 1)).post_id) &&
                            ((DoubleWallpaper) ListUtils.getFromEnd(wallpapers, 1)).post_id.equalsIgnoreCase("-99")) {
                        // Removing the placeholder lowers pageItemCount and itemOffset so the
                        // insertion below starts where it stood. For example, 30 posts plus the
                        // placeholder make 31 rows; after removal there are 30 and itemOffset is
                        // 30.
                        wallpapers.remove(wallpapers.size() - 1);
                        fragment.pageItemCount--;
                        if (fragment.adapter != null) {
                            fragment.adapter.notifyItemRemoved(wallpapers.size());
                            fragment.itemOffset--;
                        }
                    }

                    // Page 1 replaces the rows, while later pages append to them.
                    if (fragment.page == 1)
                        fragment.wallpapers.clear();
                    fragment.wallpapers.addAll(responseBody.posts);

                    // Collect the ids of the loaded items
                    StringBuffer ids = new StringBuffer();
                    if (wallpapers != null) {
                        // Null rows, rows with an empty post_id and the "-99" placeholder are left
                        // out of the id list.
                        for (int i = 0; i < wallpapers.size(); i++) {
                            if (wallpapers.get(i) != null && !TextUtils.isEmpty(wallpapers.get(i).post_id) && !wallpapers.get(i).post_id.equalsIgnoreCase("-99")) {
                                ids.append(wallpapers.get(i).post_id);
                                ids.append(",");
                            }

                        }
                    }
                    String excludeIds = ids.toString();
                    // The trailing comma is dropped, so "12,15," becomes "12,15"; an empty buffer
                    // stays empty.
                    if (!TextUtils.isEmpty(ids.toString()))
                        excludeIds = ids.toString().substring(0, ids.toString().length() - 1);
                    fragment.lastIds = excludeIds;

                    // This replaces the decrement above with the size of the new page.
                    fragment.pageItemCount = responseBody.posts.size();
                    final int wallpaperCount = fragment.wallpapers.size();

                    // Exactly pageSize posts set isLastPage, and isLastPage is what appends the
                    // "-99" placeholder below. For example, 30 posts add a placeholder, while 12
                    // posts do not.
                    if (responseBody.posts != null && fragment.pageSize == responseBody.posts.size()) {
                        fragment.hasMore = false;
                        fragment.isLastPage = true;
                    } else {
                        fragment.hasMore = true;
                        fragment.isLastPage = false;
                    }

                    // An empty page only refreshes the existing adapter, and shows the empty view
                    // when nothing is left.
                    if (fragment.page >= 1 && (responseBody.posts == null || responseBody.posts.size() == 0)) {
                        if (fragment.adapter != null) {
                            fragment.adapter.notifyDataSetChanged();
                        }
                        fragment.setLoadingState(false);
                        if (wallpapers.size() == 0)
                            fragment.showEmpty(true);
                    } else {
                        if (wallpapers != null && wallpapers.size() > 0) {

                            if (fragment.isLastPage) {
                                DoubleWallpaper loadMoreFooter = new DoubleWallpaper();
                                loadMoreFooter.post_id = "-99";
                                wallpapers.add(loadMoreFooter);
                                // The placeholder counts toward the inserted range, so a page of
                                // 30 posts inserts 31 rows.
                                fragment.pageItemCount += 1;
                            }

                            if (fragment.adapter == null) {
                                FragmentActivity activity = fragment.getActivity();

                                DoubleWallpaperAdapter adapter = new DoubleWallpaperAdapter();
                                adapter.array = wallpapers;
                                adapter.activity = activity;

                                fragment.adapter = adapter;
                                // itemOffset is the count the adapter knows, e.g. 30 posts plus
                                // the placeholder give 31.
                                fragment.itemOffset = wallpapers.size();
                                GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
                                layoutManager.setOrientation(RecyclerView.VERTICAL);
                                fragment.recyclerView.setLayoutManager(layoutManager);
                                fragment.recyclerView.setHasFixedSize(true);
                                fragment.recyclerView.setAdapter(fragment.adapter);
                                // The scroll listener is added only when a new adapter is created,
                                // so a single adapter never gets two listeners.
                                fragment.recyclerView.addOnScrollListener(new GridScrollListener(fragment, layoutManager));

                            } else {
                                if (fragment.page == 1) {
                                    fragment.adapter.notifyDataSetChanged();
                                } else {
                                    // Rows are inserted starting at the old count. For example,
                                    // with itemOffset 30 after the placeholder is removed and
                                    // pageItemCount 31, rows 30 to 60 are inserted.
                                    fragment.adapter.notifyItemRangeInserted(fragment.itemOffset, fragment.pageItemCount);
                                }

                                // The adapter now knows every row, including any new placeholder.
                                fragment.itemOffset = wallpapers.size();
                            }

                        }
                        fragment.setLoadingState(false);

                        if (wallpapers.size() == 0)
                            fragment.showEmpty(true);
                    }
                    // isLoadingMore is cleared only on this success path.
                    fragment.isLoadingMore = false;
                } else if (responseBody == null || responseBody.posts == null) {
                    // A missing body or missing posts goes through onFailure with "HTTP " and the
                    // status code, so it shows the same failure view as a lost connection.
                    onFailure(call, new Throwable("HTTP " + response.code()));
                }
                return;
            }
        }
    }
}
