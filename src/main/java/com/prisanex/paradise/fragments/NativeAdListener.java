/*
 * Receives a loaded native ad for a WallpaperListFragment. The ad is destroyed when the host
 * activity is null or finishing. Otherwise it is stored on the fragment and bound by the adapter
 * if one exists. The first host check is outside any try, so an exception there propagates.
 */
package com.prisanex.paradise.fragments;

import com.google.android.gms.ads.nativead.NativeAd;
import com.prisanex.paradise.adapters.WallpaperAdapter;

public final class NativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final WallpaperListFragment fragment;

    public NativeAdListener(WallpaperListFragment wallpaperListFragment) {
        this.fragment = wallpaperListFragment;
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        WallpaperListFragment wallpaperListFragment = this.fragment;
        // When the host is null or finishing, the ad is destroyed without being stored.
        if (wallpaperListFragment.getActivity() == null || wallpaperListFragment.getActivity().isFinishing()) {
            nativeAd.destroy();
            return;
        }
        try {
            if (wallpaperListFragment.getActivity() == null) {
                nativeAd.destroy();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fragment keeps the ad even when no adapter exists yet to bind it.
        wallpaperListFragment.nativeAd = nativeAd;
        WallpaperAdapter wallpaperAdapter = wallpaperListFragment.adapter;
        if (wallpaperAdapter != null) {
            wallpaperAdapter.nativeAd = nativeAd;
            wallpaperAdapter.bindNativeAd();
        }
    }
}
