package unnamed;

/**
 * Fails a call whose object is not in the state it needs.
 */
public final class StateErrors {
    private StateErrors() {
    }

    public static void raise(String message) {
        throw new IllegalStateException(message);
    }
}
