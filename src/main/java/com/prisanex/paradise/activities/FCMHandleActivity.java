package com.prisanex.paradise.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Target of a push notification: opens MainActivity (over the running one, if any) with the
 * extras the notification carried, then closes.
 */
public class FCMHandleActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, MainActivity.class);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
