/*
 * Gives the search grid each position's column span by looking up that position's item in
 * activity.wallpapers. Ad rows and the footer take the whole width, and every other result takes
 * one column.
 */
package listeners;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import com.prisanex.paradise.activities.ActivitySearch;
import com.prisanex.paradise.models.Wallpaper;

/** The load-more footer ("-99") and native ad rows of the search results span the whole row. */
public final class SpanLookupListener extends GridLayoutManager.SpanSizeLookup {
    public final ActivitySearch activity;

    public SpanLookupListener(ActivitySearch activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        Wallpaper wallpaper = (Wallpaper) activity.wallpapers.get(position);
        // TextUtils.isEmpty also covers a null id, so equalsIgnoreCase is never called on null.
        if (wallpaper.isNative() || (!TextUtils.isEmpty(wallpaper.getImg_id()) && wallpaper.getImg_id().equalsIgnoreCase("-99"))) {
            // The full width is the column count from preferences: with 3 columns, an ad row or
            // the footer returns 3, while a wallpaper returns 1.
            return activity.prefsHelper.getWallpaperColumns();
        }
        return 1;
    }
}
