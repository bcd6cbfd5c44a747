/*
 * Shows an app-open ad each time the whole app returns to the foreground, using a full-screen ad
 * loaded ahead of time. The process lifecycle drives the shows and the activity callbacks track
 * which screen to show on. loadedAd holds a ready ad and loadCallback marks a request in flight.
 * Both are cleared from the load and full-screen callbacks, so fetchAd can run again.
 * MyApplication.isInit, MyApplication.adLoading and the "app_open_token" preference are shared
 * with other screens and gate every show.
 */
package com.prisanex.paradise.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.prisanex.paradise.R;
import com.prisanex.paradise.activities.MyApplication;

import utils.AppUtils;

/**
 * The app-open ad: loaded ahead, shown on the current screen when the app comes back to the
 * foreground. It is not shown after an ad click (MyApplication.adLoading), while another
 * full-screen ad shows (MyApplication.isInit), or when the home screen is being left
 * ("app_open_token" is 0 from MainActivity's back press).
 */
public final class AppOpenAd implements Application.ActivityLifecycleCallbacks, LifecycleEventObserver {
    public Application application;
    public com.google.android.gms.ads.appopen.AppOpenAd loadedAd;
    public com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public Activity currentActivity;

    public AppOpenAd(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        fetchAd();
    }

    /** Requests an ad unless one is held or already on its way. */
    public void fetchAd() {
        // A non-null loadCallback means a request is still pending, so repeated foregrounds never
        // start a second load.
        if (loadedAd != null || loadCallback != null || !AppUtils.canLoadAds(application)) {
            return;
        }
        // Both outcomes clear loadCallback; after a failed load the next showAdIfAvailable call
        // retries through fetchAd.
        loadCallback = new com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(com.google.android.gms.ads.appopen.AppOpenAd ad) {
                loadedAd = ad;
                loadCallback = null;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                loadCallback = null;
            }
        };
        com.google.android.gms.ads.appopen.AppOpenAd.load(application,
                application.getString(R.string.ad_unit_id_open_ad_test), new AdRequest.Builder().build(), loadCallback);
    }

    public void showAdIfAvailable() {
        MyApplication app = MyApplication.instance;
        // The flag is consumed here, so only the first foreground after the ad click is skipped.
        if (app != null && app.adLoading) {
            // back from an ad the user clicked
            app.adLoading = false;
            return;
        }
        SharedPreferences settings = application.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // The token must be exactly 1; a missing key reads as 0, so no ad shows until other code
        // stores 1. currentActivity is null once the tracked activity has been destroyed.
        if (MyApplication.isInit || currentActivity == null || settings.getInt("app_open_token", 0) != 1) {
            return;
        }
        // With nothing loaded, nothing shows now; the request prepares an ad for a later
        // foreground.
        if (loadedAd == null) {
            fetchAd();
            return;
        }
        com.google.android.gms.ads.appopen.AppOpenAd ad = loadedAd;
        // Dismissal and failure both drop the used ad, so it is never shown twice, clear isInit
        // and load a replacement.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                MyApplication.isInit = true;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                loadedAd = null;
                MyApplication.isInit = false;
                fetchAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                loadedAd = null;
                MyApplication.isInit = false;
                fetchAd();
            }
        });
        ad.show(currentActivity);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // The process lifecycle sends ON_START once when the app as a whole becomes visible, not
        // on each switch between its activities.
        if (event == Lifecycle.Event.ON_START) {
            showAdIfAvailable();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both started and resumed update the field, so the ad uses the most recently shown
        // screen.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the tracked activity is cleared, so destroying an older screen keeps the newer
        // reference.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
