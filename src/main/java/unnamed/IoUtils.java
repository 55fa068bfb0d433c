/*
 * Two close helpers that accept null and swallow only IOException; runtime exceptions from close
 * still propagate to the caller.
 */
package unnamed;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes streams whose close failure must not stop the caller: logged with the given message, or
 * dropped.
 */
public final class IoUtils {
    private IoUtils() {
    }

    public static void closeOrLog(Closeable closeable, String message) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // Logs at error level under the IoUtils tag with the stack trace, then returns
                // normally.
                Log.e("IoUtils", message, e);
            }
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
