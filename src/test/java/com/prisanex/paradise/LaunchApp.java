package com.prisanex.paradise;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the app as Android would, from the launcher intent of the manifest, against the content
 * server on this machine (started here when none runs), then saves a screenshot under
 * target/screenshots and prints the texts that show. Run: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class LaunchApp {
    @Test
    public void start() throws Exception {
        AppRun.serverUp();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        AppRun.idle(Long.getLong("seconds", 6) * 1000);
        File png = AppRun.screenshot(activity, "start");
        System.out.println("Screenshot: " + png.getAbsolutePath());
        for (String text : AppRun.visibleTexts(activity.getWindow().getDecorView())) {
            System.out.println("TEXT: " + text);
        }
    }
}
