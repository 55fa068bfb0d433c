/*
 * Fixed table of cached and synced flag pairs, exposed as shared constants.
 */
package unnamed;

public final class FlagSet {
  public final boolean cached;
  public final boolean synced;
  
  public static final FlagSet DEFAULT = new FlagSet(0, true, false);
  
  public static final FlagSet NONE = new FlagSet(2, false, false);
  
  public static final FlagSet LEGACY = new FlagSet(3, true, false);
  
  public static final FlagSet FALLBACK = new FlagSet(4, true, false);
  
  /**
   * Five entries; the second is built inline and is the only one with synced set.
   */
  public static final FlagSet[] VALUES = new FlagSet[] {
      DEFAULT, new FlagSet(1, true, true), NONE, LEGACY, FALLBACK
  };
  
  public FlagSet(int index, boolean cached, boolean synced) {
    this.cached = cached;
    this.synced = synced;
  }
}
