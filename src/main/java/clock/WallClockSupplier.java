/*
 * Creates a new WallClock on every get call instead of reusing one.
 */
package clock;

import provider.Provider;

public final class WallClockSupplier implements Provider {
  @Override
  public Object get() {
    return new WallClock();
  }
}
