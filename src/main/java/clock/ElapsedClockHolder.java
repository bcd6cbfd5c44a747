/*
 * Holds one shared supplier that creates a new elapsed-realtime clock on every get.
 */
package clock;

public final class ElapsedClockHolder {

  public static final ElapsedClockSupplier ELAPSED_CLOCK_SUPPLIER = new ElapsedClockSupplier();

  private ElapsedClockHolder() {}
}
