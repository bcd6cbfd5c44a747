package com.prisanex.paradise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.prisanex.paradise.activities.ActivityFavorites;
import com.prisanex.paradise.activities.MainActivity;
import com.prisanex.paradise.activities.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import adhelpers.FallbackAd;
import ads.AdConfig;

/**
 * Job 15 through the app, on the ad stand-ins: with no ad the ad places collapse; with an ad
 * marked ready the interstitial shows on the count the frequency rule gives and then the pending
 * screen starts; the waterfall tries AdMob, Ad Manager and AppLovin in turn.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AdsFlowTest {
    private Context context;
    private MyApplication app;

    /** A screen told about the waterfall's end, as MainActivity is. */
    private static final class Recorder implements FallbackAd {
        int loaded;
        int failed;
        int closed;

        @Override
        public void onAdLoaded() {
            loaded++;
        }

        @Override
        public void onAdFailed() {
            failed++;
        }

        @Override
        public void onAdClosed() {
            closed++;
        }
    }

    @Before
    public void setUp() throws Exception {
        AppRun.serverUp();
        context = RuntimeEnvironment.getApplication();
        app = MyApplication.instance;
        AdConfig.getInstance(context).ensureLoaded();
        // the remote ad settings arrive first, so the ids a test sets are not overwritten
        AppRun.idleUntil(5000, () -> AdConfig.prefs.contains("ad_freq_count"));
        remote("version_code", String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode));
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("rating_done", true).commit();
    }

    @After
    public void tearDown() {
        InterstitialAd.testReady = false;
        AppRun.serverDown();
    }

    private void remote(String key, String value) {
        AdConfig.prefs.edit().putString(key, value).commit();
    }

    private MainActivity home() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        AppRun.idle(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    @Test
    public void withNoAdTheAdPlacesCollapse() {
        remote("admob_banner_id", "ca-app-pub-test/banner");
        remote("admob_rect_banner_exit_id", "ca-app-pub-test/exit");
        MainActivity activity = home();
        assertEquals(View.GONE, activity.findViewById(R.id.frame_banner_Ad).getVisibility());
        assertFalse(app.isInterstitialReady());

        activity.onBackPressed();
        AppRun.idle(300);
        Dialog exit = activity.exitDialog;
        assertTrue(exit.isShowing());
        assertEquals(View.GONE, exit.findViewById(R.id.shimmer_view_container_native).getVisibility());
        assertEquals(View.GONE, exit.findViewById(R.id.fl_adnativeplaceholder).getVisibility());
        // the app-open ad was set up and found nothing to show
        assertNotNull(MyApplication.appOpenAd);
        assertNull(MyApplication.appOpenAd.loadedAd);
    }

    @Test
    public void frequencyRuleShowsTheAdOnItsCountThenStartsThePendingScreen() {
        remote("admob_interstitial_id", "ca-app-pub-test/interstitial");
        remote("ad_freq_count", "3");
        InterstitialAd.testReady = true;
        MainActivity activity = home();
        assertTrue(app.isInterstitialReady());
        InterstitialAd ad = app.admobInterstitial;
        Intent next = new Intent(activity, ActivityFavorites.class);

        app.adShowCount = 0;
        for (int count = 0; count < 3; count++) {
            app.showInterstitialThenStart(activity, next);
            assertSame(next, shadowOf(activity).getNextStartedActivity());
            assertEquals(count + 1, app.adShowCount);
            // not shown: the same ad is still held
            assertSame(ad, app.admobInterstitial);
        }
        app.showInterstitialThenStart(activity, next);
        // shown and closed (the stand-in closes at once): the ad is used up and the count resets
        assertNull(app.admobInterstitial);
        assertEquals(0, app.adShowCount);
        // closed: the pending screen starts, and the home screen (a FallbackAd) loads the next ad
        assertSame(next, shadowOf(activity).getNextStartedActivity());
        assertFalse(MyApplication.isInit);
        AppRun.idle(300);
        assertTrue(app.isInterstitialReady());

        // with no ad ready every navigation starts directly and is counted
        InterstitialAd.testReady = false;
        app.admobInterstitial = null;
        app.adShowCount = 5;
        app.showInterstitialThenStart(activity, next);
        assertSame(next, shadowOf(activity).getNextStartedActivity());
        assertEquals(6, app.adShowCount);
    }

    @Test
    public void frequencyDefaultsToThreeWhenTheSettingIsMissing() {
        remote("admob_interstitial_id", "ca-app-pub-test/interstitial");
        remote("ad_freq_count", "");
        InterstitialAd.testReady = true;
        MainActivity activity = home();
        Intent next = new Intent(activity, ActivityFavorites.class);
        InterstitialAd ad = app.admobInterstitial;
        assertNotNull(ad);
        app.adShowCount = 2;
        app.showInterstitialThenStart(activity, next);
        assertSame(ad, app.admobInterstitial);
        app.showInterstitialThenStart(activity, next);
        assertNull(app.admobInterstitial);
        assertEquals(0, app.adShowCount);
    }

    @Test
    public void waterfallTriesEachNetworkInOrder() {
        MainActivity activity = home();
        Recorder recorder = new Recorder();
        app.fallbackAds.add(recorder);

        // no ids at all: the waterfall ends at once at the last fallback
        remote("admob_interstitial_id", "");
        remote("am_interstitial_id", "");
        remote("applovin_interstitial_id", "");
        app.splashMode = false;
        app.loadAdmobInterstitial(activity);
        assertEquals(1, recorder.failed);
        assertNull(app.maxInterstitial);

        // every network set and none fills: AdMob, then Ad Manager, then AppLovin, then the fallback
        remote("admob_interstitial_id", "ca-app-pub-test/interstitial");
        remote("am_interstitial_id", "/1234/interstitial");
        remote("applovin_interstitial_id", "max-interstitial");
        app.loadAdmobInterstitial(activity);
        assertEquals(1, recorder.failed);
        AppRun.idle(300);
        assertNull(app.admobInterstitial);
        assertNull(app.adManagerInterstitial);
        assertNotNull(app.maxInterstitial);
        assertEquals(2, recorder.failed);
        assertFalse(app.isInterstitialReady());

        // only Ad Manager set and an ad ready there: AdMob is skipped and Ad Manager's ad is held
        remote("admob_interstitial_id", "");
        app.maxInterstitial = null;
        InterstitialAd.testReady = true;
        app.loadAdmobInterstitial(activity);
        AppRun.idle(300);
        assertNull(app.admobInterstitial);
        assertNotNull(app.adManagerInterstitial);
        assertEquals(1, recorder.loaded);
        assertTrue(app.isInterstitialReady());
    }
}
