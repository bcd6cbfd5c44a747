package app.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.prisanex.paradise.activities.MainActivity;

/**
 * "Update" of the update prompt: opens the remote update_redirect_link (the app's store page when
 * the link is empty). A forced update also closes the home screen, as the app may not be used
 * until it is updated.
 */
public final class UpdateClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final String redirectUrl;
    public final boolean forceUpdate;

    public UpdateClickListener(MainActivity activity, String redirectUrl, boolean forceUpdate) {
        this.activity = activity;
        this.redirectUrl = redirectUrl;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String url = redirectUrl;
        if (TextUtils.isEmpty(url)) {
            url = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        }
        try {
            MainActivity.startActivitySafely(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (forceUpdate) {
            activity.finish();
        }
    }
}
