package app.theme;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the Play Store returns for an in-app review request: the intent that shows the review flow, and whether
 * the flow will show nothing (isNoOp).
 */
public abstract class ReviewInfoBase implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ReviewInfoCreator();

    public abstract PendingIntent getPendingIntent();

    public abstract boolean isNoOp();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order ReviewInfoCreator reads back.
        parcel.writeParcelable(getPendingIntent(), flags);
        parcel.writeInt(isNoOp() ? 1 : 0);
    }
}
