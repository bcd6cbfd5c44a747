/*
 * Sets up a screen with a WebView, a progress bar and a failure view, taking its title and url
 * from the launching intent's extras. The theme comes from the "theme" flag in the "settings"
 * preferences and also picks the toolbar colour. A FrameTicker is posted after one second, a
 * ClickDispatcher handles the retry text, and the menu can pass url to an external app through
 * ACTION_VIEW.
 */
package com.prisanex.paradise.activities;

import app.parallax.render.FrameTicker;

import utils.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.safedk.android.utils.Logger;
import com.prisanex.paradise.R;
import com.prisanex.paradise.fragments.ClickDispatcher;

public class ActivityWebView extends AppCompatActivity {
    public String title;
    public String url;
    public WebView webView;
    public ProgressBar loadingView;
    public TextView retryText;
    public View failedView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.prepareActivity(this);
        // A missing "theme" flag means the light theme.
        SharedPreferences sharedPrefences = getSharedPreferences("settings", Context.MODE_PRIVATE);
        sharedPrefences.edit();
        boolean themeIsDark = sharedPrefences.getBoolean("theme", false);
        if (themeIsDark) AppUtils.applyDarkTheme(this);
        else AppUtils.applyLightTheme(this);
        setContentView(R.layout.activity_webview);
        AppUtils.afterContentSet(this);
        webView = findViewById(R.id.webView);
        loadingView = findViewById(R.id.progressBar);
        retryText = findViewById(R.id.failed_retry);
        failedView = findViewById(R.id.lyt_failed);
        Intent intent = getIntent();
        // Without an intent, title and url stay null.
        if (intent != null) {
            title = intent.getStringExtra("title");
            url = intent.getStringExtra("url");
        }
        // Runs FrameTicker with code 24 one second later on the main looper.
        new Handler().postDelayed(new FrameTicker(this, 24), 1000);
        retryText.setOnClickListener(new ClickDispatcher(this, 7));
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Dark theme uses the dark toolbar colour, light theme the primary colour.
        if (themeIsDark) toolbar.setBackgroundColor(getResources().getColor(R.color.colorToolbarDark));
        else toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu visible.
        getMenuInflater().inflate(R.menu.menu_webview, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (id == R.id.open_in_browser) {
            // Hands url to any app that handles ACTION_VIEW, outside this WebView.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivityChecked(this, browserIntent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Logs the call through the SafeDK Logger, then starts the activity; a null intent returns
     * without starting anything.
     */
    public static void startActivityChecked(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
            context.startActivity(intent);
    }

}
