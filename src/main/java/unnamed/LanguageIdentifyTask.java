/*
 * Identifies the language of a text using at most its first 200 characters. Each result from the
 * recognizer is copied into a LanguageEntry and stored in a growable array. That array becomes a
 * list that is reported to the identifier along with the start time, the logging flag and a
 * success code. A RuntimeException is instead reported with an error code and no result, then
 * rethrown. call returns the recognizer's own list.
 */
package unnamed;

import android.os.SystemClock;

import com.google.mlkit.common.MlKitException;
import com.google.mlkit.nl.languageid.IdentifiedLanguage;
import com.google.mlkit.nl.languageid.internal.LanguageIdentifierImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.Callable;

public final class LanguageIdentifyTask implements Callable {
    public final LanguageIdentifierImpl identifier;
    public final LanguageRecognizer recognizer;
    public final String text;
    public final boolean shouldLog;

    public LanguageIdentifyTask(LanguageIdentifierImpl languageIdentifierImpl, LanguageRecognizer languageRecognizer, String text, boolean shouldLog) {

        this.identifier = languageIdentifierImpl;
        this.recognizer = languageRecognizer;
        this.text = text;
        this.shouldLog = shouldLog;
    }

    @Override
    public final Object call() throws MlKitException {
        LanguageIdentifierImpl languageIdentifierImpl = this.identifier;
        LanguageRecognizer languageRecognizer = this.recognizer;
        String text = this.text;
        boolean shouldLog = this.shouldLog;
        // Taken before recognition, so the reported start time covers the whole recognition.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        try {
            // Only the first 200 characters are used for identification
            ArrayList recognize = languageRecognizer.recognize(text.substring(0, Math.min(text.length(), 200)));
            // Starts with room for 4 entries and grows as more languages come back.
            Object[] entries = new Object[4];
            Iterator iterator = recognize.iterator();
            int count = 0;
            while (iterator.hasNext()) {
                IdentifiedLanguage identifiedLanguage = (IdentifiedLanguage) iterator.next();
                LanguageEntryBuilder builder = new LanguageEntryBuilder(17, false);
                builder.languageTag = identifiedLanguage.a;
                builder.confidence = identifiedLanguage.b;
                LanguageEntry entry = new LanguageEntry(builder);
                int newCount = count + 1;
                int length = entries.length;
                // Grow the backing array when it is full
                if (length < newCount) {
                    // Grows by half plus one: 4 becomes 7, and 7 becomes 11.
                    int newCapacity = length + (length >> 1) + 1;
                    // Fallback when that step is still too small: twice the highest power of two
                    // in count.
                    if (newCapacity < newCount) {
                        int highestOneBit = Integer.highestOneBit(count);
                        newCapacity = highestOneBit + highestOneBit;
                    }
                    // A negative size means the int arithmetic overflowed, so the size is capped
                    // at Integer.MAX_VALUE.
                    if (newCapacity < 0) {
                        newCapacity = Integer.MAX_VALUE;
                    }
                    entries = Arrays.copyOf(entries, newCapacity);
                }
                // count is both the next free slot and the number of filled entries.
                entries[count] = entry;
                count = newCount;
            }
            OpenHelderWrapper resultHolder = new OpenHelderWrapper(21);
            // count tells the factory how many leading slots of entries are filled, since the
            // array may have spare capacity.
            resultHolder.payload = ListFactory.fromArray(count, entries);
            languageIdentifierImpl.d(elapsedRealtime, shouldLog, new IdentificationResult(resultHolder), ErrorCode.NO_ERROR);
            // Returns the recognizer's list, not the converted entries.
            return recognize;
        } catch (RuntimeException e) {
            languageIdentifierImpl.d(elapsedRealtime, shouldLog, null, ErrorCode.UNKNOWN_ERROR);
            // Rethrown after reporting, so the caller still sees the failure.
            throw e;
        }
    }
}
