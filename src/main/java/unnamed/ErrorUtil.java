/*
 * Holds two helpers that never return normally: one throws for a missing value, the other wraps a
 * checked failure.
 */
package unnamed;

/**
 * Throws for its callers: a NullPointerException with the message for a required value that is
 * missing; a RuntimeException wrapping a checked failure that the caller cannot declare (a
 * playback message delivered on another thread). Written from its callers.
 */
public final class ErrorUtil {
    private ErrorUtil() {
    }

    public static void nullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void rethrow(Throwable cause) {
        // The original throwable becomes the cause, so its type and stack trace stay reachable
        // through getCause.
        throw new RuntimeException(cause);
    }
}
