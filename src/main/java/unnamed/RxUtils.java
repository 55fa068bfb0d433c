/*
 * Static helpers in the style of RxJava 2 internals: running a scheduler supplier, a global hook
 * for errors that cannot be delivered, and a compact hash table whose buckets live in a byte,
 * short or int array sized by getValue. A bucket slot holds a 1-based entry index, with 0 meaning
 * empty. Each next[] element packs the entry's hash bits above the mask with the 1-based index of
 * the following entry in its chain. findEntryIndex walks and unlinks chains through getHashEntry,
 * setHashEntry and helpFunction. toHexString is a separate lowercase hex encoder.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.Callable;
import io.reactivex.internal.functions.ObjectHelper;

public abstract class RxUtils {
    /**
     * Runs the supplier and returns its Scheduler. A null result fails requireNonNull, and
     * wrapOrThrow rethrows errors, passes runtime exceptions through and wraps checked exceptions
     * in a RuntimeException.
     */
    public static Scheduler callScheduler(Callable c) {
        try {
            Object result = c.call();
            ObjectHelper.requireNonNull(result, "Scheduler Callable result can't be null");
            return (Scheduler) result;
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    /**
     * The returned array is the store that getHashEntry and setHashEntry accept.
     */
    public static Object getValue(int index) {
        // Picks the narrowest array that holds the table. For example, 256 gives byte[256], 512
        // gives short[512], and 131072 gives int[131072]. A size that is not a power of two
        // between 2 and 2^30 is rejected with IllegalArgumentException.
        if (index >= 2 && index <= 1073741824 && Integer.highestOneBit(index) == index) {
            return (index <= 256) ? new byte[index] : (index <= 65536) ? new short[index] : new int[index];
        }
        throw new IllegalArgumentException(CommonUtils2.concatWithInt(index, "must be power of 2 between 2^1 and 2^30: "));
    }


    /**
     * Merges two bit patterns: bits set in p3 come from p2, the rest from p1. For p1=12 (1100),
     * p2=3 (0011) and p3=5 (0101), the result is 1000 | 0001 = 9.
     */
    public static int helpFunction(int p1, int p2, int p3) {
        return (p1 & ~p3) | (p2 & p3);
    }

    /**
     * Optional global hook for reportError; volatile so a handler set on one thread is seen by the
     * others.
     */
    public static volatile Consumer<? super Throwable> errorHandler;

    public static void reportError(Throwable error) {
        // Read once into a local so the null check and the call use the same handler even if the
        // field changes meanwhile.
        Consumer<? super Throwable> ec = errorHandler;
        if (error == null) {
            error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if (!(error instanceof OnErrorNotImplementedException)
                && !(error instanceof MissingBackpressureException)
                && !(error instanceof IllegalStateException)
                && !(error instanceof NullPointerException)
                && !(error instanceof IllegalArgumentException)
                && !(error instanceof CompositeException)) {
            // The real exception words its message itself ("The exception could not be delivered
            // ... | " + the error).
            error = new UndeliverableException(error);
        }
        // If the handler throws, its exception goes to the thread's uncaught handler. That path
        // has no return, so the original error is then printed and delivered as well.
        if (ec != null) {
            try {
                ec.accept(error);
                return;
            } catch (Throwable ex) {
                ex.printStackTrace();
                Thread thread = Thread.currentThread();
                thread.getUncaughtExceptionHandler().uncaughtException(thread, ex);
            }
        }
        error.printStackTrace();
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }

    /**
     * Finds the entry whose key equals key and, when values is non-null, whose value equals value.
     * It unlinks that entry from its bucket chain and returns its 0-based index, or -1 if none
     * matches. The low hash bits choose the bucket, and the high bits are compared first to skip
     * most equals calls; for example, mask 7 and mixed hash 0x2B give bucket 3 and high bits 0x28.
     */
    public static int findEntryIndex(Object key, Object value, int mask, Object hashTable, int[] next,
                              Object[] keys, Object[] values) {
        int h = RequestHeaderAppender.mixHash(key == null ? 0 : key.hashCode());
        int pos = h & mask;
        int idx = getHashEntry(pos, hashTable);
        if (idx != 0) {
            int fullMask = ~mask;
            h = h & fullMask;
            int prev = -1;
            for (; ; ) {
                int ni = idx - 1;
                int nh = next[ni];
                if (((nh & fullMask) == h) && ObjectHelper.equals(key, keys[ni])) {
                    if (values == null || ObjectHelper.equals(value, values[ni])) {

                        int nidx = nh & mask;
                        // Removing the chain head points the bucket at its successor. Otherwise
                        // the predecessor keeps its own hash bits and takes the successor's index
                        // through helpFunction.
                        if (prev == -1) {
                            setHashEntry(pos, nidx, hashTable);
                        } else {
                            int pi = prev;
                            next[pi] = helpFunction(next[pi], nidx, mask);
                        }
                        return ni;
                    }
                }

                int nidx = nh & mask;
                // An index of 0 in the low bits ends the chain.
                if (nidx == 0) {
                    return -1;
                }
                prev = ni;
                idx = nidx;
            }
        }
        return -1;
    }

    /**
     * Reads a slot as unsigned, so byte 0xFF gives 255 and short 0xFFFF gives 65535, matching what
     * setHashEntry narrows into.
     */
    public static int getHashEntry(int index, Object store) {
        if (store instanceof byte[]) {
            return ((byte[]) store)[index] & 0xFF;
        } else if (store instanceof short[]) {
            return ((short[]) store)[index] & 0xFFFF;
        } else {
            return ((int[]) store)[index];
        }
    }


    /**
     * Narrows by cast: 200 is stored in a byte as -56 and read back as 200 by getHashEntry.
     */
    public static void setHashEntry(int index, int newHashEntry, Object store) {
        if (store instanceof byte[]) {
            ((byte[]) store)[index] = (byte) newHashEntry;
        } else if (store instanceof short[]) {
            ((short[]) store)[index] = (short) newHashEntry;
        } else {
            ((int[]) store)[index] = newHashEntry;
        }
    }

    private final static char[] HEX_TABLE = "0123456789abcdef".toCharArray();

    /**
     * Encodes each byte as two lowercase hex digits, high nibble first: 0xA5 gives "a5", {0x0F,
     * -1} gives "0fff", and an empty array gives "".
     */
    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(2 * bytes.length);
        for (byte b : bytes) {
            int index = (b & 0xFF) >> 4;
            sb.append(HEX_TABLE[index]);
            index = b & 0x0F;
            sb.append(HEX_TABLE[index]);
        }
        return sb.toString();
    }
}
