/*
 * Static helpers that end a failed check in one call. Every member except logError always throws,
 * so none of them returns normally. Most throw NullPointerException with the message as given,
 * reportLayoutError throws IllegalStateException, and the File overload wraps an IOException in an
 * UncheckedIOException.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Throw helpers: the binding classes call them for a required view missing from a layout or a
 * null root or parent; a few other classes for a null argument, a bad layout or a failed delete.
 */
public final class BindingErrors {
    private static final String TAG = "BindingErrors";

    /**
     * No instances are made; every member is static.
     */
    private BindingErrors() {
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void report(String message) {
        throw new NullPointerException(message);
    }

    public static void reportMissing(String message) {
        throw new NullPointerException(message);
    }

    public static void reportMissingView(String message) {
        throw new NullPointerException(message);
    }

    public static void missingView(String message) {
        throw new NullPointerException(message);
    }

    public static void missingRequiredView(String message) {
        throw new NullPointerException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }

    public static void reportLayoutError(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(File file, String message) {
        // The file is appended to the message with no separator; e.g. the message "delete failed:
        // " and the file /data/x give "delete failed: /data/x".
        throw new UncheckedIOException(new IOException(message + file));
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }
}
