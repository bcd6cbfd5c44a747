/*
 * Logs the country code the AppLovin SDK reports once initialized, under the AppLovin debug tag;
 * no other state changes.
 */
package adlisteners;

import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/** Logs the end of the AppLovin SDK initialization. */
public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        Log.d("AppLovin", "initialized, country " + configuration.getCountryCode());
    }
}
