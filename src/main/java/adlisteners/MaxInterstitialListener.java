package adlisteners;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.prisanex.paradise.activities.MyApplication;

/**
 * Last step of the interstitial waterfall (AppLovin MAX). A failed load ends the waterfall at the
 * last fallback's onAdFailed; a hidden ad starts the pending screen and tells it onAdClosed.
 */
public final class MaxInterstitialListener implements MaxAdListener {
    public final MyApplication application;

    public MaxInterstitialListener(MyApplication application) {
        this.application = application;
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        application.adRequested = true;
        if (application.fallbackAds.size() > 0) {
            application.fallbackAds.get(application.getLastFallbackIndex()).onAdLoaded();
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
        MyApplication.isInit = true;
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        MyApplication.isInit = false;
        MyApplication.launchPendingIntent(application);
        if (application.fallbackAds.size() > 0) {
            application.fallbackAds.get(application.getLastFallbackIndex()).onAdClosed();
        }
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
        // a click on an interstitial must not bring up the app-open ad on return
        application.adLoading = true;
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        if (application.fallbackAds.size() > 0) {
            application.fallbackAds.get(application.getLastFallbackIndex()).onAdFailed();
        }
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        MyApplication.isInit = false;
        MyApplication.launchPendingIntent(application);
    }
}
