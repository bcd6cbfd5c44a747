/*
 * Lists the saved favorites from the local table tbl_favorite in a staggered grid whose column
 * count comes from the theme settings. onCreateView builds the views, the database helper and the
 * adapter, and then loads once; onResume loads again, so the list follows the table's current
 * rows. Each load replaces the adapter's list, shows or hides the empty view, asks the host
 * ActivityFavorites to load a banner when rows exist, and gives the adapter a new
 * FavoritesChangeListener bound to that list. onDestroyView clears the adapter's references and
 * the fragment's fields.
 */
package com.prisanex.paradise.fragments;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import database.FavoriteDatabase;
import app.theme.Dispatcher;
import utils.FavoritesChangeListener;

import com.prisanex.paradise.R;
import com.prisanex.paradise.activities.ActivityFavorites;
import com.prisanex.paradise.adapters.WallpaperAdapter;
import com.prisanex.paradise.models.Wallpaper;

import java.util.ArrayList;

public class FavoriteFragment extends Fragment {

    public View rootView, emptyView;
    public FavoriteDatabase database;
    /**
     * The adapter starts with this list, but loadFavorites replaces adapter.items with a new list
     * each time, so this field stays at its first, empty list.
     */
    public final ArrayList<Wallpaper> items = new ArrayList<>();
    public WallpaperAdapter adapter;
    public Dispatcher prefs;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_favorite, container, false);
        emptyView = rootView.findViewById(R.id.lyt_not_found);

        // The database and prefs are created for each view and set to null in onDestroyView, so
        // loadFavorites needs a live view.
        database = new FavoriteDatabase(getActivity());
        prefs = new Dispatcher(getActivity(), 1);

        RelativeLayout relativeLayout = rootView.findViewById(R.id.parent_view);

        if (prefs.isDarkTheme()) {
            relativeLayout.setBackgroundColor(getResources().getColor(R.color.colorBackgroundDark));
        } else {
            relativeLayout.setBackgroundColor(getResources().getColor(R.color.colorBackgroundLight));
        }

        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        // The column count comes from the saved settings and is unboxed with intValue.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(prefs.getWallpaperColumns().intValue(), StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // The adapter starts out empty; its rows come from loadFavorites.
        adapter = new WallpaperAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);

        // On first display onResume follows right after, so the table is read twice.
        loadFavorites();

        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The adapter's context, callback and listener are cleared so it keeps no reference to
        // this fragment or its activity after the view is gone.
        rootView = null;

        if (adapter != null) {
            adapter.context = null;
            adapter.callback = null;
            adapter.listener = null;
        }
        adapter = null;

        prefs = null;
        database = null;
        emptyView = null;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The list is re-read from the table every time onResume runs, so it matches the table's current
        // rows.
        loadFavorites();
    }

    public final void loadFavorites() {
        // all favorites, newest first
        Cursor cursor = database.db.rawQuery("SELECT * FROM tbl_favorite ORDER BY id DESC", null);
        // This local list hides the field, so every call builds a new list and hands it to the
        // adapter.
        ArrayList<Wallpaper> items = new ArrayList<>();
        // On an empty table moveToFirst returns false, the list stays empty and the empty view is
        // shown.
        if (cursor.moveToFirst()) {
            do {
                Wallpaper wallpaper = new Wallpaper();
                // Each value is looked up by column name, so the table must contain every column
                // read here.
                wallpaper.img_id = cursor.getString(cursor.getColumnIndex("image_id"));
                wallpaper.image_name = cursor.getString(cursor.getColumnIndex("image_name"));
                wallpaper.img_path = cursor.getString(cursor.getColumnIndex("image_upload"));
                wallpaper.image_url = cursor.getString(cursor.getColumnIndex("image_url"));
                wallpaper.vid_path = cursor.getString(cursor.getColumnIndex("vid_url"));
                wallpaper.type = cursor.getString(cursor.getColumnIndex("type"));
                wallpaper.resolution = cursor.getString(cursor.getColumnIndex("resolution"));
                wallpaper.size = cursor.getString(cursor.getColumnIndex("size"));
                wallpaper.mime = cursor.getString(cursor.getColumnIndex("mime"));
                wallpaper.views = cursor.getInt(cursor.getColumnIndex("views"));
                wallpaper.downloads = cursor.getInt(cursor.getColumnIndex("downloads"));
                wallpaper.featured = cursor.getString(cursor.getColumnIndex("featured"));
                wallpaper.img_tags = cursor.getString(cursor.getColumnIndex("tags"));
                wallpaper.category_id = cursor.getString(cursor.getColumnIndex("category_id"));
                wallpaper.category_name = cursor.getString(cursor.getColumnIndex("category_name"));
                wallpaper.last_update = cursor.getString(cursor.getColumnIndex("last_update"));
                // These last three fields are set through setters, not by direct assignment.
                wallpaper.setFolder_name(cursor.getString(cursor.getColumnIndex("folder_name")));
                wallpaper.setSpeed_division(cursor.getString(cursor.getColumnIndex("speed_division")));
                wallpaper.setMovements(cursor.getString(cursor.getColumnIndex("movements")));
                items.add(wallpaper);
            } while (cursor.moveToNext());
        }
        // The cursor is closed once all rows are copied and before the adapter is updated.
        cursor.close();

        adapter.items = items;
        // Because the whole list is replaced, the whole grid is redrawn.
        adapter.notifyDataSetChanged();

        if (items.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            // The non-empty path casts getActivity() to ActivityFavorites, so this fragment must be hosted
            // there. The banner loads only when at least one favorite exists.
            ActivityFavorites activity = (ActivityFavorites) getActivity();
            FrameLayout layout = activity.findViewById(R.id.frame_banner_Ad);
            activity.loadBannerAd(layout);
            emptyView.setVisibility(View.GONE);
        }

        // The listener gets the same list the adapter shows and replaces the listener from any
        // earlier load.
        adapter.callback = new FavoritesChangeListener(this, 12, items);
    }
}
