/*
 * Hosts FavoriteFragment inside R.id.contentContainer under a themed toolbar titled with the
 * favourites string. The theme is applied before the layout is inflated, and the toolbar is then
 * styled to match it. The up button closes the activity.
 */
package com.prisanex.paradise.activities;

import app.theme.Dispatcher;

import utils.AppUtils;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.prisanex.paradise.R;
import com.prisanex.paradise.fragments.FavoriteFragment;

public class ActivityFavorites extends BaseActivity {

    public Dispatcher settings;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.initActivity(this);
        settings = new Dispatcher(this, 1);
        // The theme must be applied before setContentView so the inflated views pick it up.
        if (settings.isDarkTheme()) {
            AppUtils.applyDarkTheme(this);
        } else {
            AppUtils.applyLightTheme(this);
        }
        setContentView(R.layout.activity_favorites);
        AppUtils.configureWindow(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (settings.isDarkTheme()) {
            AppUtils.styleDarkToolbar(this, toolbar);
        } else {
            AppUtils.styleLightToolbar(this, toolbar);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle(R.string.title_nav_favorite);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        int containerViewId = R.id.contentContainer;
        FavoriteFragment fragment = new FavoriteFragment();
        // The same check FragmentTransaction.replace makes: a zero container id has no view to
        // host the fragment.
        if (containerViewId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        transaction.replace(containerViewId, fragment, null);
        // Keeping the transaction off the back stack means back leaves the activity instead of
        // first removing the fragment and showing an empty container.
        transaction.disallowAddToBackStack();
        transaction.commit();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes the screen directly, without going through onBackPressed.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
