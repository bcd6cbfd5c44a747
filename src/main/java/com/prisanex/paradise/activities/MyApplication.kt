/*
 * Sets up analytics, ad SDKs and a Facebook user setting at process start, and runs an
 * interstitial waterfall that tries AdMob, then Ad Manager, then AppLovin MAX, moving on whenever
 * a network's stored unit id is empty. Unit ids and the show frequency are read from preferences
 * held by AdConfig, so ensurePrefs is called before each read. Loaded ads sit in the nullable
 * interstitial fields. showInterstitial stores the next intent, the source activity and a finish
 * flag so that launchPendingIntent can act on them later. The listener classes receive this
 * application to reach that state, and splashMode selects the splash ids for AdMob and Ad Manager.
 */
package com.prisanex.paradise.activities

import ads.AdConfig
import utils.AppUtils
import adhelpers.FacebookInitListener
import adhelpers.FallbackAd
import adlisteners.AdManagerLoadListener
import adlisteners.AdmobLoadListener
import adlisteners.AppLovinInitListener
import adlisteners.MaxInterstitialListener
import adlisteners.MobileAdsInitListener
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.multidex.MultiDex
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.sdk.AppLovinSdk
import com.facebook.ads.AudienceNetworkAds
import com.facebook.FacebookSdk
import com.facebook.UserSettingsManager
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.safedk.android.internal.DexBridge
import com.safedk.android.utils.Logger
import com.prisanex.paradise.utils.AppOpenAd
import crashguard.CrashGuard
import java.util.Arrays

open class MyApplication : Application() {
    lateinit var analytics: FirebaseAnalytics
    lateinit var adConfig: AdConfig
    @JvmField var adLoading = false
    @JvmField var splashMode = false
    @JvmField var admobInterstitial: InterstitialAd? = null
    @JvmField var adRequested = false
    @JvmField val fallbackAds = ArrayList<FallbackAd>()
    @JvmField var adManagerInterstitial: AdManagerInterstitialAd? = null
    @JvmField val retryLimit = 3
    @JvmField var maxInterstitial: MaxInterstitialAd? = null
    // screens opened since the last interstitial was shown
    @JvmField var adShowCount = 0

    /**
     * Gives the index of the last fallback, or 0 for an empty list, so callers still check the
     * size before indexing; three entries give 2.
     */
    fun getLastFallbackIndex(): Int {
        return if (fallbackAds.size > 0) fallbackAds.size - 1 else 0
    }

