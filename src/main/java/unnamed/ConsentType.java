package unnamed;

/** Represents a consent related types. */
public enum ConsentType {
  /**
   * Ordinals follow declaration order, so reordering these changes the ordinal() values.
   */
  CONSENT,
  LEGITIMATE_INTEREST,
  FLEXIBLE_CONSENT,
  FLEXIBLE_LEGITIMATE_INTEREST
}
