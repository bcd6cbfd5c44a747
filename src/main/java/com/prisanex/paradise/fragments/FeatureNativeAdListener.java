/*
 * Receives a loaded native ad for a WallpaperListFragment. It destroys the ad when the host
 * activity is null or finishing. Otherwise it stores the ad on the fragment and hands it to the
 * adapter to bind.
 */
package com.prisanex.paradise.fragments;

import com.google.android.gms.ads.nativead.NativeAd;
import com.prisanex.paradise.adapters.WallpaperAdapter;

public final class FeatureNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final WallpaperListFragment fragment;

    public FeatureNativeAdListener(WallpaperListFragment wallpaperListFragment) {
        this.fragment = wallpaperListFragment;
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        WallpaperListFragment wallpaperListFragment = this.fragment;
        // An exception in this host check is only printed; execution then falls through and the ad
        // is stored anyway.
        try {
            if (wallpaperListFragment.getActivity() == null || wallpaperListFragment.getActivity().isFinishing()) {
                nativeAd.destroy();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            wallpaperListFragment.nativeAd = nativeAd;
            WallpaperAdapter wallpaperAdapter = wallpaperListFragment.adapter;
            if (wallpaperAdapter != null) {
                // The fragment keeps the ad even when no adapter exists yet to receive it.
                wallpaperAdapter.nativeAd = nativeAd;
                wallpaperAdapter.bindNativeAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
