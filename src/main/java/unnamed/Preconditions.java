/*
 * Argument, index and state checks that build messages with TemplateFormatter and report failures
 * through BundleHelper, DebugToaster, NoSuchElementReporter or an IndexOutOfBoundsException. There
 * are also stream-reading helpers and a keyset consistency check. readAllBytes sizes a buffer and
 * relies on copyStream to drain the input into it. validateKeysetEntries turns each key record of
 * a primitive set into a KeysetEntry, then requires the primary key's ID to appear among those
 * entries.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

public abstract class Preconditions {
    /**
     * Builds the message for a bad position; for a negative size it passes a "negative size" text
     * to DebugToaster.show and returns null.
     */
    public static String badPositionMessage(int index, int size, String desc) {
        if (index < 0) {
            return TemplateFormatter.formatTemplate("%s (%s) must not be negative", desc, index);
        }
        if (size >= 0) {
            return TemplateFormatter.formatTemplate("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
        DebugToaster.show(CommonUtils2.concatWithInt(size, "negative size: "));
        return null;
    }

    public static void checkArgument(boolean expression) {
        if (expression) {
            return;
        }
        BundleHelper.fail();
    }

    public static void checkArgumentFormatted(boolean expression, String template, Object arg) {
        if (expression) {
            return;
        }
        DebugToaster.show(TemplateFormatter.formatTemplate(template, arg));
    }

    /**
     * Valid indexes run from 0 to size - 1; e.g. index 5 with size 5 throws "index (5) must be
     * less than size (5)". A non-negative index with a negative size sends its text to
     * DebugToaster.show and returns without throwing.
     */
    public static void checkElementIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return;
        }
        String message;
        if (index >= 0) {
            if (size < 0) {
                DebugToaster.show(CommonUtils2.concatWithInt(size, "negative size: "));
                return;
            }
            message = TemplateFormatter.formatTemplate("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            message = TemplateFormatter.formatTemplate("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    public static void checkNotNullFuture(ListenableFuture future, String template, Object arg) {
        if (future != null) {
            return;
        }
        NoSuchElementReporter.report(TemplateFormatter.formatTemplate(template, arg));
    }

    public static void checkNotNullWithMessage(Object o, String message) {
        if (o != null) {
            return;
        }
        NoSuchElementReporter.report(message);
    }

    /**
     * Unlike checkElementIndex, an index equal to size is accepted, as for an end bound or an
     * insertion point.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index >= 0 && index <= size) {
            return;
        }
        throw new IndexOutOfBoundsException(badPositionMessage(index, size, "index"));
    }

    /**
     * Start is checked first, then end, then their order; e.g. start 3, end 2 and size 5 give "end
     * index (2) must not be less than start index (3)".
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            String badPositionMessage;

            if (start < 0 || start > size) {
                badPositionMessage = badPositionMessage(start, size, "start index");
            } else {
                if (end < 0 || end > size) {
                    badPositionMessage = badPositionMessage(end, size, "end index");
                } else {
                    badPositionMessage = TemplateFormatter.formatTemplate("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
                }
            }
            throw new IndexOutOfBoundsException(badPositionMessage);
        }
    }

    public static void checkStateWithMessage(String message, boolean expression) {
        if (expression) {
            return;
        }
        BundleHelper.failWithMessage(message);
    }

    /**
     * Reads in 8 KiB chunks until read returns a negative value at end of stream; a zero-byte read
     * just loops again. Neither stream is closed.
     */
    public static void copyStream(InputStream input, ByteArrayOutputStream output) throws IOException {
        input.getClass();

        byte[] arr = new byte[8192];
        int res = input.read(arr);

        while (res >= 0) {
            output.write(arr, 0, res);
            res = input.read(arr);
        }
    }

    public static final byte[] readAllBytes(InputStream input) throws IOException {
        input.getClass();

        // available() is only an estimate, so the buffer starts at no less than 8192 bytes and
        // grows as needed.
        int initialSize = Math.max(8192, input.available());
        ByteArrayOutputStream outStream = new ByteArrayOutputStream(initialSize);

        copyStream(input, outStream);
        byte[] res = outStream.toByteArray();

        res.getClass();

        return res;
    }

    /**
     * Only a failed primary-key lookup is thrown, converted to unchecked by
     * MultiEventAdapter.rethrowUnchecked. An unknown status goes to BundleHelper.failWithMessage
     * and ends the check early.
     */
    public static void validateKeysetEntries(PrimitiveSet primitiveSet) {
        List<KeysetEntry> keysetEntries = new ArrayList<>();
        KeysetInfo ki = KeysetInfo.EMPTY;

        // Collect values of all keys from the primitive set
        for (Object keys : ((ConcurrentMap<?, ?>) primitiveSet.entries).values()) {

            // Cast the object to the expected type
            List<?> keyList = (List<?>) keys;

            for (Object key : keyList) {
                ResponseData entry = (ResponseData) key;

                OpenHelderWrapper status;
                // Status values 3, 4 and 5 map to ENABLED, DISABLED and DESTROYED; e.g. status 4
                // gives case 2.
                switch (entry.status - 2) {
                    case 1: {
                        status = OpenHelderWrapper.ENABLED;
                        break;
                    }
                    case 2: {
                        status = OpenHelderWrapper.DISABLED;
                        break;
                    }
                    case 3: {
                        status = OpenHelderWrapper.DESTROYED;
                        break;
                    }
                    default: {
                        BundleHelper.failWithMessage("Unknown key status");
                        return;
                    }
                }

                keysetEntries.add(new KeysetEntry(status, entry.keyId, entry.key));
            }
        }

        // Check if primary key ID is present in entries
        Integer primaryKeyID;
        // A set with no primary key skips the ID check entirely.
        ResponseData primaryKey = (ResponseData) primitiveSet.primary;
        if (primaryKey != null) {
            primaryKeyID = primaryKey.keyId;
        } else {
            primaryKeyID = null;
        }

        try {
            if (primaryKeyID != null) {
                int primaryId = primaryKeyID.intValue();
                boolean found = false;

                // Find the entry with the primary key ID
                for (KeysetEntry entry : keysetEntries) {
                    // Entries match on key ID alone, and the first match ends the search.
                    if (entry.keyId == primaryId) {
                        found = true;
                        break;
                    }
                }

                if (!found) {
                    throw new GeneralSecurityException("primary key ID is not present in entries");
                }
            }

            Collections.unmodifiableList(keysetEntries);
        } catch (GeneralSecurityException exc) {
            MultiEventAdapter.rethrowUnchecked(exc);
        }
    }
}
