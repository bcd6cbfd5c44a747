/*
 * Immutable value pairing a required PendingIntent with an isNoOp flag, with equality and hashing
 * defined over both.
 */
package app.theme;

import android.app.PendingIntent;

public final class ReviewInfo extends ReviewInfoBase {
  public final PendingIntent pendingIntent;
  public final boolean isNoOp;

  public ReviewInfo(PendingIntent pendingIntent, boolean isNoOp) {
    // Rejects a null intent at construction, so every method can dereference it without a check.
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
        if (this.pendingIntent.equals(other.getPendingIntent()) && this.isNoOp == other.isNoOp()) {
          return true;
        }
      }
      return false;
    }
  }

  @Override
  public final int hashCode() {
    int hash = this.pendingIntent.hashCode();
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false. For an intent hash h
    // with isNoOp false, the result is ((h ^ 1000003) * 1000003) ^ 1237, with int overflow
    // wrapping.
    int noOpHash = 1231;
    if (!this.isNoOp) {
      noOpHash = 1237;
    }
    return ((hash ^ 1000003) * 1000003) ^ noOpHash;
  }

  @Override
  public final String toString() {
    return "ReviewInfo{pendingIntent=" + this.pendingIntent.toString() + ", isNoOp=" + this.isNoOp + "}";
  }
}