    /**
     * Both MultiDex installs run right after the base context is attached and before onCreate, so
     * classes in secondary dex files can load.
     */
    public final override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
        android.support.multidex.MultiDex.install(this)
    }

    /**
     * Audience Network is initialized once, and only when ads are allowed, while AppLovin is set
     * to the "max" provider and initialized every time. A failure in MobileAds.initialize is
     * printed and does not stop the request configuration, which registers the listed test devices
     * for later Google ad requests.
     */
    fun initAds() {
        if (AppUtils.canLoadAds(this) && !AudienceNetworkAds.isInitialized(this)) {
            AudienceNetworkAds.buildInitSettings(this).withInitListener(FacebookInitListener()).initialize()
        }
        AppLovinSdk.getInstance(this).setMediationProvider("max")
        AppLovinSdk.initializeSdk(this, AppLovinInitListener())
        try {
            if (AppUtils.canLoadAds(this)) {
                MobileAds.initialize(this, MobileAdsInitListener())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val testDeviceIds = Arrays.asList("1A3D54DF44C611DABAB0FE6629D7BA78", "0C5E6269A75EEEAF44EDEAA4B8000F29")
        MobileAds.setRequestConfiguration(RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build())
    }

    /**
     * Heads the waterfall and does nothing when ads are not allowed. An exception while reading
     * the regular id leaves the id empty, which hands over to Ad Manager instead of loading.
     */
    fun loadAdmobInterstitial(currentActivity: AppCompatActivity?) {
        if (AppUtils.canLoadAds(this)) {
            this.adRequested = false
            val adRequest = AdRequest.Builder().build()
            var adId: String? = ""
            if (this.splashMode) {
                adConfig.ensurePrefs()
                adId = AdConfig.prefs.getString("admob_splash_inter_id", "")
            } else {
                try {
                    this.adConfig.ensurePrefs()
                    adId = AdConfig.prefs.getString("admob_interstitial_id", "")
                } catch (e: Exception) {
                    // keep the empty id so the next network is tried
                }
            }
            if (AppUtils.isEmpty(adId)) {
                this.loadAdManagerInterstitial(currentActivity)
            } else {
                // The id is non-empty here, so the !! holds; the listener gets this application
                // and the activity to report the outcome.
                InterstitialAd.load(this, adId!!, adRequest, AdmobLoadListener(this, currentActivity))
            }
        }
    }

    /**
     * Second step: an empty splash or regular Ad Manager id falls through to AppLovin, and unlike
     * the AdMob step this method does not check canLoadAds itself.
     */
    fun loadAdManagerInterstitial(currentActivity: AppCompatActivity?) {
        val adId: String?
        if (this.splashMode) {
            this.adConfig.ensurePrefs()
            adId = AdConfig.prefs.getString("am_splash_interstitial", "")
        } else {
            this.adConfig.ensurePrefs()
            adId = AdConfig.prefs.getString("am_interstitial_id", "")
        }
        if (AppUtils.isEmpty(adId)) {
            this.loadAppLovinInterstitial(currentActivity)
        } else {
            this.adRequested = false
            val adRequest = AdManagerAdRequest.Builder().build()
            val cb = AdManagerLoadListener(this, currentActivity)
            AdManagerInterstitialAd.load(this, adId!!, adRequest, cb)
        }
    }

    /**
     * Last step: with no id, or no activity to host the MAX ad, the last fallback receives
     * onAdFailed; with no fallbacks registered nothing further happens.
     */
    fun loadAppLovinInterstitial(currentActivity: AppCompatActivity?) {
        adConfig.ensurePrefs()
        val adId = AdConfig.prefs.getString("applovin_interstitial_id", "")
        if (TextUtils.isEmpty(adId)) {
            if (fallbackAds.size > 0) {
                fallbackAds[this.getLastFallbackIndex()].onAdFailed()
            }
        } else if (currentActivity == null) {
            if (fallbackAds.size > 0) {
                fallbackAds[this.getLastFallbackIndex()].onAdFailed()
            }
        } else {
            // The new ad replaces any earlier MAX instance in maxInterstitial before it loads.
            val maxAd = MaxInterstitialAd(adId!!, currentActivity)
            maxInterstitial = maxAd
            maxAd.setListener(MaxInterstitialListener(this))
            maxAd.loadAd()
        }
    }

    /**
     * AdMob and Ad Manager count as ready as soon as their field is set, while a MAX ad must also
     * report isReady.
     */
    fun isInterstitialReady(): Boolean {
        if (admobInterstitial != null) {
            return true
        } else if (adManagerInterstitial != null) {
            return true
        } else {
            val maxAd = maxInterstitial
            return maxAd != null && maxAd.isReady
        }
    }

    /**
     * The pending intent, activity and finish flag are saved before any show so
     * launchPendingIntent can use them afterwards. Networks are tried in the same order as
     * isInterstitialReady, and when none can show, nothing here starts the intent.
     */
    fun showInterstitial(currentActivity: Activity, intent: Intent?, isFinished: Boolean) {
        pendingIntent = intent
        pendingActivity = currentActivity
        finishPending = isFinished
        try {
            val admobAd = admobInterstitial
            if (admobAd != null) {
                admobAd.show(currentActivity)
            } else {
                val adManagerAd = adManagerInterstitial
                if (adManagerAd != null) {
                    adManagerAd.show(currentActivity)
                } else {
                    val maxAd = maxInterstitial
                    if (maxAd != null && maxAd.isReady) {
                        maxAd.showAd()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmField var unusedFlag = false

    /**
     * With no ad ready, the next screen opens at once and still counts toward the frequency.
     */
    fun showInterstitialThenStart(currentActivity: Activity, intent: Intent?) {
        if (!this.isInterstitialReady()) {
            ++adShowCount
            startActivityLogged(currentActivity, intent)
        } else {
            var freqCount: Int
            try {
                adConfig.ensurePrefs()
                // A missing or non-numeric "ad_freq_count" throws NumberFormatException and the
                // threshold falls back to 3.
                val freqValue = AdConfig.prefs.getString("ad_freq_count", "")
                freqCount = Integer.parseInt(freqValue ?: "")
            } catch (e: NumberFormatException) {
                freqCount = 3
                e.printStackTrace()
            }

            // With a threshold of 3, counts 0, 1 and 2 start the screen directly and step up to 3;
            // the next call sees 3 >= 3, resets to 0 and shows the ad, leaving the intent pending
            // with finish set to false.
            if (adShowCount >= freqCount) {
                adShowCount = 0
                this.showInterstitial(currentActivity, intent, false)
            } else {
                ++adShowCount
                startActivityLogged(currentActivity, intent)
            }
        }
    }

    @JvmField var pendingIntent: Intent? = null
    @JvmField var finishPending = false
    @JvmField var pendingActivity: Activity? = null

    /**
     * The DexBridge hook runs before super.onCreate. The static instance is published and isInit
     * cleared before any SDK is touched, and adConfig is assigned here so the loaders' lateinit
     * field is set before they run.
     */
    final override fun onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/prisanex/paradise/activities/MyApplication;->onCreate()V")
        DexBridge.appClassOnCreateBefore(this)
        super.onCreate()
        instance = this
        isInit = false
        this.analytics = FirebaseAnalytics.getInstance(this)
        val adConfig = AdConfig.getInstance(this)
        this.adConfig = adConfig

        val appContext = applicationContext
        // sdkInitialize runs while holding the FacebookSdk class lock.
        synchronized(FacebookSdk::class.java) {
            FacebookSdk.sdkInitialize(appContext)
        }

        AppEventsLogger.activateApp(this, null)

        // switch the stored user setting on and save it once settings are loaded
        if (!CrashGuard.isBlocked(UserSettingsManager::class.java)) {
            // Any Throwable, errors included, is handed to CrashGuard for UserSettingsManager
            // instead of ending app start.
            try {
                val setting = UserSettingsManager.autoLogAppEventsEnabled
                setting.value = true
                setting.lastTimestamp = System.currentTimeMillis()
                // When settings are already initialized, the changed setting is written straight
                // to the cache; otherwise only initializeIfNotInitialized is called and the
                // setting object is not passed on here.
                if (UserSettingsManager.isInitialized.get()) {
                    UserSettingsManager.INSTANCE.writeSettingToCache(setting)
                } else {
                    UserSettingsManager.INSTANCE.initializeIfNotInitialized()
                }
            } catch (th: Throwable) {
                CrashGuard.handleThrowable(UserSettingsManager::class.java, th)
            }
        }
    }

    @JvmField var counter = 0

    companion object {
        @JvmField var instance: MyApplication? = null
        @JvmField var appOpenAd: AppOpenAd? = null
        @JvmField var isInit = false
        @JvmField var mainActivityAlive = false

        @JvmStatic
        fun launchPendingIntent(application: MyApplication) {
            try {
                val intent = application.pendingIntent
                if (intent != null) {
                    startActivityLogged(application.pendingActivity!!, intent)
                }

                if (application.finishPending) {
                    val pendingActivity = application.pendingActivity
                    if (pendingActivity != null && !pendingActivity.isFinishing) {
                        pendingActivity.finish()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun startActivityLogged(activity: Activity, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            activity.startActivity(intent)
        }
    }
}
