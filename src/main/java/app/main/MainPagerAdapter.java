/*
 * Builds the home pager's fragments by position and uses one list fragment class for both
 * wallpaper sections, giving each its section number and an empty filter through arguments. Its
 * positions must line up with MainCallbacks.pageOf and PageChangeListener.titleOf.
 */
package app.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.prisanex.paradise.activities.MainActivity;
import com.prisanex.paradise.fragments.CategoryFragment;
import com.prisanex.paradise.fragments.DoubleWallpaperFragment;
import com.prisanex.paradise.fragments.FeatureFragment;
import com.prisanex.paradise.fragments.WallpaperListFragment;

/**
 * The five pages of the home screen: home feed, categories, live wallpapers (section 1), 4D
 * parallax wallpapers (section 2) and double wallpapers. The pages load when they become visible
 * (setUserVisibleHint), so the adapter keeps that behaviour.
 */
public final class MainPagerAdapter extends FragmentPagerAdapter {
    public static final int PAGE_COUNT = 5;
    public final MainActivity activity;

    public MainPagerAdapter(MainActivity activity, FragmentManager fragmentManager) {
        // FragmentPagerAdapter keeps created fragments in the FragmentManager, so getItem runs
        // only when a position has no fragment yet.
        super(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public final Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new FeatureFragment();
            case 1:
                return new CategoryFragment();
            case 2:
                return wallpaperList(1);
            case 3:
                return wallpaperList(2);
            // The default branch catches position 4 and any other index, so getItem never returns
            // null.
            default:
                return new DoubleWallpaperFragment();
        }
    }

    /**
     * Arguments are set before the fragment is attached, so they are restored when the system
     * recreates it.
     */
    private static WallpaperListFragment wallpaperList(int section) {
        WallpaperListFragment fragment = new WallpaperListFragment();
        Bundle args = new Bundle();
        args.putInt("section", section);
        args.putString("filter", "");
        fragment.setArguments(args);
        return fragment;
    }
}
