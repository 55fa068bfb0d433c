/*
 * Logger contract; withCause and withContext each return an ErrorLogger3, so calls can be chained.
 */
package unnamed;

public interface ErrorLogger3 {
    void log(String message, Object[] args);

    ErrorLogger3 withCause(Throwable cause);

    ErrorLogger3 withContext();
}
