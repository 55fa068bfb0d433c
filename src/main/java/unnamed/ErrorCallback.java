/*
 * Callback receiving an error report with its status, throwable, raw bytes and extras.
 */
package unnamed;

import java.util.Map;

public interface ErrorCallback {
    void reportError(String name, int status, Throwable error, byte[] data, Map extras);
}
