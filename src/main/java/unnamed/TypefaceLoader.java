package unnamed;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;

public abstract class TypefaceLoader {
    /** Receives a typeface. */
    public abstract void onTypefaceLoaded(Typeface typeface);

    public void notifyTypefaceLoaded() {
        // Posting to the main looper delivers the signal on the UI thread, whatever thread calls
        // this.
        new Handler(Looper.getMainLooper()).post(new EndSignal(this, 6));
    }

    /**
     * Helper method for creating arrays from merging several of them.
     */
    public static Object[] concatArrays(final Object[] first,
                                        final Object[]... rest) {
        int totalLength = first.length;
        for (final Object[] array : rest) {
            totalLength += array.length;
        }
        // copyOf pads the first array with nulls up to the total length. The rest are then copied
        // in order. Example: lengths 2 and 3 give 5 elements.
        final Object[] result = Arrays.copyOf(first, totalLength);
        int offset = first.length;
        for (final Object[] array : rest) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }

    public static int toEnumOrdinal(final int number) {
        // 1 (the unknown value) is rejected. Other numbers shift down by two, so 2 gives 0 and 5
        // gives 3.
        if (number == 1) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return number - 2;
    }

}
