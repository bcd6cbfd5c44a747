package adlisteners;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Logs the mediation adapters Google Mobile Ads reports once it is initialized. */
public final class MobileAdsInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        Log.d("MobileAds", "initialized, adapters: " + status.getAdapterStatusMap().keySet());
    }
}
