/*
 * Reports milliseconds since boot, deep sleep included, unaffected by wall-clock changes.
 */
package clock;

import android.os.SystemClock;

public final class ElapsedRealtimeClock implements Clock {

  @Override
  public long now() {
    return SystemClock.elapsedRealtime();
  }
}
