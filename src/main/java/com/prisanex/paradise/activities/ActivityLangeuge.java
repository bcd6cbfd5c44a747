/*
 * Language picker that lists LanguageOptions.names and codes in a RecyclerView through
 * LanguageAdapter, starting from the index saved under "LANG_SELECTION". The done button passes
 * the same Dispatcher settings to DoneClickListener. Back handling goes to a BackPressCallback
 * registered with the activity's dispatcher. When the activity is launched with "isFromSplash" set
 * to true, the back button is hidden.
 */
package com.prisanex.paradise.activities;

import app.theme.Dispatcher;

import utils.AppUtils;
import utils.LanguageOptions;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisanex.paradise.R;

import ui.BackPressCallback;
import ui.DoneClickListener;
import ui.LanguageAdapter;

public class ActivityLangeuge extends BaseActivity {

    /**
     * Index of the current language in LanguageOptions; it defaults to 0 until the stored
     * preference is read.
     */
    public int selectedLanguage = 0;
    public boolean fromSplash;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.initActivity(this);
        Dispatcher settings = new Dispatcher(this, 1);
        if (settings.isDarkTheme()) {
            AppUtils.applyDarkTheme(this);
        } else {
            AppUtils.applyLightTheme(this);
        }
        AppUtils.configureWindow(this);

        setContentView(R.layout.activity_langeuge);

        findViewById(R.id.btnBack).setOnClickListener(new ScreenButtonClickListener(this, 4));

        Bundle b = getIntent().getExtras();
        // Without extras, fromSplash stays false and the back button remains visible.
        if (b != null)
            fromSplash = b.getBoolean("isFromSplash");

        if (fromSplash)
            findViewById(R.id.btnBack).setVisibility(View.GONE);
        else findViewById(R.id.btnBack).setVisibility(View.VISIBLE);

        // settings.first is read as the SharedPreferences store; if nothing is saved yet, the
        // index falls back to 0.
        selectedLanguage = ((SharedPreferences) settings.first).getInt("LANG_SELECTION", 0);
        LanguageAdapter languageAdapter = new LanguageAdapter(ActivityLangeuge.this, ActivityLangeuge.this, LanguageOptions.names, LanguageOptions.codes);
        RecyclerView rvSelectLang = findViewById(R.id.rvSelectLang);
        rvSelectLang.setLayoutManager(new LinearLayoutManager(this));
        rvSelectLang.setAdapter(languageAdapter);

        BackPressCallback backPressedCallback = new BackPressCallback(this);
        // Registering with this activity as the lifecycle owner ties the callback to the activity,
        // and the dispatcher removes it when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

        // The click handler gets settings, the same object that held the stored selection above.
        findViewById(R.id.img_done).setOnClickListener(new DoneClickListener(this, 0,settings));
        finishSetup();
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
