/*
 * Runs the app's main screen. On creation it applies the stored light or dark theme, wires a
 * toolbar, a navigation drawer and a bottom navigation bar to a view pager, registers a permission
 * launcher, schedules delayed start-up tasks, loads ads and compares the installed version code
 * with a remote one to offer an update. Remote settings are read from the static AdConfig.prefs
 * after settings.ensureLoaded(). themePrefs carries a SharedPreferences in first and its Editor in
 * second. Back presses step from an open drawer to the first page and then to an exit dialog with
 * a medium-rectangle banner, trying the AdMob unit before the Ad Manager unit. onDestroy clears
 * this activity's fields and resets shared ad state held on MyApplication.
 */
package com.prisanex.paradise.activities;

import app.theme.Dispatcher;
import app.theme.ReviewClient;
import app.theme.ReviewRunnable;

import ads.AdConfig;

import app.service.ServiceConnector;
import app.service.ServiceLogger;

import app.rating.RatingConfig;
import app.rating.RatingDialog;

import app.tasks.DeferredRunnable;

import utils.AppUtils;
import utils.FavoritesChangeListener;
import adhelpers.FallbackAd;

import app.listeners.FeedbackListener;

import app.callbacks.RatingCallback;

import app.widgets.ThemeSwitchListener;

import app.navigation.NavigationListener;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import app.main.AdmobBannerListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.review.ReviewException;
import app.theme.ReviewFailureListener;
import com.safedk.android.utils.Logger;
import com.prisanex.paradise.R;
import com.prisanex.paradise.fragments.DialogDismissListener;
import com.prisanex.paradise.models.Category;
import com.prisanex.paradise.models.Wallpaper;
import com.prisanex.paradise.utils.AppBarLayoutBehavior;
import com.prisanex.paradise.utils.AppOpenAd;

import java.security.MessageDigest;
import java.util.ArrayList;

import app.main.BannerAdListener;
import app.main.ExitDialogClickListener;
import app.main.MainCallbacks;
import app.main.MainPagerAdapter;
import app.main.MainTask;
import app.main.PageChangeListener;
import app.main.UpdateClickListener;

/**
 * Acts as a FallbackAd: onCreate adds it to MyApplication.instance.fallbackAds and onDestroy
 * clears that list, and only onAdClosed does any work.
 */
public class MainActivity extends BaseActivity implements FallbackAd {
    public static final int DEFAULT_FLAG = 0;
    public MenuItem menuItem;
    public BottomNavigationView bottomNavigation;
    public ViewPager viewPager;
    /**
     * Set in onCreate; call ensureLoaded() on it before reading AdConfig.prefs, as every reader in
     * this class does.
     */
    public AdConfig settings;
    public Toolbar toolbar;
    /**
     * Built in onCreate as new Dispatcher(this, 1); code here casts first to SharedPreferences and
     * second to SharedPreferences.Editor, and isDarkTheme() picks the theme branch.
     */
    public Dispatcher themePrefs;
    public DrawerLayout drawerLayout;
    /**
     * Stays null until onBackPressed first builds the exit dialog, then points at the dialog's ad
     * placeholder.
     */
    public FrameLayout adContainer;
    /**
     * Also bound inside the exit dialog; loadAdManagerBanner returns at once while it is still
     * null.
     */
    public ShimmerFrameLayout shimmerContainer;
    /**
     * Built once and reused on later back presses, so a banner loaded into it earlier is shown
     * again rather than reloaded.
     */
    public Dialog exitDialog;
    /**
     * Passed to setOffscreenPageLimit, so up to five pages on each side of the current one stay
     * alive.
     */
    public final int offscreenPageLimit = 5;
    /**
     * Registered in onCreate with the RequestPermission contract; launching it elsewhere needs
     * that registration to have run.
     */
    public ActivityResultLauncher permissionLauncher;

