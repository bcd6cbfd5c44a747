/*
 * Carries two list events of a WallpaperListFragment back into it. A pull-to-refresh cancels the
 * wallpaper request already executed, empties the adapter and reloads page 1 with the refresh
 * indicator on. A wallpaper tap copies the fragment's list without native-ad rows and "-99"
 * entries. It then picks a detail screen from the tapped item's fields and opens it through the
 * application's showInterstitialThenStart.
 */
package com.prisanex.paradise.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prisanex.paradise.activities.ActivityLiveWallpaperDetail;
import com.prisanex.paradise.activities.ActivityWallpaperDetail;
import com.prisanex.paradise.activities.MyApplication;
import com.prisanex.paradise.activities.ParallaxActivity;
import com.prisanex.paradise.adapters.OnWallpaperClickListener;
import com.prisanex.paradise.adapters.WallpaperAdapter;
import com.prisanex.paradise.models.Wallpaper;

import java.util.ArrayList;
import java.util.Iterator;

import retrofit2.Call;

public final class FeatureActionListener implements SwipeRefreshLayout.OnRefreshListener, OnWallpaperClickListener {
    public final WallpaperListFragment fragment;

    public FeatureActionListener(WallpaperListFragment wallpaperListFragment) {
        this.fragment = wallpaperListFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        WallpaperListFragment wallpaperListFragment = this.fragment;
        Call call = wallpaperListFragment.wallpaperCall;
        if (call != null && call.isExecuted()) {
            wallpaperListFragment.wallpaperCall.cancel();
        }
        WallpaperAdapter wallpaperAdapter = wallpaperListFragment.adapter;
        if (wallpaperAdapter != null) {
            wallpaperAdapter.items.clear();
            wallpaperAdapter.notifyDataSetChanged();
        }
        wallpaperListFragment.loadWallpapers(1, true);
    }

    @Override // com.prisanex.paradise.adapters.OnWallpaperClickListener
    public void onItemClick(Wallpaper wallpaper, int position) {
        Intent intent;
        WallpaperListFragment wallpaperListFragment = this.fragment;
        wallpaperListFragment.getClass();
        // Only the copy is filtered, so removing ad and "-99" rows leaves the fragment's own list
        // untouched. Positions in the copy can therefore differ from position, which is passed on
        // unchanged.
        ArrayList arrayList = new ArrayList<>(wallpaperListFragment.wallpapers);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Wallpaper item = (Wallpaper) it.next();
            if (item.isNative() || (!TextUtils.isEmpty(item.getImg_id()) && item.getImg_id().equalsIgnoreCase("-99"))) {
                it.remove();
            }
        }
        Bundle bundle = new Bundle();
        // Order of choice: a non-empty movements string opens the parallax screen. Otherwise an
        // empty vid_path opens the still-image detail with the filtered list, and anything else
        // opens the live-wallpaper detail. Only the still-image branch puts the list into the
        // bundle, though the bundle is attached in all three.
        if (!TextUtils.isEmpty(wallpaper.getMovementsString())) {
            intent = new Intent(wallpaperListFragment.getActivity(), ParallaxActivity.class);
        } else if (TextUtils.isEmpty(wallpaper.vid_path)) {
            intent = new Intent(wallpaperListFragment.getActivity(), ActivityWallpaperDetail.class);
            bundle.putSerializable("key.ARRAY_LIST", arrayList);
        } else {
            intent = new Intent(wallpaperListFragment.getActivity(), ActivityLiveWallpaperDetail.class);
        }
        intent.putExtra("POSITION_ID", position);
        intent.putExtra("key.BUNDLE", bundle);
        intent.putExtra("key.EXTRA_OBJC", wallpaper);
        MyApplication.instance.showInterstitialThenStart(wallpaperListFragment.getActivity(), intent);
    }
}
