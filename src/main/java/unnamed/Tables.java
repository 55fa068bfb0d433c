/*
 * Holds process-wide static state: a match counter, a last key time and a fixed integer sequence.
 */
package unnamed;

public final class Tables {
  public static int matchedCount;
  public static long lastKeyTime;
  public static final int[] sequence = { 3, 5, 7, 8 };
}
