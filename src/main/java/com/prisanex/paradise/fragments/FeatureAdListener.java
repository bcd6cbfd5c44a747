/*
 * Ad load listener for a WallpaperListFragment. Its failure handling depends on mode, and its
 * click handling sets the application's adLoading flag in every mode.
 */
package com.prisanex.paradise.fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.prisanex.paradise.activities.MyApplication;
import com.prisanex.paradise.models.Wallpaper;

import java.util.ArrayList;

/**
 * mode 0: on failure, disables native ads and strips native rows. Other modes (the AdMob load):
 * a failure falls back to the Ad Manager native ad, whose own failure is mode 0.
 */
public final class FeatureAdListener extends AdListener {
    public final WallpaperListFragment fragment;
    public final int mode;

    public FeatureAdListener(WallpaperListFragment wallpaperListFragment, int mode) {
        this.mode = mode;
        this.fragment = wallpaperListFragment;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (mode) {
            case 0:
                WallpaperListFragment wallpaperListFragment = this.fragment;
                // Both failure branches stop when the host activity is null or finishing, so no
                // list or adapter work runs for a screen being torn down.
                if (wallpaperListFragment.getActivity() == null || wallpaperListFragment.getActivity().isFinishing()) {
                    return;
                }
                // The flag is set before the rows are stripped and is set even when wallpapers is
                // null.
                wallpaperListFragment.nativeAdsDisabled = true;
                ArrayList arrayList = wallpaperListFragment.wallpapers;
                if (arrayList != null) {
                    // Stepping i back after each removal keeps the scan from skipping the element
                    // that shifts into slot i. For rows [ad, ad, img], index 0 is checked three
                    // times and the list ends as [img].
                    for (int i = 0; i < arrayList.size(); i++) {
                        if (((Wallpaper) arrayList.get(i)).isNative()) {
                            arrayList.remove(i--);
                        }
                    }
                    RecyclerView.Adapter adapter = wallpaperListFragment.adapter;
                    if (adapter != null) {
                        // A full notifyDataSetChanged is used because the removed rows can be
                        // scattered through the list.
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
            default:
                if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                    return;
                }
                fragment.loadAdManagerNativeAd();
                return;
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClicked() {
        switch (mode) {
            case 0:
                MyApplication.instance.adLoading = true;
                return;
            default:
                MyApplication.instance.adLoading = true;
                return;
        }
    }
}
