/*
 * Immutable description of one ad group at a content position: per-ad states, URIs and durations
 * held in parallel arrays, plus counts, a resume offset and a placeholder flag. The with* methods
 * never modify this instance; they copy and pad the arrays, then build a new AdGroup through the
 * constructor, which requires states and uris to have equal length. nextAdIndex reads the states
 * array to find the next ad in state 0 or 1. equals and hashCode cover all eight instance fields
 * and compare arrays by content.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.util.Util;

import java.util.Arrays;

public final class AdGroup implements Bundleable {
    public static final String FIELD_CONTENT_DURATION;
    public static final String FIELD_CONTENT_TYPES;
    public static final String FIELD_COUNT;
    public static final ColorModeHelper CREATOR;
    public static final String FIELD_DURATIONS;
    public static final String FIELD_FLAGS;
    public static final String FIELD_STATES;
    public static final String FIELD_TIME_US;
    public static final String FIELD_URIS;
    /**
     * Set to -1 by the single-argument constructor, and withAdState then accepts any index.
     */
    public final int adCount;
    public final long contentResumeOffsetUs;
    public final long[] durationsUs;
    public final boolean isPlaceholder;
    public final int removedAdCount;
    public final int[] states;
    public final long timeUs;
    public final Uri[] uris;

    static {
        int sdkInt = Util.SDK_INT;
        // Bundle keys are the base-36 strings of 0 through 7, so FIELD_TIME_US is "0" and
        // FIELD_FLAGS is "7".
        FIELD_TIME_US = Integer.toString(0, 36);
        FIELD_COUNT = Integer.toString(1, 36);
        FIELD_CONTENT_TYPES = Integer.toString(2, 36);
        FIELD_URIS = Integer.toString(3, 36);
        FIELD_STATES = Integer.toString(4, 36);
        FIELD_DURATIONS = Integer.toString(5, 36);
        FIELD_CONTENT_DURATION = Integer.toString(6, 36);
        FIELD_FLAGS = Integer.toString(7, 36);
        CREATOR = new ColorModeHelper(14);
    }

    /**
     * Only the lengths of states and uris are checked against each other; durationsUs may have
     * another length, and all three arrays are stored as passed in.
     */
    public AdGroup(long j, int i, int i2, int[] iArr, Uri[] uriArr, long[] jArr, long j2, boolean z) {
        boolean z2 = true;
        if (iArr.length != uriArr.length) {
            z2 = false;
        }
        Validators.checkState(z2);
        this.timeUs = j;
        this.adCount = i;
        this.removedAdCount = i2;
        this.states = iArr;
        this.uris = uriArr;
        this.durationsUs = jArr;
        this.contentResumeOffsetUs = j2;
        this.isPlaceholder = z;
    }

    /**
     * Returns a copy that is at least i long and never shorter than the input, with new slots set
     * to -9223372036854775807L. Example: an input of length 2 with i 4 gives the two old values
     * followed by two of that constant.
     */
    public static long[] extendDurations(long[] jArr, int i) {
        int length = jArr.length;
        int max = Math.max(i, length);
        long[] copyOf = Arrays.copyOf(jArr, max);
        Arrays.fill(copyOf, length, max, -9223372036854775807L);
        return copyOf;
    }

    /**
     * Scans from i+1 and stops at the first ad whose state is 0 or 1, or at states.length if there
     * is none. A placeholder group returns i+1 without looking. Example: states {2, 3, 0} with i
     * -1 returns 2.
     */
    public final int nextAdIndex(int i) {
        int i3 = i + 1;
        while (true) {
            int[] iArr = this.states;
            if (i3 >= iArr.length || this.isPlaceholder) {
                return i3;
            }
            int i2 = iArr[i3];
            if (i2 == 0 || i2 == 1) {
                break;
            }
            i3++;
        }
        return i3;
    }

    /**
     * States and durations grow to max(i, old length), and new states are 0. uris is copied to
     * exactly i entries, with null in any added slots.
     */
    public final AdGroup withAdCount(int i) {
        int[] iArr = this.states;
        int length = iArr.length;
        int max = Math.max(i, length);
        int[] copyOf = Arrays.copyOf(iArr, max);
        Arrays.fill(copyOf, length, max, 0);
        long[] extendDurations = extendDurations(this.durationsUs, i);
        Uri[] uriArr = this.uris;
        Uri[] uriArr2 = (Uri[]) Arrays.copyOf(uriArr, i);
        long j = this.contentResumeOffsetUs;
        boolean z = this.isPlaceholder;
        return new AdGroup(this.timeUs, i, this.removedAdCount, copyOf, uriArr2, extendDurations, j, z);
    }

    /**
     * Sets ad index i2 to state i. Example: states {0}, i2 2 and i 3 give states {0, 0, 3}, with
     * durations and uris padded to three entries.
     */
    public final AdGroup withAdState(int i, int i2) {
        boolean z = true;
        int i3 = this.adCount;
        // The index must be below adCount unless adCount is -1.
        if (!(i3 == -1 || i2 < i3)) {
            z = false;
        }
        Validators.checkState(z);
        int[] iArr = this.states;
        int length = iArr.length;
        int max = Math.max(i2 + 1, length);
        int[] copyOf = Arrays.copyOf(iArr, max);
        Arrays.fill(copyOf, length, max, 0);
        int i4 = copyOf[i2];
        // The ad's current state must be 0, 1 or already the requested state, so any other state
        // cannot be overwritten.
        Validators.checkState(i4 == 0 || i4 == 1 || i4 == i);
        long[] jArr = this.durationsUs;
        if (jArr.length != copyOf.length) {
            jArr = extendDurations(jArr, copyOf.length);
        }
        long[] jArr2 = jArr;
        Uri[] uriArr = this.uris;
        if (uriArr.length != copyOf.length) {
            uriArr = (Uri[]) Arrays.copyOf(uriArr, copyOf.length);
        }
        Uri[] uriArr2 = uriArr;
        copyOf[i2] = i;
        long j = this.contentResumeOffsetUs;
        boolean z2 = this.isPlaceholder;
        return new AdGroup(this.timeUs, this.adCount, this.removedAdCount, copyOf, uriArr2, jArr2, j, z2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && AdGroup.class == obj.getClass()) {
            AdGroup adGroup = (AdGroup) obj;
            long j = this.timeUs;
            long j2 = adGroup.timeUs;
            if (j == j2 && this.adCount == adGroup.adCount && this.removedAdCount == adGroup.removedAdCount && Arrays.equals(this.uris, adGroup.uris) && Arrays.equals(this.states, adGroup.states) && Arrays.equals(this.durationsUs, adGroup.durationsUs) && this.contentResumeOffsetUs == adGroup.contentResumeOffsetUs && this.isPlaceholder == adGroup.isPlaceholder) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 combination; each long field is folded to an int by XOR of
        // its high and low halves.
        int hashCode = (Arrays.hashCode(this.durationsUs) + ((Arrays.hashCode(this.states) + ((Arrays.hashCode(this.uris) + ((((this.adCount * 31) + this.removedAdCount) * 31) + ((int) (this.timeUs ^ (this.timeUs >>> 32)))) * 31)) * 31)) * 31) * 31;
        long j = this.contentResumeOffsetUs;
        return ((hashCode + ((int) ((j >>> 32) ^ j))) * 31) + (this.isPlaceholder ? 1 : 0);
    }

    /**
     * Builds a group with unknown counts (-1), no ads, a zero resume offset and the placeholder
     * flag off.
     */
    public AdGroup(long j) {
        this(j, -1, -1, new int[0], new Uri[0], new long[0], 0L, false);
    }
}