    /**
     * Reads activity.settings and activity.themePrefs, so it must run before onDestroy nulls them.
     * When the remote flag "in_app_rating" is exactly "1" it asks the Play in-app review service
     * for a review flow; any other value, including a missing one, shows the app's own
     * RatingDialog.
     */
    public static void showRatingPrompt(MainActivity activity) {
        activity.settings.ensureLoaded();
        if (AdConfig.prefs.getString("in_app_rating", "").equals("1")) {
            // The application context is preferred; the activity itself is the fallback when none
            // is returned.
            Context context = activity.getApplicationContext();
            if (context == null) {
                context = activity;
            }
            // The Dispatcher wraps the client so the same object can be handed to the completion
            // listener below, while first gives the client back for use here.
            Dispatcher inAppReviewPrefs = new Dispatcher(new ReviewClient(context));
            ReviewClient reviewClient = (ReviewClient) inAppReviewPrefs.first;
            ServiceLogger logger = ReviewClient.logger;
            logger.info("requestInAppReview (%s)", reviewClient.packageName);
            // Request the review flow from the Play Store service, or fail when it is unavailable.
            Task task;
            // A null connector means no usable Play Store service, so the result is an already
            // failed task with ReviewException(-1); the message is formatted only when the
            // PlayCore tag is loggable at ERROR.
            if (reviewClient.connector == null) {
                Object[] args = new Object[0];
                if (Log.isLoggable("PlayCore", Log.ERROR)) {
                    ServiceLogger.formatMessage(logger.tag, "Play Store app is either not installed or not the official version", args);
                }
                task = Tasks.forException(new ReviewException(-1));
            } else {
                // The source is registered under connector.lock both in pendingTasks and with its
                // completion listener, so that listener runs whenever the request finishes,
                // whether it succeeds or fails.
                TaskCompletionSource source = new TaskCompletionSource<>();
                ServiceConnector connector = reviewClient.connector;
                ReviewRunnable requestTask = new ReviewRunnable(reviewClient, source, source, 0);
                synchronized (connector.lock) {
                    connector.pendingTasks.add(source);
                    source.getTask().addOnCompleteListener(new Dispatcher(connector, 2, source));
                }
                synchronized (connector.lock) {
                    // getAndIncrement returns the count before this request, so a value above zero
                    // means an earlier request already counted a connection; each call still
                    // increments it, and only the debug message depends on the old value.
                    if (connector.connectionCount.getAndIncrement() > 0) {
                        ServiceLogger connectorLogger = connector.logger;
                        Object[] args = new Object[0];
                        if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                            ServiceLogger.formatMessage(connectorLogger.tag, "Already connected to the service.", args);
                        }
                    }
                }
                // The request runnable is wrapped in a bind runnable and posted to the connector's
                // handler, so the service work runs on that handler's thread and the caller
                // returns straight away with source.getTask().
                ReviewRunnable bindTask = new ReviewRunnable(connector, source, requestTask, 1);
                connector.getHandler().post(bindTask);
                task = source.getTask();
            }
            // Both paths end here: the failed task from the no-connector branch completes at once,
            // so its listeners fire as soon as they are attached.
            task.addOnCompleteListener(new FavoritesChangeListener(activity, 23, inAppReviewPrefs)).addOnFailureListener(new ReviewFailureListener(18));
        } else {
            boolean isDarkTheme = activity.themePrefs.isDarkTheme();
            RatingConfig dlgRatingNativePrefs = new RatingConfig();
            dlgRatingNativePrefs.primaryColor = 0;
            dlgRatingNativePrefs.buttonColor = 0;
            // Dark theme takes white and light theme takes black; primaryColor stores the resolved
            // colour value, while buttonColor stores the colour resource id itself.
            int backgroundColor = isDarkTheme ? R.color.white : R.color.black;
            int btnColor = R.color.grey;
            dlgRatingNativePrefs.primaryColor = ContextCompat.getColor(activity, backgroundColor);
            dlgRatingNativePrefs.buttonColor = btnColor;
            // Logo
            dlgRatingNativePrefs.logo = activity.getResources().getDrawable(R.mipmap.ic_splash_logo);
            // The URL is the store page for this package, for example id=com.prisanex.paradise
            // when that is the package name.
            dlgRatingNativePrefs.storeUrl = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
            dlgRatingNativePrefs.feedbackListener = new FeedbackListener(26);
            dlgRatingNativePrefs.ratingListener = new RatingCallback(activity, 2);
            new RatingDialog(activity, dlgRatingNativePrefs).show();
        }

