/*
 * Stateless ConsentState implementation exposed through one shared instance.
 */
package unnamed;

public final class DefaultInstance implements ConsentState {

  /** Shared instance. */
  public static final DefaultInstance INSTANCE = new DefaultInstance();
}
