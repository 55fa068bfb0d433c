package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.logging.Level;

import kotlinx.serialization.MissingFieldException;

public abstract class LogUtil {
    public static void logError(String str) {
        Log.e("PelreVio", str);
    }

    public static void logInfo(String str) {
        Log.i("PelreVio", str);
    }

    public static void logDebug(String str) {
        Log.d("PelreVio", str);
    }

    public static void logWarning(String str) {
        Log.w("PelreVio", str);
    }

    /**
     * Bit i of seenMask marks field i as read. Every required bit missing from it names a missing
     * field. This method always throws, even when no field is missing, in which case the list is
     * empty.
     */
    public static final void throwMissingFields(int seenMask, int requiredMask, MessageInfo2 descriptor) {
        ArrayList missingFields = new ArrayList();
        // required fields whose bit is not set in the seen mask
        int remainingFields = ~seenMask & requiredMask;
        // Only the 32 bits of an int are checked. The unsigned shift keeps a set top bit from
        // refilling. Example: seen 0b101, required 0b111 leaves 0b010, so field 1 is reported.
        for (int index = 0; index < 32; index++) {
            if ((remainingFields & 1) != 0) {
                missingFields.add(descriptor.getFieldName(index));
            }
            remainingFields >>>= 1;
        }
        throw new MissingFieldException(descriptor.getName(), missingFields);
    }

    /**
     * An argument of 1 returns true only when FipsChecker is not available. Any other value also
     * returns true in that case. Otherwise it is true only if Conscrypt reports a FIPS build, and
     * a failed reflective lookup counts as not FIPS.
     */
    public static boolean isFipsAvailable(int intValue) {
        switch (intValue) {
            default:
                if (!FipsChecker.isAvailable()) {
                    return true;
                }
                Boolean usesFipsBuild;
                try {
                    usesFipsBuild = (Boolean) Class.forName("org.conscrypt.Conscrypt")
                            .getMethod("isBoringSslFIPSBuild")
                            .invoke(null);
                } catch (Exception e) {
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
