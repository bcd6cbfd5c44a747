package utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.prisanex.paradise.R;
import com.prisanex.paradise.activities.MyApplication;

import java.io.File;
import java.util.Locale;

import ads.AdConfig;

/**
 * Shared helpers: server address, storage folders, network state, theme and window setup.
 */
public final class AppUtils {

    /**
     * Storage permissions asked for below API 33 before a file is saved or shared.
     */
    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] permissions = STORAGE_PERMISSIONS;

    private AppUtils() {
    }

    /* ---------------- Server ---------------- */

    /**
     * The server address from R.string.server_url without its trailing "/", so callers append
     * paths such as "/Wallpapers/assets/..." to it.
     */
    public static String getBaseUrl() {
        String url = MyApplication.instance.getString(R.string.server_url);
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }

    public static String getServerUrl() {
        return getBaseUrl();
    }

    /**
     * Makes sure the remote settings are open before a list request goes out, so its callback
     * can read the ad settings.
     */
    public static void prepareRequest() {
        AdConfig.getInstance(MyApplication.instance).ensureLoaded();
    }

    /* ---------------- Files ---------------- */

    /**
     * The app's download folder: saved wallpapers go here and My downloads lists it.
     */
    public static String getDownloadPath() {
        Context context = MyApplication.instance;
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, context.getString(R.string.app_name));
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * Where full images are saved before they are set as wallpaper (the download folder).
     */
    public static String getSaveDirectory() {
        return getDownloadPath();
    }

    /**
     * Private folder for wallpaper files the app keeps for itself.
     */
    public static String getWallpaperDir() {
        File dir = new File(MyApplication.instance.getFilesDir(), "wallpapers");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * Folder of one wallpaper's files (the parallax layers), named by its img_id.
     */
    public static String getWallpaperDir(String imgId) {
        File dir = new File(getWallpaperDir(), imgId);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * The last path segment of a URL, e.g. ".../LiveWallpaper/sea.mp4" gives "sea.mp4".
     */
    public static String getFileName(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /* ---------------- State ---------------- */

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean hasInternet(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * Ads are requested only while online.
     */
    public static boolean canLoadAds(Context context) {
        return context != null && isNetworkAvailable(context);
    }

    public static boolean isAdsEnabled(Context context) {
        return canLoadAds(context);
    }

    /* ---------------- Screens ---------------- */

    /**
     * Applies the language stored under "LANG_SELECTION" to the context's resources.
     */
    public static void applyLanguage(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        int selection = prefs.getInt("LANG_SELECTION", 0);
        if (selection < 0 || selection >= LanguageOptions.codes.length) {
            return;
        }
        Locale locale = new Locale(LanguageOptions.codes[selection]);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * First step of a screen's setup, before its theme and content: the stored language.
     */
    public static void prepareActivity(Activity activity) {
        applyLanguage(activity);
    }

    public static void initActivity(Activity activity) {
        applyLanguage(activity);
    }

    public static void setupActivity(Activity activity) {
        applyLanguage(activity);
    }

    public static void applyAppearance(Activity activity) {
        applyLanguage(activity);
    }

    public static boolean isDarkTheme(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("theme", false);
    }

    public static void applyDarkTheme(Activity activity) {
        activity.setTheme(R.style.AppDarkTheme);
    }

    public static void applyLightTheme(Activity activity) {
        activity.setTheme(R.style.AppTheme);
    }

    /**
     * Colours the status and navigation bars to match the theme: the dark toolbar colour in the
     * dark theme, colorPrimaryDark in the light one.
     */
    public static void configureWindow(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int color = ContextCompat.getColor(activity, isDarkTheme(activity) ? R.color.colorToolbarDark : R.color.colorPrimaryDark);
        window.setStatusBarColor(color);
        window.setNavigationBarColor(color);
    }

    public static void afterContentSet(Activity activity) {
        configureWindow(activity);
    }

    public static void setupEdgeToEdge(Activity activity) {
        configureWindow(activity);
    }

    /**
     * Lays the content out under transparent system bars, for the full-screen detail screens.
     */
    public static void applyFullScreen(Activity activity) {
        Window window = activity.getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    /**
     * Lets the window draw under the system bars (before the content is set).
     */
    public static void applyWindowFlags(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    public static void setupStatusBar(Activity activity) {
        applyFullScreen(activity);
    }

    public static void styleToolbarDark(Activity activity, Toolbar toolbar) {
        toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorToolbarDark));
        toolbar.setTitleTextColor(Color.WHITE);
    }

    public static void styleToolbarLight(Activity activity, Toolbar toolbar) {
        toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        toolbar.setTitleTextColor(Color.WHITE);
    }

    public static void styleDarkToolbar(Activity activity, Toolbar toolbar) {
        styleToolbarDark(activity, toolbar);
    }

    public static void styleLightToolbar(Activity activity, Toolbar toolbar) {
        styleToolbarLight(activity, toolbar);
    }

    public static void applyDarkToolbar(Activity activity, Toolbar toolbar) {
        styleToolbarDark(activity, toolbar);
    }

    public static void applyLightToolbar(Activity activity, Toolbar toolbar) {
        styleToolbarLight(activity, toolbar);
    }

    /**
     * Title and message with OK (runs listener) and Cancel.
     */
    public static void showConfirmDialog(Activity activity, String title, String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_option_ok, listener)
                .setNegativeButton(R.string.dialog_option_cancel, null)
                .show();
    }
}
