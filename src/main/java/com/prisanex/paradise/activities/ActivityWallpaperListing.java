/*
 * Hosts one WallpaperListFragment under a themed toolbar titled from the intent's "title" extra,
 * with a banner ad loaded into frame_banner_Ad. onCreate applies the theme before setContentView
 * and styles the toolbar after it, then reuses a fragment already registered under the tag
 * "FragmentWallpaper" or adds a new one built from the intent's extras.
 */
package com.prisanex.paradise.activities;

import app.theme.Dispatcher;

import utils.AppUtils;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.prisanex.paradise.R;
import com.prisanex.paradise.fragments.WallpaperListFragment;

import java.util.Objects;

public class ActivityWallpaperListing extends BaseActivity {

    /**
     * Decides dark or light styling for both the window and the toolbar.
     */
    public Dispatcher themeHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.prepareActivity(this);
        themeHelper = new Dispatcher(this, 1);
        if (themeHelper.isDarkTheme()) AppUtils.applyDarkTheme(this);
        else AppUtils.applyLightTheme(this);
        setContentView(R.layout.activity_wallpaper_listing);
        AppUtils.afterContentSet(this);
        final Toolbar toolbar = findViewById(R.id.toolbar);

        if (themeHelper.isDarkTheme()) AppUtils.applyDarkToolbar(this, toolbar);
        else AppUtils.applyLightToolbar(this, toolbar);
        TextView title = findViewById(R.id.title_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // title_toolbar shows the title, so the bar's own one stays off
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            // A missing "title" makes requireNonNull throw, and the catch puts "Wallpapers" in its
            // place; the title is only set when an action bar exists.
            try {
                title.setText(Objects.requireNonNull(getIntent().getStringExtra("title")));
            } catch (Exception err) {
                title.setText("Wallpapers");
            }
        }

        WallpaperListFragment fragment = null;
        FragmentManager mFragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager restores the tagged fragment itself, so reusing it
        // avoids adding a second list on top.
        try {
            final Fragment frag = mFragmentManager.findFragmentByTag("FragmentWallpaper");
            if (frag != null && frag instanceof WallpaperListFragment) {
                fragment = (WallpaperListFragment) frag;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (fragment == null) {
            fragment = new WallpaperListFragment();
            // The fragment receives every intent extra plus "section" set to -1.
            Bundle args = getIntent().getExtras();
            args.putInt("section", -1);
            fragment.setArguments(args);
            FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.container, fragment, "FragmentWallpaper");
            fragmentTransaction.commit();
        }
        FrameLayout banner_ad = findViewById(R.id.frame_banner_Ad);
        loadBannerAd(banner_ad);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
