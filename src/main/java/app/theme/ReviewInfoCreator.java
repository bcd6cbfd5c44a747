package app.theme;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ReviewInfoCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel paramParcel) {
      // Fields are read in write order: the pending intent first, then isNoOp as an int where
      // nonzero means true.
      PendingIntent readParcelable = (PendingIntent)paramParcel.readParcelable(ReviewInfoBase.class.getClassLoader());
      final boolean bl = paramParcel.readInt() != 0;
      return new ReviewInfo(readParcelable, bl);
    }


  @Override
  public final Object[] newArray(int n) {
    return new ReviewInfoBase[n];
  }
}
