/*
 * Contract for a named logger that can be disabled. It writes messages at several levels,
 * optionally with an exception, throwable, code or attached tags.
 */
package unnamed;

public interface Logger3 {
    void logWarning(String message);

    void logException(String message, Exception e);

    void logDebug(String message);

    void bind(Object first, Object second);

    void setTag(Object tag, String value);

    String getName();

    boolean isEnabled();

    void logWithCode(String message, Integer number, Object bundle);

    void logThrowable(String message, Throwable throwable);
}
