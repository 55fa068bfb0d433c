/*
 * Stateless ConsentState singleton reached through INSTANCE; it declares no members.
 */
package unnamed;

public final class NoOpPolicy implements ConsentState {
   public static final NoOpPolicy INSTANCE = new NoOpPolicy();
}
