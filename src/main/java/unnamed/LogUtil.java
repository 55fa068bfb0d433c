/*
 * Static helpers that write to Android's log: most use a single fixed tag, and one takes the
 * caller's tag. It also answers a FIPS check by combining `FipsChecker.isAvailable()` with a
 * reflective query to Conscrypt.
 */
package unnamed;

import android.util.Log;

import java.util.logging.Level;

public abstract class LogUtil {
    public static void logError(String str) {
        Log.e("PelreVio", str);
    }

    public static void logError(String str, Throwable throwable) {
        Log.e("PelreVio", str, throwable);
    }

    public static void logInfo(String str) {
        Log.i("PelreVio", str);
    }

    public static void logDebug(String str) {
        Log.d("PelreVio", str);
    }

    /** Logs message + value under the caller's tag. */
    public static void logDebugInt(int value, String message, String tag) {
        Log.d(tag, message + value);
    }

    public static void logWarning(String str) {
        Log.w("PelreVio", str);
    }

    /**
     * With 1 this returns the inverse of `FipsChecker.isAvailable()`. Any other value also returns
     * true when the checker reports unavailable. Otherwise the result is whatever Conscrypt
     * reports for a FIPS BoringSSL build.
     */
    public static boolean isFipsAvailable(int intValue) {
        switch (intValue) {
            default:
                if (!FipsChecker.isAvailable()) {
                    return true;
                }
                Boolean usesFipsBuild;
                // Conscrypt is reached by reflection, so this compiles and runs without it on the
                // classpath.
                try {
                    usesFipsBuild = (Boolean) Class.forName("org.conscrypt.Conscrypt")
                            .getMethod("isBoringSslFIPSBuild")
                            .invoke(null);
                } catch (Exception e) {
                    // A missing class or method, or a failed invoke, is logged at INFO and counted
                    // as a non-FIPS build, so the call returns false instead of throwing.
                    FipsChecker.logger.logp(
                            Level.INFO,
                            "com.google.crypto.tink.config.internal.TinkFipsUtil",
                            "checkConscryptIsAvailableAndUsesFipsBoringSsl",
                            "Conscrypt is not available or does not support checking for FIPS build.");
                    usesFipsBuild = Boolean.FALSE;
                }
                if (!usesFipsBuild) {
                    return false;
                }
                return true;
            case 1:
                return !FipsChecker.isAvailable();
        }
    }
}
