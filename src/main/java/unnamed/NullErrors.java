package unnamed;

/**
 * Fails a call that met null where a value is required.
 */
public final class NullErrors {
    private NullErrors() {
    }

    public static void raise(String message) {
        throw new NullPointerException(message);
    }
}
