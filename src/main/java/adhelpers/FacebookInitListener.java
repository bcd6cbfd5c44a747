/*
 * Writes whether Audience Network initialization succeeded, plus its message, to the debug log
 * under the AudienceNetwork tag.
 */
package adhelpers;

import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;

/** Logs how the Audience Network initialization ended. */
public final class FacebookInitListener implements AudienceNetworkAds.InitListener {
    @Override
    public final void onInitialized(AudienceNetworkAds.InitResult result) {
        Log.d("AudienceNetwork", "initialized: " + result.isSuccess() + " " + result.getMessage());
    }
}
