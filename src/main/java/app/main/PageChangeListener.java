/*
 * On each page selection, unchecks the previously checked bottom menu item, checks the item at the
 * new position, remembers it in activity.menuItem, and sets the toolbar title from titleOf. The
 * scroll callbacks are left empty.
 */
package app.main;

import android.view.Menu;
import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import com.prisanex.paradise.R;
import com.prisanex.paradise.activities.MainActivity;

/**
 * Keeps the bottom tab and the toolbar title in step with the page shown, however the page was
 * reached (swipe, tab, back press or drawer).
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final MainActivity activity;

    public PageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    /** The toolbar title of each page, in the pager's order. */
    public static int titleOf(int position) {
        switch (position) {
            case 0:
                return R.string.title_nav_home;
            case 1:
                return R.string.title_nav_category;
            case 2:
                return R.string.title_nav_live_title;
            case 3:
                return R.string.title_nav_parallax_title;
            default:
                return R.string.title_nav_double;
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        if (activity.bottomNavigation == null) {
            return;
        }
        Menu menu = activity.bottomNavigation.getMenu();
        // A position with no matching menu item, such as 5 on a five-item menu, leaves the tab and
        // title unchanged.
        if (position >= menu.size()) {
            return;
        }
        if (activity.menuItem != null) {
            activity.menuItem.setChecked(false);
        } else {
            menu.getItem(0).setChecked(false);
        }
        MenuItem item = menu.getItem(position);
        item.setChecked(true);
        // Stored so the next selection knows which item to uncheck.
        activity.menuItem = item;
        // getSupportActionBar may return null, so the title is set only when an action bar exists.
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle(activity.getString(titleOf(position)));
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
