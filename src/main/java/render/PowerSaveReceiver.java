package render;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.prisanex.paradise.activities.ParallaxActivity;
import com.prisanex.paradise.services.parallax.FourDWallpaperService;

/**
 * Battery saver switched on or off (POWER_SAVE_MODE_CHANGED), for a parallax view with the
 * "power_saver" option on: while it is on the tilt sensors stay off and the layers rest centred.
 * Kind 0: a FourDWallpaperService engine. Kind 1: ParallaxActivity.
 */
public final class PowerSaveReceiver extends BroadcastReceiver {

    public final Object owner;
    public final PowerManager powerManager;
    public final int kind;

    public PowerSaveReceiver(Object owner, PowerManager powerManager, int kind) {
        this.owner = owner;
        this.powerManager = powerManager;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean saving = powerManager.isPowerSaveMode();
        switch (kind) {
            case 0:
                ((FourDWallpaperService.ParallaxEngine) owner).onPowerSaveChanged(saving);
                return;
            case 1: {
                ParallaxActivity activity = (ParallaxActivity) owner;
                activity.powerSaveMode = saving;
                // A paused screen has its sensors off already; onResume decides then.
                if (!activity.resumed || activity.sensorController == null) {
                    return;
                }
                if (saving) {
                    activity.sensorController.unregister();
                    activity.wallpaperRenderer.applyOrientation(0f, 0f);
                } else {
                    activity.sensorController.register();
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown PowerSaveReceiver kind " + kind);
        }
    }
}
