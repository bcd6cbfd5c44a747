/*
 * Shared setup for the app's screens: it applies the stored language before the base onCreate and
 * loads a banner into a given frame. loadBannerAd reads the AdMob and Ad Manager unit ids from
 * AdConfig.prefs. It tries the AdMob unit first and falls back to the Ad Manager unit when that
 * fails or has no id. A shimmer found in the frame runs while a banner loads and stops on load or
 * failure. The frame is hidden when ads may not load, when no unit id is set, or when the last
 * attempt fails.
 */
package com.prisanex.paradise.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.prisanex.paradise.R;

import ads.AdConfig;
import utils.AppUtils;

/**
 * Base of the app's screens: applies the stored language when a screen is created and loads the
 * banner ad into a screen's frame_banner_Ad (AdMob unit first, then Ad Manager). While a banner
 * loads, a ShimmerFrameLayout placed in the frame shimmers; when none loads, the frame is hidden.
 */
public class BaseActivity extends AppCompatActivity {

    public AdConfig adConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the language is in place before the base class setup and
        // any later setContentView.
        AppUtils.applyLanguage(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Last step of a screen's setup: the banner, when the layout has a frame_banner_Ad.
     */
    public void finishSetup() {
        FrameLayout frame = findViewById(R.id.frame_banner_Ad);
        if (frame != null) {
            loadBannerAd(frame);
        }
    }

    /**
     * Shows the frame and loads a banner into it.
     */
    public void showBannerAd(FrameLayout frame) {
        if (frame == null) {
            return;
        }
        frame.setVisibility(View.VISIBLE);
        loadBannerAd(frame);
    }

    public void loadBannerAd(FrameLayout frame) {
        if (frame == null || isFinishing()) {
            return;
        }
        ShimmerFrameLayout shimmer = findShimmer(frame);
        // AppUtils decides whether ads may load; if not, the frame is hidden and nothing is added
        // to it.
        if (!AppUtils.canLoadAds(this)) {
            hideBanner(frame, shimmer, null);
            return;
        }
        AdConfig config = AdConfig.getInstance(this);
        // ensureLoaded runs before AdConfig.prefs is read for the unit ids.
        config.ensureLoaded();
        String admobId = AdConfig.prefs.getString("admob_banner_id", "");
        String adManagerId = AdConfig.prefs.getString("am_banner_id", "");
        // With neither id set there is nothing to try, so the frame is hidden.
        if (TextUtils.isEmpty(admobId) && TextUtils.isEmpty(adManagerId)) {
            hideBanner(frame, shimmer, null);
            return;
        }
        frame.setVisibility(View.VISIBLE);
        if (shimmer != null) {
            shimmer.setVisibility(View.VISIBLE);
            shimmer.startShimmer();
        }
        // With both ids set and a failed AdMob request, the Ad Manager unit is tried in the same
        // frame; with only the AdMob id set, its failure hides the frame.
        if (!TextUtils.isEmpty(admobId)) {
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(admobId);
            frame.addView(adView);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    showBanner(shimmer);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    // The failed view is removed before the fallback, so the frame holds at most
                    // one ad view at a time.
                    frame.removeView(adView);
                    if (TextUtils.isEmpty(adManagerId)) {
                        hideBanner(frame, shimmer, null);
                    } else {
                        loadAdManagerBanner(frame, shimmer, adManagerId);
                    }
                }
            });
            adView.loadAd(new AdRequest.Builder().build());
        } else {
            loadAdManagerBanner(frame, shimmer, adManagerId);
        }
    }

    /**
     * Reached directly when only this id is set, or as the fallback; its failure is the final
     * step, so the view is removed and the frame hidden.
     */
    private void loadAdManagerBanner(FrameLayout frame, ShimmerFrameLayout shimmer, String unitId) {
        AdManagerAdView adView = new AdManagerAdView(this);
        adView.setAdSizes(AdSize.BANNER);
        adView.setAdUnitId(unitId);
        frame.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showBanner(shimmer);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                hideBanner(frame, shimmer, adView);
            }
        });
        adView.loadAd(new AdManagerAdRequest.Builder().build());
    }

    /**
     * On load only the placeholder goes away; the frame stays visible with the ad in it.
     */
    private void showBanner(ShimmerFrameLayout shimmer) {
        if (shimmer != null) {
            shimmer.stopShimmer();
            shimmer.setVisibility(View.GONE);
        }
    }

    /**
     * adView is null when nothing has been added to the frame yet.
     */
    private void hideBanner(FrameLayout frame, ShimmerFrameLayout shimmer, View adView) {
        if (adView != null) {
            frame.removeView(adView);
        }
        if (shimmer != null) {
            shimmer.stopShimmer();
            shimmer.setVisibility(View.GONE);
        }
        frame.setVisibility(View.GONE);
    }

    /**
     * The shimmer placeholder inside the banner frame, if the layout has one.
     */
    private static ShimmerFrameLayout findShimmer(ViewGroup group) {
        // Searches depth-first in child order and returns the first ShimmerFrameLayout found; null
        // means the banner loads without a placeholder.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ShimmerFrameLayout) {
                return (ShimmerFrameLayout) child;
            }
            if (child instanceof ViewGroup) {
                ShimmerFrameLayout found = findShimmer((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