        SharedPreferences dialogPrefs = (SharedPreferences) activity.themePrefs.first;
        dialogPrefs.getInt("in_app_review_token", 0);
    }

    /**
     * Used as the fallback when the AdMob exit-banner id is empty. An empty "am_rect_exit_banner"
     * id removes any child views and hides both the shimmer and the ad container, so the exit
     * dialog shows no ad area. Otherwise the shimmer becomes visible while a new Ad Manager medium
     * rectangle loads, and BannerAdListener receives its callbacks.
     */
    public final void loadAdManagerBanner() {
        if (shimmerContainer == null) {
            return;
        }

        settings.ensureLoaded();
        String bannerUnitId = AdConfig.prefs.getString("am_rect_exit_banner", "");
        if (TextUtils.isEmpty(bannerUnitId)) {
            try {
                // A failure while clearing is only logged; both containers are still hidden
                // afterwards.
                adContainer.removeAllViews();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            shimmerContainer.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
            return;
        }

        AdManagerAdView adManagerAdView = new AdManagerAdView(this);
        adManagerAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
        adManagerAdView.setAdUnitId(bannerUnitId);

        shimmerContainer.setVisibility(View.VISIBLE);
        // Old views are removed first so the container holds only this new ad view.
        adContainer.removeAllViews();
        adContainer.addView(adManagerAdView);

        adManagerAdView.setAdListener(new BannerAdListener(this, 1));

        AdManagerAdRequest.Builder adRequest = new AdManagerAdRequest.Builder();
        AdManagerAdRequest request = adRequest.build();
        adManagerAdView.loadAd(request);
    }

    /**
     * Without a network connection both containers are hidden and neither ad source is tried. An
     * empty "admob_rect_banner_exit_id" hands off to loadAdManagerBanner. Otherwise the ad
     * container is hidden and the shimmer shown while the AdMob medium rectangle loads, and this
     * method does not make the container visible again. Reads shimmerContainer without a null
     * check, so it needs the exit dialog views bound first.
     */
    public final void loadAdMobBanner() {

        if (!AppUtils.isNetworkAvailable(this)) {
            shimmerContainer.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
            return;
        }

        BaseAdView adView = new AdView(this);

        settings.ensureLoaded();
        String bannerUnitId = AdConfig.prefs.getString("admob_rect_banner_exit_id", "");
        if (TextUtils.isEmpty(bannerUnitId)) {
            loadAdManagerBanner();
            return;
        }
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(bannerUnitId);

        adContainer.setVisibility(View.GONE);

        shimmerContainer.setVisibility(View.VISIBLE);
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The listener is given the ad view itself along with the activity.
        adView.setAdListener(new AdmobBannerListener(this, 3, adView));

        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
    }

    /**
     * A non-null wallpaper takes priority, and category is used only when wallpaper is null; when
     * both are null nothing happens. Exceptions are printed and swallowed.
     */
    public final void openDetail(Wallpaper wallpaper, Category category) {
        try {
            if (wallpaper != null) {
                Intent intent;
                // A non-empty vid_path sends the item to the live-wallpaper screen with only the
                // object. Other items go to the static detail screen with a one-element list in a
                // bundle as well as the object.
                if (!TextUtils.isEmpty(wallpaper.vid_path)) {
                    intent = new Intent(this, ActivityLiveWallpaperDetail.class);
                    intent.putExtra("key.EXTRA_OBJC", wallpaper);
                } else {
                    intent = new Intent(this, ActivityWallpaperDetail.class);
                    ArrayList wallpapers = new ArrayList<>();
                    wallpapers.add(wallpaper);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("key.ARRAY_LIST", wallpapers);
                    intent.putExtra("key.BUNDLE", bundle);
                    intent.putExtra("key.EXTRA_OBJC", wallpaper);
                }

                startActivitySafely(this, intent);
                // Once the screen starts, the matching extra is removed from this activity's own
                // intent, so a later check of getIntent() no longer finds it.
                this.getIntent().removeExtra("wallpaper");
            } else if (category != null) {
                Intent intent = new Intent(this, ActivityCategoryDetails.class);
                intent.putExtra("key.EXTRA_OBJC", category);
                startActivitySafely(this, intent);
                this.getIntent().removeExtra("category");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside touch, because setCancelable(false) is
     * applied. The force flag picks the "available_on_store" wording and leaves out the Later
     * button, so Update is the only way out. For example, a non-forced prompt reads new_update,
     * app_name and available joined by single spaces.
     */
    public final void showUpdateDialog(final boolean isForceUpdate) {
        settings.ensureLoaded();
        final String updateRedirectUrl = AdConfig.prefs.getString("update_redirect_link", "");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setCancelable(false);
        if (!isForceUpdate) {
            builder.setMessage(this.getString(R.string.new_update) + " " + this.getString(R.string.app_name) + " " + this.getString(R.string.available));
        } else {
            builder.setMessage(this.getString(R.string.new_update) + " " + this.getString(R.string.app_name) + " " + this.getString(R.string.available_on_store));
        }

        builder.setTitle(this.getResources().getString(R.string.update_available));
        String btnName = MainActivity.this.getString(R.string.update);
        // The listener gets the remote "update_redirect_link", which may be empty, together with
        // the force flag.
        UpdateClickListener updateListener = new UpdateClickListener(MainActivity.this, updateRedirectUrl, isForceUpdate);
        builder.setPositiveButton(btnName, updateListener);
        if (!isForceUpdate) {
            String laterText = MainActivity.this.getString(R.string.later);
            DialogDismissListener laterListener = new DialogDismissListener(3);
            builder.setNegativeButton(laterText, laterListener);
        }

        builder.show();
    }

    /**
     * The load and failure callbacks from FallbackAd do nothing here.
     */
    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdFailed() {
    }

    /**
     * Once an ad closes, splash mode is cleared and a new AdMob interstitial load starts for the
     * next showing.
     */
    @Override
    public final void onAdClosed() {
        MyApplication app = MyApplication.instance;
        app.splashMode = false;
        app.loadAdmobInterstitial(this);
    }

    @Override
    public final AssetManager getAssets() {
        // Assets come from this activity's Resources rather than from the base context's own
        // getAssets().
        return this.getResources().getAssets();
    }

    /**
     * The checks run in order: an open drawer is closed, any page other than 0 scrolls back to
     * page 0, and only on page 0 does the exit dialog appear. A dialog that is null, or one that
     * is already showing, leads to building a new one.
     */
    @Override
    public final void onBackPressed() {
        if (this.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            this.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            int currentItem = this.viewPager.getCurrentItem();
            if (currentItem != 0) {
                viewPager.setCurrentItem(0, true);
            } else {
                if (this.exitDialog != null && !this.exitDialog.isShowing()) {
                    this.exitDialog.show();
                } else {
                    this.exitDialog = new Dialog(this);
                    this.exitDialog.setContentView(R.layout.dlg_back_exit);
                    WindowManager.LayoutParams attributes = this.exitDialog.getWindow().getAttributes();
                    // Zero x and y offsets keep the dialog centred.
                    attributes.gravity = Gravity.CENTER;
                    attributes.x = 0;
                    attributes.y = 0;
                    // show() is called before setLayout, so the match-parent width and transparent
                    // background are applied to a window that already exists.
                    this.exitDialog.show();
                    this.exitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    this.exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    TextView yesBtn = this.exitDialog.findViewById(R.id.textViewYes);
                    TextView cancelBtn = this.exitDialog.findViewById(R.id.textViewNo);
                    // Both ad fields are rebound to views in this new dialog before
                    // loadAdMobBanner reads them. A failure during ad setup is logged, and the
                    // buttons below are still wired.
                    this.shimmerContainer = this.exitDialog.findViewById(R.id.shimmer_view_container_native);
                    try {
                        this.adContainer = this.exitDialog.findViewById(R.id.fl_adnativeplaceholder);
                        this.adContainer.setVisibility(View.VISIBLE);
                        this.adContainer.removeAllViews();

                        this.loadAdMobBanner();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The same listener class serves both buttons, with mode 1 on No and mode 0 on
                    // Yes.
                    cancelBtn.setOnClickListener(new ExitDialogClickListener(this, 1));
                    yesBtn.setOnClickListener(new ExitDialogClickListener(this, 0));

                    // Only the two buttons can close this dialog.
                    this.exitDialog.setCancelable(false);
                    this.exitDialog.show();
                }
            }

            // Whenever the drawer was not open, "app_open_token" is written as 0, after onCreate
            // wrote 1. apply() saves the value in the background.
            SharedPreferences.Editor themeEditor = (SharedPreferences.Editor) themePrefs.second;
            themeEditor.putInt("app_open_token", 0);
            themeEditor.apply();
        }

    }

    /**
     * Each icon is mutated before its colour filter is set, so the tint stays on this menu's icon
     * and does not carry over to other users of the same drawable. Icons are black on the light
     * theme and white on the dark theme.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_main, menu);

        for (int i = 0; i < menu.size(); ++i) {
            Drawable icon = menu.getItem(i).getIcon();
            if (icon != null) {
                icon.mutate();
                if (!themePrefs.isDarkTheme()) {
                    icon.setColorFilter(this.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                } else {
                    icon.setColorFilter(this.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                }
            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        // After this point every view and preference field is null, so no code here, including
        // showRatingPrompt, may run for this instance.
        super.onDestroy();
        viewPager = null;
        menuItem = null;
        bottomNavigation = null;
        settings = null;
        toolbar = null;
        themePrefs = null;
        drawerLayout = null;
        adContainer = null;
        shimmerContainer = null;
        exitDialog = null;

        // Set back to true in onCreate.
        MyApplication.mainActivityAlive = false;
        try {
            // The app-open ad manager is detached from both activity lifecycle callbacks and the
            // process lifecycle, and its loaded ad, callback and activity are dropped. Any
            // exception here is logged and the reset below still runs.
            AppOpenAd appOpenAdManager = MyApplication.appOpenAd;
            Application application = appOpenAdManager.application;
            if (application != null) {
                application.unregisterActivityLifecycleCallbacks(appOpenAdManager);
            }

            ProcessLifecycleOwner.get().getLifecycle().removeObserver(appOpenAdManager);

            appOpenAdManager.loadedAd = null;
            appOpenAdManager.loadCallback = null;
            appOpenAdManager.currentActivity = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        MyApplication.instance.adLoading = false;
        MyApplication.isInit = false;

        MyApplication app = MyApplication.instance;
        try {
            // The MAX interstitial is destroyed before the reference is cleared; the AdMob and Ad
            // Manager ones are only cleared.
            MaxInterstitialAd maxInterstitial = app.maxInterstitial;
            if (maxInterstitial != null) {
                maxInterstitial.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        app.admobInterstitial = null;
        app.adManagerInterstitial = null;
        app.maxInterstitial = null;
        app.pendingIntent = null;
        app.pendingActivity = null;

        try {
            // Clearing the list also removes this activity, which onCreate added.
            ArrayList adList = app.fallbackAds;
            if (adList != null) {
                adList.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The shared counters go back to zero, so a later onCreate starts counting from scratch.
        app.adShowCount = 0;
        app.counter = 0;
        app.unusedFlag = false;
    }

    /**
     * This runs when an intent reaches the existing instance. A "wallpaper" or "category" extra
     * opens the detail screen at once, without the delay used in onCreate. setIntent is not called
     * here, so getIntent() still returns the launch intent, and that is the intent whose extras
     * openDetail removes.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.getExtras() != null && (intent.getExtras().containsKey("wallpaper") || intent.getExtras().containsKey("category"))) {
            // Either cast may give null when only one key is present, and openDetail handles that.
            Wallpaper wallpaper = (Wallpaper) intent.getSerializableExtra("wallpaper");
            Category category = (Category) intent.getSerializableExtra("category");
            this.openDetail(wallpaper, category);
        }

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // On pager page 1 the search screen gets "category"; on any other page it gets
        // "wallpaper".
        if (item.getItemId() == R.id.menu_search) {
            if (this.viewPager.getCurrentItem() == 1) {
                Intent router = new Intent(this.getApplicationContext(), ActivitySearch.class);
                router.putExtra("key.EXTRA_OBJC", "category");
                startActivitySafely(this, router);
            } else {
                Intent router = new Intent(this.getApplicationContext(), ActivitySearch.class);
                router.putExtra("key.EXTRA_OBJC", "wallpaper");
                startActivitySafely(this, router);
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        (new Handler()).post(new MainTask(this, 0));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks the screen as alive and resets the shared counter before any set-up work runs.
        MyApplication.mainActivityAlive = true;

        MyApplication.instance.counter = 0;

        AppUtils.setupActivity(this);
        themePrefs = new Dispatcher(this, 1);

        // Theme helpers and the window background are applied before setContentView.
        if (themePrefs.isDarkTheme()) {
            AppUtils.applyDarkTheme(this);
            this.getWindow().setBackgroundDrawableResource(R.drawable.bg_primary_dark);
        } else {
            AppUtils.applyLightTheme(this);
            this.getWindow().setBackgroundDrawableResource(R.drawable.bg_primary_light);
        }

        // Fetched before the first read of AdConfig.prefs in this method.
        settings = AdConfig.getInstance(this);
        this.setContentView(R.layout.activity_main);
        this.toolbar = this.findViewById(R.id.toolbar);
        this.setSupportActionBar(this.toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        this.getSupportActionBar().setTitle(this.getString(R.string.title_nav_home));
        if (themePrefs.isDarkTheme()) {
            AppUtils.styleToolbarDark(this, this.toolbar);
            this.toolbar.setTitleTextColor(Color.WHITE);
            this.toolbar.getContext().setTheme(androidx.appcompat.R.style.ThemeOverlay_AppCompat_Dark);
        }

        this.drawerLayout = this.findViewById(R.id.drawer_layout);
        // The toggle ties the drawer to the toolbar's home button, and syncState sets the
        // indicator to match.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, this.drawerLayout, this.toolbar, R.string.open, R.string.close);
        // Sync the drawer indicator with the current drawer state.
        actionBarDrawerToggle.syncState();
        NavigationView navigationView = this.findViewById(R.id.nav_view);
        // The theme switch sits in the action view of the change_theme drawer item. It is set to
        // the stored theme before its listener is attached, so this first setChecked does not fire
        // the listener.
        final Switch themeSwitch = navigationView.getMenu().findItem(R.id.change_theme).getActionView().findViewById(R.id.switch_theme);
        themeSwitch.setChecked(themePrefs.isDarkTheme());

        themeSwitch.setOnCheckedChangeListener(new ThemeSwitchListener(this, 2));

        navigationView.setNavigationItemSelectedListener(new NavigationListener(this, themeSwitch, false));
        CoordinatorLayout coordinatorLayout = this.findViewById(R.id.coordinatorLayout);
        AppBarLayout appBarLayout = this.findViewById(R.id.appbarLayout);
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        layoutParams.setBehavior(new AppBarLayoutBehavior());
        this.bottomNavigation = findViewById(R.id.navigation);
        // The menu is cleared first so the bar holds only the items from navigation_wallpaper.
        this.bottomNavigation.getMenu().clear();
        this.bottomNavigation.inflateMenu(R.menu.navigation_wallpaper);
        LinearLayout bannerLayout = this.findViewById(R.id.view_banner_ad);
        if (themePrefs.isDarkTheme()) {
            this.bottomNavigation.setBackgroundColor(this.getResources().getColor(R.color.colorToolbarDark));
            bannerLayout.setBackgroundColor(this.getResources().getColor(R.color.colorToolbarDark));
        } else {
            this.bottomNavigation.setBackgroundColor(this.getResources().getColor(R.color.colorBackgroundLight));
            bannerLayout.setBackgroundColor(this.getResources().getColor(R.color.colorBackgroundLight));
        }

        // Labels show on every item.
        this.bottomNavigation.setLabelVisibilityMode(NavigationBarView.LABEL_VISIBILITY_LABELED);
        this.viewPager = this.findViewById(R.id.view_pager);
        // The bottom-navigation listener and the page-change listener connect the bar and the
        // pager, with the pager keeping offscreenPageLimit pages on each side alive.
        this.viewPager.setAdapter(new MainPagerAdapter(this, this.getSupportFragmentManager()));
        this.viewPager.setOffscreenPageLimit(this.offscreenPageLimit);
        bottomNavigation.setOnNavigationItemSelectedListener(new MainCallbacks(this));
        this.viewPager.addOnPageChangeListener(new PageChangeListener(this));

        // "app_open_token" becomes 1 while this screen is set up; onBackPressed writes 0.
        SharedPreferences.Editor themeEditor = (SharedPreferences.Editor) themePrefs.second;
        themeEditor.putInt("app_open_token", 1);
        themeEditor.apply();

        SharedPreferences dialogPrefs = (SharedPreferences) themePrefs.first;
        dialogPrefs.getInt("app_open_token", 0);

        ActivityResultContracts.RequestPermission requestPermission = new ActivityResultContracts.RequestPermission();

        ActivityResultCallback callback = new MainCallbacks(this);

        // registerForActivityResult has to be called before the activity is started, which is why
        // this happens in onCreate.
        this.permissionLauncher = this.registerForActivityResult(requestPermission, callback);

        (new Handler()).postDelayed(new MainTask(this, 1), 3000);

        // Start-up work is staggered. A "wallpaper" or "category" extra runs MainTask mode 2 after
        // 1000 ms, any other extras go to a DeferredRunnable after 1000 ms, and no extras
        // schedules neither. Separate MainTask runs for modes 1 and 3 are queued for 3000 ms.
        try {
            Bundle extras = this.getIntent().getExtras();

            if (extras != null) {
                if (extras.containsKey("wallpaper") || extras.containsKey("category")) {
                    (new Handler()).postDelayed(new MainTask(this, 2), 1000);
                } else {
                    (new Handler()).postDelayed(new DeferredRunnable(this, 29, extras, false), 1000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        (new Handler()).postDelayed(new MainTask(this, 3), 3000);

        // The bottom banner goes into frame_banner_Ad through BaseActivity's loadBannerAd.
        this.loadBannerAd(this.findViewById(R.id.frame_banner_Ad));
        MyApplication.instance.fallbackAds.add(this);
        // adShowCount goes up only while MyApplication.isInit is false, and onDestroy resets both.
        if (!MyApplication.isInit) {
            MyApplication.instance.adShowCount = MyApplication.instance.adShowCount + 1;
        }
        // With no interstitial ready, a load starts with splash mode off, the same as after an ad
        // closes.
        if (!MyApplication.instance.isInterstitialReady()) {
            MyApplication app = MyApplication.instance;
            app.splashMode = false;
            app.loadAdmobInterstitial(this);
        }

        // If the package lookup fails, an empty string is used; parseInt then throws and the catch
        // below skips the update prompt.
        String versionCodeStr;
        try {
            versionCodeStr = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode + "";
        } catch (Exception e) {
            e.printStackTrace();
            versionCodeStr = "";
        }
        try {
            int versionCode = Integer.parseInt(versionCodeStr);
            settings.ensureLoaded();

            // A missing remote "version_code" defaults to "21". For example, an installed version
            // 20 is below 21 and shows the dialog, while 21 or higher does not. A non-numeric
            // remote value throws and is caught, so no dialog appears.
            if (versionCode < Integer.parseInt(AdConfig.prefs.getString("version_code", "21"))) {
                settings.ensureLoaded();
                boolean forceUpdate = false;
                // Only a value of exactly "1" forces the update; an empty or any other value gives
                // the optional dialog with a Later button.
                if (!TextUtils.isEmpty(AdConfig.prefs.getString("needToForceUpdate", ""))) {
                    settings.ensureLoaded();
                    forceUpdate = AdConfig.prefs.getString("needToForceUpdate", "").equals("1");
                }
                this.showUpdateDialog(forceUpdate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Computes the signing certificate hashes; the results are not used.
        try {
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : packageInfo.signatures) {
                MessageDigest digest = MessageDigest.getInstance("SHA");
                digest.update(signature.toByteArray());
                new String(Base64.encode(digest.digest(), Base64.DEFAULT));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * A fixed message is logged through the SafeDK Logger, then a null intent is ignored and any
     * other intent is started from the given context. Exceptions from startActivity are not caught
     * here.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
