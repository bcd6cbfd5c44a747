/*
 * Each listener object serves one role, chosen by its kind. A suggestion click puts the query in
 * the field with the cursor at its end, hides the keyboard and runs search(1). A result click goes
 * through openDetail, which picks the target screen from the wallpaper's fields. It then starts
 * that screen through showInterstitialThenStart, passing the wallpaper, the clicked position and a
 * bundle. Calling the method that does not belong to the object's kind throws.
 */
package listeners;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.prisanex.paradise.activities.ActivityLiveWallpaperDetail;
import com.prisanex.paradise.activities.ActivitySearch;
import com.prisanex.paradise.activities.ActivityWallpaperDetail;
import com.prisanex.paradise.activities.MyApplication;
import com.prisanex.paradise.activities.ParallaxActivity;
import com.prisanex.paradise.adapters.OnWallpaperClickListener;
import com.prisanex.paradise.adapters.SuggestionAdapter;
import com.prisanex.paradise.models.Wallpaper;

import java.util.ArrayList;

/**
 * Clicks of ActivitySearch: kind 0 a recent search (searches it again), kinds 1 and 2 a result of
 * the list adapter set in onCreate or in updateResults (opens its detail screen).
 */
public final class SearchClickListener implements SuggestionAdapter.OnSuggestionClickListener, OnWallpaperClickListener {
    public final ActivitySearch activity;
    public final int kind;

    public SearchClickListener(ActivitySearch activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSuggestionClick(String query, int position) {
        switch (kind) {
            case 0:
                activity.etSearch.setText(query);
                // Placing the selection at query.length() leaves the cursor after the inserted
                // text rather than at its start.
                activity.etSearch.setSelection(query.length());
                activity.hideKeyboard();
                activity.search(1);
                return;
            default:
                // Only kind 0 takes suggestion clicks.
                throw new IllegalStateException("kind " + kind + " is not a suggestion click");
        }
    }

    @Override
    public void onItemClick(Wallpaper wallpaper, int position) {
        switch (kind) {
            case 1:
            case 2:
                openDetail(wallpaper, position);
                return;
            default:
                throw new IllegalStateException("kind " + kind + " is not a result click");
        }
    }

    /**
     * 4D and live results open their own screens; a still one opens the detail screen, which
     * swipes through the still results (ad rows and the footer left out).
     */
    private void openDetail(Wallpaper wallpaper, int position) {
        // Ad rows and the "-99" load-more footer open nothing.
        if (wallpaper.isNative() || "-99".equalsIgnoreCase(wallpaper.getImg_id())) return;
        Intent intent;
        // The bundle goes into every intent. For the 4D and live screens it stays empty.
        Bundle bundle = new Bundle();
        // The movements string is checked first, so a wallpaper that has both movements and a
        // vid_path opens ParallaxActivity.
        if (!TextUtils.isEmpty(wallpaper.getMovementsString())) {
            intent = new Intent(activity, ParallaxActivity.class);
        } else if (!TextUtils.isEmpty(wallpaper.vid_path)) {
            intent = new Intent(activity, ActivityLiveWallpaperDetail.class);
        } else {
            // The still list is rebuilt from activity.wallpapers on each click, using the same
            // tests as the branches above, so it holds only items that would reach this branch.
            ArrayList<Wallpaper> stills = new ArrayList<>();
            for (Object item : activity.wallpapers) {
                Wallpaper w = (Wallpaper) item;
                if (!w.isNative() && !"-99".equalsIgnoreCase(w.getImg_id())
                        && TextUtils.isEmpty(w.vid_path) && TextUtils.isEmpty(w.getMovementsString())) {
                    stills.add(w);
                }
            }
            intent = new Intent(activity, ActivityWallpaperDetail.class);
            bundle.putSerializable("key.ARRAY_LIST", stills);
        }
        // POSITION_ID is the position as the adapter reported it.
        intent.putExtra("POSITION_ID", position);
        intent.putExtra("key.BUNDLE", bundle);
        intent.putExtra("key.EXTRA_OBJC", wallpaper);
        MyApplication.instance.showInterstitialThenStart(activity, intent);
    }
}
