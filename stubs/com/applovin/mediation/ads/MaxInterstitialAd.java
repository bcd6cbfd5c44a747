// Stand-in for AppLovin MAX's com.applovin.mediation.ads.MaxInterstitialAd: every load fails (no ad is served), so
// the ad is never ready.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;

public final class MaxInterstitialAd {
    /** MAX's error code for "no fill". */
    public static final int NO_FILL = 204;

    private final String adUnitId;
    private MaxAdListener listener;
    private boolean destroyed;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null && !destroyed) {
                listener.onAdLoadFailed(adUnitId, () -> "No Fill (" + NO_FILL + ")");
            }
        });
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
        throw new IllegalStateException("No ad is ready for " + adUnitId);
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
