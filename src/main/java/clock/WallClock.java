/*
 * Reports epoch milliseconds, which can jump when the system time is changed.
 */
package clock;

public final class WallClock implements Clock {
  @Override
  public long now() {
    return System.currentTimeMillis();
  }
}
