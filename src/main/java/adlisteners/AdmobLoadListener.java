/*
 * Handles the AdMob interstitial load. On success, the ad is kept in the application, adRequested
 * is set, a kind 0 show listener is attached, and the fallback at getLastFallbackIndex hears
 * onAdLoaded. On failure, the held ad is cleared and the Ad Manager load takes over for the same
 * activity.
 */
package adlisteners;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.prisanex.paradise.activities.MyApplication;

/**
 * First step of the interstitial waterfall: keeps a loaded AdMob ad, or moves on to Ad Manager
 * when none loads.
 */
public final class AdmobLoadListener extends InterstitialAdLoadCallback {
    public final MyApplication application;
    public final AppCompatActivity activity;

    public AdmobLoadListener(MyApplication application, AppCompatActivity activity) {
        this.application = application;
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        application.admobInterstitial = ad;
        application.adRequested = true;
        ad.setFullScreenContentCallback(new InterstitialShowListener(application, 0));
        // The size check keeps get from throwing when no fallback screen is registered.
        if (application.fallbackAds.size() > 0) {
            application.fallbackAds.get(application.getLastFallbackIndex()).onAdLoaded();
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        application.admobInterstitial = null;
        application.loadAdManagerInterstitial(activity);
    }
}
