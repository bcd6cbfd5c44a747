package app.theme;

import android.app.PendingIntent;

public final class ReviewInfo extends ReviewInfoBase {
  public final PendingIntent pendingIntent;
  public final boolean isNoOp;

  public ReviewInfo(PendingIntent pendingIntent, boolean isNoOp) {
    // Null is rejected here because equals, hashCode and toString dereference it without checks.
    if (pendingIntent == null) {
      throw new NullPointerException("Null pendingIntent");
    } else {
      this.pendingIntent = pendingIntent;
      this.isNoOp = isNoOp;
    }
  }

  @Override
  public final PendingIntent getPendingIntent() {
    return this.pendingIntent;
  }

  @Override
  public final boolean isNoOp() {
    return this.isNoOp;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    } else {
      // Matches any ReviewInfoBase through its getters, not only this class.
      if (o instanceof ReviewInfoBase) {
        ReviewInfoBase other = (ReviewInfoBase)o;
        PendingIntent pendingIntent = this.pendingIntent;
        PendingIntent pendingIntent2 = other.getPendingIntent();
        if (pendingIntent.equals(pendingIntent2) && this.isNoOp == other.isNoOp()) {
          return true;
        }
      }
      return false;
    }
  }

  @Override
  public final int hashCode() {
    int k = this.pendingIntent.hashCode();
    boolean bool = this.isNoOp;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    int m = 1231;
    if (bool != true) {
      m = 1237;
    }
    return k = ((k ^ 1000003) * 1000003) ^ m;
  }

  @Override
  public final String toString() {
    String pendingIntent = this.pendingIntent.toString();
    boolean bool = this.isNoOp;
    return "ReviewInfo{pendingIntent=" + pendingIntent + ", isNoOp=" + bool + "}";
  }
}
