package adlisteners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.prisanex.paradise.activities.MyApplication;

/**
 * Full-screen events of a shown interstitial. kind 0 is the AdMob ad, kind 1 the Ad Manager ad.
 * When the ad goes away (closed or failed to show) the held ad is dropped, the pending screen is
 * started and the last fallback hears onAdClosed, so it can load the next one.
 */
public final class InterstitialShowListener extends FullScreenContentCallback {
    public final MyApplication application;
    public final int kind;

    public InterstitialShowListener(MyApplication application, int kind) {
        this.application = application;
        this.kind = kind;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        MyApplication.isInit = true;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        adGone();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        adGone();
    }

    private void adGone() {
        if (kind == 0) {
            application.admobInterstitial = null;
        } else {
            application.adManagerInterstitial = null;
        }
        MyApplication.isInit = false;
        MyApplication.launchPendingIntent(application);
        if (application.fallbackAds.size() > 0) {
            application.fallbackAds.get(application.getLastFallbackIndex()).onAdClosed();
        }
    }
}
