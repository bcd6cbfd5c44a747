/*
 * Holds one int constant, DEFAULT, set to 0 in the static initializer.
 */
package app.theme;

public final class ReviewConstants {
  public static final int DEFAULT;

  static {
    DEFAULT = 0;
    new ReviewConstants();
  }

  private ReviewConstants() {}
}
