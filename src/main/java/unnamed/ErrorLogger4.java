/*
 * Builds log lines by appending a throwable or a value to a message, then hands them to Logger2.
 */
package unnamed;

/**
 * Logs a caught exception, or a value, after the message of the place that logs it.
 */
public final class ErrorLogger4 {
    private ErrorLogger4() {
    }

    public static void logError(String message, Throwable throwable) {
        // The throwable is concatenated as its toString, so only its class and message are logged,
        // not its stack trace.
        Logger2.logError(message + throwable);
    }

    public static void logValue(String prefix, String value) {
        Logger2.log(prefix + value);
    }

    /**
     * A page-dialog status as the logs show it.
     */
    public static String stateName(int status) {
        // Returns the status as a plain decimal number.
        return String.valueOf(status);
    }
}
