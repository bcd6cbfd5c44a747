package com.prisanex.paradise.activities;

import android.view.WindowManager;

/**
 * Base of the full-screen detail screens that download a wallpaper before showing it (live
 * video, 4D parallax). When the download starts the screen is kept on, and the banner loads
 * into frame_banner_Ad (when the layout has one) while the user waits.
 */
public class BaseDetailActivity extends BaseActivity {

    public void onDownloadStarted() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        finishSetup();
    }

    public void beforeDownload() {
        onDownloadStarted();
    }
}
