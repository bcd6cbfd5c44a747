package utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.prisanex.paradise.activities.ActivityLiveWallpaperDetail;
import com.prisanex.paradise.activities.ActivityWallpaperDetail;
import com.prisanex.paradise.activities.MyApplication;
import com.prisanex.paradise.activities.ParallaxActivity;
import com.prisanex.paradise.adapters.OnWallpaperClickListener;
import com.prisanex.paradise.fragments.FavoriteFragment;
import com.prisanex.paradise.models.Wallpaper;

import java.util.ArrayList;
import java.util.List;

import app.theme.ReviewInfo;

/**
 * Kind 12: a click in the favourites list (owner FavoriteFragment, data the list shown) opens
 * the wallpaper's detail screen; the list is read again when the screen comes back.
 * Kind 23: completion of the in-app review request (owner the activity): a review info that
 * is not a no-op launches the review flow.
 */
public final class FavoritesChangeListener implements OnWallpaperClickListener, OnCompleteListener {

    public final Object owner;
    public final int kind;
    public final Object data;

    public FavoritesChangeListener(Object owner, int kind, Object data) {
        this.owner = owner;
        this.kind = kind;
        this.data = data;
    }

    @Override
    public void onItemClick(Wallpaper wallpaper, int position) {
        if (kind != 12) {
            throw new IllegalStateException("kind " + kind + " is no item listener");
        }
        FavoriteFragment fragment = (FavoriteFragment) owner;
        Activity activity = fragment.getActivity();
        Intent intent;
        Bundle bundle = new Bundle();
        // Same choice as the other lists: parallax by movements, live by video, else static.
        if (!TextUtils.isEmpty(wallpaper.getMovementsString())) {
            intent = new Intent(activity, ParallaxActivity.class);
        } else if (!TextUtils.isEmpty(wallpaper.vid_path)) {
            intent = new Intent(activity, ActivityLiveWallpaperDetail.class);
        } else {
            intent = new Intent(activity, ActivityWallpaperDetail.class);
            ArrayList<Wallpaper> list = new ArrayList<>();
            for (Object item : (List) data) {
                Wallpaper w = (Wallpaper) item;
                if (TextUtils.isEmpty(w.getMovementsString()) && TextUtils.isEmpty(w.vid_path)) {
                    list.add(w);
                }
            }
            bundle.putSerializable("key.ARRAY_LIST", list);
        }
        intent.putExtra("POSITION_ID", position);
        intent.putExtra("key.BUNDLE", bundle);
        intent.putExtra("key.EXTRA_OBJC", wallpaper);
        MyApplication.instance.showInterstitialThenStart(activity, intent);
    }

    @Override
    public void onComplete(Task task) {
        if (kind != 23) {
            throw new IllegalStateException("kind " + kind + " is no completion listener");
        }
        if (!task.isSuccessful() || !(task.getResult() instanceof ReviewInfo)) {
            return;
        }
        ReviewInfo info = (ReviewInfo) task.getResult();
        if (info.isNoOp()) {
            return;
        }
        Activity activity = (Activity) owner;
        try {
            activity.startIntentSender(info.getPendingIntent().getIntentSender(), null, 0, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
