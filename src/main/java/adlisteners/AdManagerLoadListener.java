/*
 * Handles the Ad Manager interstitial load. On success, the ad is kept in the application,
 * adRequested is set, a kind 1 show listener is attached, and the fallback at getLastFallbackIndex
 * hears onAdLoaded. On failure, the held ad is cleared and the application starts the AppLovin
 * load for the same activity.
 */
package adlisteners;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.prisanex.paradise.activities.MyApplication;

/**
 * Second step of the interstitial waterfall: keeps a loaded Ad Manager ad, or moves on to
 * AppLovin when none loads.
 */
public final class AdManagerLoadListener extends AdManagerInterstitialAdLoadCallback {
    public final MyApplication application;
    public final AppCompatActivity activity;

    public AdManagerLoadListener(MyApplication application, AppCompatActivity activity) {
        this.application = application;
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(AdManagerInterstitialAd ad) {
        application.adManagerInterstitial = ad;
        application.adRequested = true;
        // Kind 1 makes InterstitialShowListener clear adManagerInterstitial, not the AdMob slot,
        // when this ad goes away.
        ad.setFullScreenContentCallback(new InterstitialShowListener(application, 1));
        if (application.fallbackAds.size() > 0) {
            application.fallbackAds.get(application.getLastFallbackIndex()).onAdLoaded();
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        application.adManagerInterstitial = null;
        application.loadAppLovinInterstitial(activity);
    }
}
