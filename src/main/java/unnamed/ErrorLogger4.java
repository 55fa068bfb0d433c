package unnamed;

/**
 * Logs a caught exception, or a value, after the message of the place that logs it.
 */
public final class ErrorLogger4 {
    private ErrorLogger4() {
    }

    public static void log(String message, Exception exception) {
        Logger2.logError(message + exception);
    }

    public static void logValue(String prefix, String value) {
        Logger2.log(prefix + value);
    }
}
