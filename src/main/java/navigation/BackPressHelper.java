package navigation;

import com.prisanex.paradise.activities.MyApplication;

/**
 * Leaving a detail screen with back counts as one navigation toward the interstitial frequency
 * (MyApplication.adShowCount), as opening a screen through showInterstitialThenStart does.
 */
public final class BackPressHelper {

    private BackPressHelper() {
    }

    public static void notifyBackPressed() {
        MyApplication application = MyApplication.instance;
        if (application != null) {
            application.adShowCount++;
        }
    }
}
