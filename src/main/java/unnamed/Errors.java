/*
 * Turns an invalid state into an IllegalStateException carrying the caller's message.
 */
package unnamed;

/** Throws for states the callers treat as unreachable or invalid; each method ends in a throw. */
public final class Errors {
    private Errors() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
