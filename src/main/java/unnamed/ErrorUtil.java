package unnamed;

/**
 * Throws a NullPointerException with the message, for a required value that is missing. Written
 * from its callers.
 */
public final class ErrorUtil {
    private ErrorUtil() {
    }

    public static void nullPointer(String message) {
        throw new NullPointerException(message);
    }
}
