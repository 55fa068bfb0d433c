/*
 * Carries no fields, so any instance equals any other and all instances share one fixed hash code.
 * toString reports fixed settings text.
 */
package unnamed;

/** Options for logging in the ML Kit SDK. */
public final class MlKitLoggingOptions {

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MlKitLoggingOptions) {
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return -228219804;
  }

  @Override
  public final String toString() {
    return "MLKitLoggingOptions{libraryName=common, enableFirelog=true, firelogEventType=1}";
  }
}
