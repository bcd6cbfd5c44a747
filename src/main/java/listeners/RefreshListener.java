package listeners;

import android.content.Intent;
import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prisanex.paradise.activities.DownloadsLoaderThread;
import com.prisanex.paradise.activities.ActivityMyDownloads;
import com.prisanex.paradise.activities.ActivityWallpaperDetail;
import com.prisanex.paradise.activities.MyApplication;
import com.prisanex.paradise.adapters.OnWallpaperClickListener;
import com.prisanex.paradise.models.Wallpaper;

import java.util.ArrayList;

/**
 * My downloads: pull to refresh lists the download folder again, and a click opens the saved file
 * in the detail screen.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener, OnWallpaperClickListener {

    public final ActivityMyDownloads activity;

    public RefreshListener(ActivityMyDownloads activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        new DownloadsLoaderThread(activity, 3).start();
    }

    @Override
    public void onItemClick(Wallpaper wallpaper, int position) {
        // Every saved file has the id "-100" and the detail screen looks the opened item up by id,
        // so it gets a list holding only this file.
        ArrayList<Wallpaper> list = new ArrayList<>();
        list.add(wallpaper);
        Bundle bundle = new Bundle();
        bundle.putSerializable("key.ARRAY_LIST", list);
        Intent intent = new Intent(activity, ActivityWallpaperDetail.class);
        intent.putExtra("POSITION_ID", 0);
        intent.putExtra("key.BUNDLE", bundle);
        intent.putExtra("key.EXTRA_OBJC", wallpaper);
        MyApplication.instance.showInterstitialThenStart(activity, intent);
    }
}
