/*
 * Holds one shared supplier that produces a new WallClock on each get.
 */
package clock;

public final class WallClockHolder {

  public static final WallClockSupplier WALL_CLOCK_SUPPLIER = new WallClockSupplier();
  private WallClockHolder() {}
}
