package unnamed;

/**
 * Logs a caught exception under the message of the place that caught it.
 */
public final class ErrorLogger4 {
    private ErrorLogger4() {
    }

    public static void log(String message, Exception exception) {
        Logger2.logError(message + exception);
    }
}
