package app.theme;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.service.ServiceConnector;
import app.service.ServiceLogger;

/**
 * Asks the Play Store's in-app review service for a review flow. connector is null when the Play Store app is
 * missing or disabled; callers then fail the request at once.
 */
public final class ReviewClient {
    public static final ServiceLogger logger = new ServiceLogger("ReviewService");
    public static final String PLAY_STORE = "com.android.vending";
    public static final String SERVICE_DESCRIPTOR = "com.google.android.play.core.inappreview.protocol.IInAppReviewService";
    public static final int REQUEST_IN_APP_REVIEW = 2;

    public final String packageName;
    public final ServiceConnector connector;

    public ReviewClient(Context context) {
        this.packageName = context.getPackageName();
        this.connector = isPlayStoreAvailable(context)
                ? new ServiceConnector(context, logger, "AppReviewService",
                        new Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE").setPackage(PLAY_STORE))
                : null;
    }

    private static boolean isPlayStoreAvailable(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(PLAY_STORE, 0);
            return info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Runs on the connector's thread once the service is bound; the answer arrives on a ReviewCallback.
     */
    public void requestReview(TaskCompletionSource source) {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(SERVICE_DESCRIPTOR);
            data.writeString(packageName);
            data.writeInt(1);
            new Bundle().writeToParcel(data, 0);
            data.writeStrongBinder(new ReviewCallback(source));
            connector.service.transact(REQUEST_IN_APP_REVIEW, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            logger.error(e, "error requesting in-app review for %s", packageName);
            source.trySetException(new RuntimeException(e));
        } finally {
            data.recycle();
        }
    }
}
