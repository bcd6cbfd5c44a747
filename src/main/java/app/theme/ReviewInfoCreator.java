/*
 * Rebuilds ReviewInfo from a Parcel by reading the PendingIntent first, then an int where any
 * nonzero value means true.
 */
package app.theme;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ReviewInfoCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
      // The read order must match the write order. A null intent makes the ReviewInfo constructor
      // throw NullPointerException.
      PendingIntent pendingIntent = parcel.readParcelable(ReviewInfoBase.class.getClassLoader());
      final boolean isNoOp = parcel.readInt() != 0;
      return new ReviewInfo(pendingIntent, isNoOp);
    }


  @Override
  public final Object[] newArray(int size) {
    return new ReviewInfoBase[size];
  }
}
