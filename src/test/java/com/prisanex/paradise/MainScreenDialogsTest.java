/*
 * Drives the home screen and the screens it opens under Robolectric. Each test builds MainActivity
 * through home(), which waits out the screen's delayed start-up work and clears the activities it
 * launched, so later checks see only what the test itself triggers. remote() writes remote-config
 * values into AdConfig's preferences, and the local "settings" preferences hold the theme,
 * language and rating state the screens read. These values must be written before the screen that
 * reads them is built. Dialogs are found through ShadowDialog, and several tests reset its records
 * just before the launch they check.
 */
package com.prisanex.paradise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RatingBar;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.prisanex.paradise.activities.ActivityFavorites;
import com.prisanex.paradise.activities.ActivityLangeuge;
import com.prisanex.paradise.activities.ActivityMyDownloads;
import com.prisanex.paradise.activities.ActivityWebView;
import com.prisanex.paradise.activities.MainActivity;
import com.prisanex.paradise.services.AutoChangerServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ads.AdConfig;
import app.main.MainTask;
import app.rating.RatingDialog;
import utils.AppUtils;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;

/**
 * Job 12 through the app: the drawer items, the theme switch, the language screen, the web page,
 * the exit dialog, the update prompt (and its rule's edges) and the rating prompt.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class MainScreenDialogsTest {
    /**
     * The test application, taken again in setUp for every test.
     */
    private Context context;
    /**
     * The app's "settings" preferences. Tests write theme, LANG_SELECTION, rating_done and
     * in_app_review_token here before building the screen that reads them.
     */
    private SharedPreferences settings;

    /**
     * Sets defaults that every test starts from unless it overwrites them before calling home().
     * AppRun.serverUp here is paired with AppRun.serverDown in tearDown.
     */
    @Before
    public void setUp() throws Exception {
        AppRun.serverUp();
        context = RuntimeEnvironment.getApplication();
        settings = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // the installed versionCode: no update prompt unless a test asks for one
        remote("version_code", String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode));
        // "0" keeps the in-app review path off. ratingPromptOpens sets "1" only at its end to
        // reach that path.
        remote("in_app_rating", "0");
        // no rating prompt unless a test asks for one
        settings.edit().putBoolean("rating_done", true).commit();
    }

    @After
    public void tearDown() {
        AppRun.serverDown();
    }

    /**
     * Writes a remote-config value straight into AdConfig's static preferences, after ensureLoaded
     * is called on the instance. commit() saves synchronously, so a screen built on the next line
     * already sees the value.
     */
    private void remote(String key, String value) {
        AdConfig.getInstance(context).ensureLoaded();
        AdConfig.prefs.edit().putString(key, value).commit();
    }

    /**
     * Builds MainActivity from the package's launch intent, as the launcher would, and setup()
     * carries it through create, start and resume.
     */
    private MainActivity home() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        AppRun.idle(300);
        // past the home screen's own delayed work (MainTask 1 to 3), then forget what it started
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // After this, getNextStartedActivity in a test returns only what the test's own actions
        // started, or null when they started nothing.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    /** Chooses a drawer item as a tap would and returns the screen or intent it started. */
    private Intent choose(MainActivity activity, int itemId) {
        // 8388611 is Gravity.START, the drawer's edge. Passing false opens it without animation,
        // so it is already open when the item is performed.
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(8388611, false);
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        // the listener answers false: drawer rows are not left checked
        assertFalse(navigationView.getMenu().performIdentifierAction(itemId, 0));
        // the close slides: let it settle
        for (int i = 0; i < 10 && drawer.isDrawerOpen(8388611); i++) {
            // Runs at most ten rounds of 100 ms idle plus computeScroll to advance the closing
            // slide. The assertion after the loop fails if the drawer is still open after about a
            // second.
            AppRun.idle(100);
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(8388611));
        // Returns null when the item starts no activity, as the home and about items are expected
        // to.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void drawerItemsReachTheirScreens() throws Exception {
        MainActivity activity = home();

        assertEquals(ActivityFavorites.class.getName(), choose(activity, R.id.nav_item_favorite).getComponent().getClassName());
        assertEquals(ActivityMyDownloads.class.getName(), choose(activity, R.id.nav_item_mydownload).getComponent().getClassName());
        assertEquals(ActivityLangeuge.class.getName(), choose(activity, R.id.change_language).getComponent().getClassName());

        Intent privacy = choose(activity, R.id.nav_item_privacy);
        assertEquals(ActivityWebView.class.getName(), privacy.getComponent().getClassName());
        assertEquals(context.getString(R.string.title_setting_privacy), privacy.getStringExtra("title"));
        // The privacy page is served from the app's base URL, and its title comes from the
        // title_setting_privacy string.
        assertTrue(privacy.getStringExtra("url").startsWith(AppUtils.getBaseUrl()));

        Intent rate = choose(activity, R.id.nav_item_rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate item opens a store link that ends in details?id= followed by this package name.
        assertTrue(rate.getData().toString().endsWith("details?id=" + context.getPackageName()));

        Intent share = choose(activity, R.id.nav_item_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share item wraps an ACTION_SEND intent inside a chooser, and its text carries the
        // app's id.
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=" + context.getPackageName()));

        Intent changer = choose(activity, R.id.nav_item_changer);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, changer.getAction());
        ComponentName service = changer.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        // The changer item asks the system's live wallpaper screen to preview AutoChangerServer.
        assertEquals(AutoChangerServer.class.getName(), service.getClassName());

        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The pager is moved to page 3 first. That way the home item is seen to bring it back to
        // page 0, rather than the check passing because it never moved.
        pager.setCurrentItem(3, false);
        assertNull(choose(activity, R.id.nav_item_home));
        assertEquals(0, pager.getCurrentItem());

        assertNull(choose(activity, R.id.nav_item_about));
        // The about item opens a dialog instead of a screen, so choose() returned null and the
        // latest shown dialog is checked instead.
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
    }

    @Test
    public void themeSwitchTurnsScreensDarkAndBack() {
        // Starts light so that the switch's first state is known to be unchecked.
        settings.edit().putBoolean("theme", false).commit();
        MainActivity activity = home();
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        Switch themeSwitch = navigationView.getMenu().findItem(R.id.change_theme).getActionView().findViewById(R.id.switch_theme);
        assertFalse(themeSwitch.isChecked());

        themeSwitch.setChecked(true);
        AppRun.idle(300);
        assertTrue(settings.getBoolean("theme", false));
        // A fresh home() takes the place of the recreated screen. The dark toolbar colour shows
        // that the stored flag is read when the screen starts.
        MainActivity dark = home();
        Toolbar toolbar = dark.findViewById(R.id.toolbar);
        assertEquals(ContextCompat.getColor(context, R.color.colorToolbarDark), ((ColorDrawable) toolbar.getBackground()).getColor());
        navigationView = dark.findViewById(R.id.nav_view);
        themeSwitch = navigationView.getMenu().findItem(R.id.change_theme).getActionView().findViewById(R.id.switch_theme);
        assertTrue(themeSwitch.isChecked());

        // the drawer row flips the switch too (the screen is recreated at once)
        navigationView.getMenu().performIdentifierAction(R.id.change_theme, 0);
        AppRun.idle(300);
        assertFalse(settings.getBoolean("theme", true));
        MainActivity light = home();
        toolbar = light.findViewById(R.id.toolbar);
        // The light toolbar uses colorBackgroundLight, not a light counterpart of
        // colorToolbarDark.
        assertEquals(ContextCompat.getColor(context, R.color.colorBackgroundLight), ((ColorDrawable) toolbar.getBackground()).getColor());
    }

    @Test
    public void chosenLanguageChangesTextsAndSurvivesRestart() {
        // Index 0 is the language whose home title is "Home", as the end of the test checks.
        settings.edit().putInt("LANG_SELECTION", 0).commit();
        ActivityLangeuge language = Robolectric.buildActivity(ActivityLangeuge.class).setup().get();
        RecyclerView list = language.findViewById(R.id.rvSelectLang);
        // The list is measured and laid out by hand at the configured 360 by 640 size so that row
        // views exist. Without a layout, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 640);
        assertEquals(utils.LanguageOptions.names.length, list.getAdapter().getItemCount());
        // The row is looked up by the "es" code rather than a fixed index, which takes names and
        // codes as parallel arrays in the same order.
        int spanish = java.util.Arrays.asList(utils.LanguageOptions.codes).indexOf("es");
        list.findViewHolderForAdapterPosition(spanish).itemView.performClick();
        assertEquals(spanish, language.selectedLanguage);

        language.findViewById(R.id.img_done).performClick();
        assertEquals(spanish, settings.getInt("LANG_SELECTION", 0));
        Intent restart = shadowOf(language).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // CLEAR_TASK makes the restart replace the old task, so no screen in the old language
        // stays behind.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // The screen is built from the restart intent itself, so the Spanish texts come from the
        // saved choice and not from this test.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Inicio", toolbar.getTitle().toString());
        assertEquals("Inicio", ((com.google.android.material.bottomnavigation.BottomNavigationView)
                activity.findViewById(R.id.navigation)).getMenu().getItem(0).getTitle().toString());

        // a later start (the stored choice) shows the same language
        MainActivity again = home();
        assertEquals("Inicio", ((Toolbar) again.findViewById(R.id.toolbar)).getTitle().toString());

        // Setting the selection back to 0 shows that the stored value, not a leftover locale,
        // picks the language.
        settings.edit().putInt("LANG_SELECTION", 0).commit();
        MainActivity english = home();
        assertEquals("Home", ((Toolbar) english.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void webPageLoadsAndItsFailureShowsRetry() throws Exception {
        String url = AppUtils.getBaseUrl() + "/Wallpapers/privacy_policy.html";
        Intent intent = new Intent(context, ActivityWebView.class).putExtra("title", "Privacy policy").putExtra("url", url);
        ActivityWebView page = Robolectric.buildActivity(ActivityWebView.class, intent).setup().get();
        assertEquals("Privacy policy", page.getSupportActionBar().getTitle().toString());
        AppRun.idle(1300);
        WebView webView = page.findViewById(R.id.webView);
        // The page must have asked the WebView for the exact URL passed in the "url" extra.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The client's callbacks are called by hand because Robolectric's WebView fetches nothing
        // and so never reports a finish or an error.
        client.onPageFinished(webView, url);
        assertEquals(View.GONE, page.findViewById(R.id.progressBar).getVisibility());

        client.onReceivedError(webView, mainFrame(url), connectionRefused());
        assertEquals(View.VISIBLE, page.findViewById(R.id.lyt_failed).getVisibility());
        // Points the WebView elsewhere first, so the final URL check proves that retry loaded the
        // page again rather than reading the earlier value.
        webView.loadUrl("about:blank");
        page.findViewById(R.id.failed_retry).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.lyt_failed).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.progressBar).getVisibility());
        AppRun.idle(1300);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        shadowOf(page).clickMenuItem(R.id.open_in_browser);
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(url, browser.getDataString());
    }

    /**
     * Builds a main-frame GET request for the URL, which is the case where the whole page failed
     * rather than one resource. Its other fields are fixed to plain values.
     */
    private static WebResourceRequest mainFrame(String url) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    /**
     * Builds an ERROR_CONNECT error with the text of a refused connection.
     */
    private static WebResourceError connectionRefused() {
        return new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_CONNECT;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_CONNECTION_REFUSED";
            }
        };
    }

    @Test
    public void backOnFirstPageShowsExitDialog() {
        MainActivity activity = home();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // From page 2, a first back press only returns to page 0 and leaves exitDialog null. Only
        // a back press on page 0 opens the dialog.
        pager.setCurrentItem(2, false);
        activity.onBackPressed();
        AppRun.idle(300);
        assertEquals(0, pager.getCurrentItem());
        assertNull(activity.exitDialog);

        activity.onBackPressed();
        AppRun.idle(300);
        Dialog exit = activity.exitDialog;
        assertNotNull(exit);
        assertTrue(exit.isShowing());
        // no ad here: the dialog's ad places collapse
        assertEquals(View.GONE, exit.findViewById(R.id.shimmer_view_container_native).getVisibility());
        assertEquals(View.GONE, exit.findViewById(R.id.fl_adnativeplaceholder).getVisibility());

        // "No" dismisses the dialog and leaves the activity running.
        exit.findViewById(R.id.textViewNo).performClick();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());

        // A later back press shows the dialog again without re-entering page 0 first.
        activity.onBackPressed();
        assertTrue(activity.exitDialog.isShowing());
        activity.exitDialog.findViewById(R.id.textViewYes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void remoteVersionAboveInstalledShowsUpdatePrompt() throws Exception {
        int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        // installed + 1 is the smallest remote code that counts as newer.
        remote("version_code", String.valueOf(installed + 1));
        remote("needToForceUpdate", "0");
        // The redirect link is set to the base URL so that the intent started by the positive
        // button can be compared to a known value.
        remote("update_redirect_link", AppUtils.getBaseUrl());
        MainActivity activity = home();
        AlertDialog prompt = latestAlert();
        assertNotNull(prompt);
        assertTrue(prompt.isShowing());
        assertNotNull(prompt.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(View.VISIBLE, prompt.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.idle(200);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppUtils.getBaseUrl(), store.getDataString());
        // Without forcing, going to the store leaves the home screen open.
        assertFalse(activity.isFinishing());

        // forced: no "later", and the home screen closes once the user goes to update
        remote("needToForceUpdate", "1");
        // The reset is needed because latestAlert would otherwise still see the first activity's
        // prompt among the shown dialogs.
        ShadowDialog.reset();
        MainActivity forced = home();
        prompt = latestAlert();
        assertEquals(View.GONE, prompt.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.idle(200);
        assertTrue(forced.isFinishing());
    }

    @Test
    public void updateRuleEdges() throws Exception {
        int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        // An equal code shows no prompt, so the rule is strictly greater than the installed code.
        remote("version_code", String.valueOf(installed));
        ShadowDialog.reset();
        home();
        assertNull(latestAlert());

        // A code that is not a number also shows no prompt, and building the screen must not
        // throw.
        remote("version_code", "abc");
        home();
        assertNull(latestAlert());
    }

    /**
     * Scans every dialog shown since the last reset and keeps the last AlertDialog, skipping other
     * dialog types. Returns null when none was shown.
     */
    private static AlertDialog latestAlert() {
        AlertDialog alert = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog) {
                alert = (AlertDialog) dialog;
            }
        }
        return alert;
    }

    @Test
    public void ratingPromptOpens() {
        // rating_done stays true through home(), so the three-second task on that start shows no
        // prompt.
        settings.edit().putBoolean("rating_done", true).commit();
        MainActivity activity = home();
        // Resets the counter to 0 and re-arms the prompt only after home() has finished its own
        // runs, so the counting starts exactly from the runs below.
        settings.edit().putInt("in_app_review_token", 0).putBoolean("rating_done", false).commit();
        ShadowDialog.reset();
        // the prompt comes on every third launch (MainTask 3 runs three seconds after each start)
        new MainTask(activity, 3).run();
        new MainTask(activity, 3).run();
        // After two runs there is still no prompt, and only the third run shows one.
        assertFalse(ShadowDialog.getLatestDialog() instanceof RatingDialog);
        new MainTask(activity, 3).run();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RatingDialog);
        assertTrue(dialog.isShowing());

        // a low rating asks for feedback, a good one goes to the store and ends the prompts
        RatingDialog rating = (RatingDialog) dialog;
        // A rating of 2 keeps the dialog open and shows the feedback area.
        rating.onRated(2f);
        assertEquals(View.VISIBLE, rating.findViewById(R.id.layout_feedback).getVisibility());
        ((RatingBar) rating.findViewById(R.id.dialog_rating_rating_bar)).setRating(5f);
        rating.onRated(5f);
        assertFalse(rating.isShowing());
        assertTrue(settings.getBoolean("rating_done", false));
        // Three more runs, one more than a full cycle, still show nothing once rating_done is
        // true.
        for (int i = 0; i < 3; i++) {
            new MainTask(activity, 3).run();
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // the Play in-app review path finds no Play Store here and fails quietly
        remote("in_app_rating", "1");
        ShadowDialog.reset();
        // Calls showRatingPrompt directly, so the in_app_rating value of "1" is read without a new
        // start.
        MainActivity.showRatingPrompt(activity);
        AppRun.idle(500);
        // No dialog appears, and no exception reaches the test.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
