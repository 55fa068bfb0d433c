/*
 * Stateless ConsentState singleton, shared through INSTANCE, with no members of its own.
 */
package unnamed;

public final class DefaultPolicy implements ConsentState {
   public static final DefaultPolicy INSTANCE = new DefaultPolicy();
}
