/*
 * Pairs a fixed index and enabled flag with a count that stays mutable.
 */
package unnamed;

public final class ProgressState {
  public final int index;
  public final boolean enabled;
  public int count;

  public ProgressState(int index, boolean enabled, int count) {
    this.index = index;
    this.count = count;
    this.enabled = enabled;
  }
}
