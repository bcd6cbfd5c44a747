/*
 * Opens MainActivity with the package's launch intent and checks the home screen: toolbar title,
 * drawer, five navigation items and five pager pages. Selection then moves each way, from the
 * bottom navigation to the pager and from the pager back to the navigation. Finally the toolbar's
 * search item must start ActivitySearch in category mode. The content server runs for the whole
 * class, started once before the test and stopped after it.
 */
package com.prisanex.paradise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prisanex.paradise.activities.ActivitySearch;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Job 1: the launcher intent opens the home screen; tabs and pager keep in step; search opens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void serverUp() throws Exception {
        AppRun.serverUp();
    }

    @AfterClass
    public static void serverDown() {
        AppRun.serverDown();
    }

    @Test
    public void launcherOpensHomeAndTabsMovePager() {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager returns null here if the manifest declares no launcher activity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(launch);
        // Robolectric builds MainActivity itself; the launch intent is only handed to it as its
        // starting intent.
        Activity activity = Robolectric.buildActivity(com.prisanex.paradise.activities.MainActivity.class, launch).setup().get();
        AppRun.idle(500);

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(toolbar);
        assertEquals(context.getString(R.string.title_nav_home), toolbar.getTitle().toString());
        assertNotNull((DrawerLayout) activity.findViewById(R.id.drawer_layout));
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        assertEquals(5, navigation.getMenu().size());
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(0, pager.getCurrentItem());
        // Five pages match the five navigation items, one for each.
        assertEquals(5, pager.getAdapter().getCount());

        navigation.setSelectedItemId(R.id.navigation_live_wallpaper);
        AppRun.idle(200);
        // Selecting the live wallpaper item moves the pager to page 2.
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        AppRun.idle(200);
        // Paging to 1 selects the category item, so the link works in both directions.
        assertEquals(R.id.navigation_category, navigation.getSelectedItemId());

        ShadowActivity shadow = shadowOf(activity);
        shadow.clickMenuItem(R.id.menu_search);
        // The shadow records the started intent instead of launching ActivitySearch.
        Intent search = shadow.getNextStartedActivity();
        assertEquals(ActivitySearch.class.getName(), search.getComponent().getClassName());
        assertEquals("category", search.getStringExtra("key.EXTRA_OBJC"));
    }
}
