/*
 * Describes where ad groups sit in a piece of content and what state each ad is in. Only the
 * groups after removedAdGroupCount are stored. getAdGroup maps a full index onto that array and
 * returns PLACEHOLDER_GROUP for removed ones, so every other method works in full indices. The two
 * lookups use this mapping to find the group to play at or after a position. The with methods
 * leave this object as it is: they copy the group array, replace one group and wrap the copy in a
 * new instance, and equals and hashCode cover every field.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.util.Arrays;

public final class AdPlaybackState implements Bundleable {

    /** A state without ad groups. */
    public static final AdPlaybackState NONE =
            new AdPlaybackState(null, new AdGroup[0], 0L, -9223372036854775807L, 0);

    /** Returned for ad groups that have been removed. */
    public static final AdGroup PLACEHOLDER_GROUP = new AdGroup(/* timeUs= */ 0L).withAdCount(0);

    public static final String FIELD_ADS_ID;
    public static final String FIELD_AD_RESUME_POSITION_US;
    public static final String FIELD_AD_GROUPS;
    public static final String FIELD_AD_GROUP_EXTRA;
    public static final ColorModeHelper CREATOR;

    /**
     * May be null, as in NONE; equals compares it with Util.areEqual, so two nulls match.
     */
    public final Object adsId;
    /**
     * The constructor taking only group times sets this to -9223372036854775807L, the same marker
     * the lookups accept as an unknown period length.
     */
    public final long contentDurationUs;
    /** Number of leading ad groups that have been removed. */
    public final int removedAdGroupCount;
    /** Number of ad groups, including removed ones. */
    public final int adGroupCount;

    public final long adResumePositionUs;
    /** The ad groups that have not been removed. */
    public final AdGroup[] adGroups;

    static {
        int sdkInt = Util.SDK_INT;
        // Each key is the base-36 text of a small integer, so the four keys are simply "1", "2",
        // "3" and "4".
        FIELD_ADS_ID = Integer.toString(1, 36);
        FIELD_AD_RESUME_POSITION_US = Integer.toString(2, 36);
        FIELD_AD_GROUPS = Integer.toString(3, 36);
        FIELD_AD_GROUP_EXTRA = Integer.toString(4, 36);
        CREATOR = new ColorModeHelper(13);
    }


    /**
     * Builds one unresolved group per time, in the order given, with no resume offset, the unset
     * duration and nothing removed. For example, times 0 and 30000000 give two groups and
     * adGroupCount 2.
     */
    public AdPlaybackState(Object adsId, long... adGroupTimesUs) {
        this(
                adsId,
                createAdGroups(adGroupTimesUs),
                /* adResumePositionUs= */ 0L,
                /* contentDurationUs= */ -9223372036854775807L,
                /* removedAdGroupCount= */ 0);
    }

    /**
     * Group i takes time i, so an empty argument list yields an empty array and a state with no
     * groups.
     */
    private static AdGroup[] createAdGroups(long... adGroupTimesUs) {
        AdGroup[] adGroups = new AdGroup[adGroupTimesUs.length];
        for (int i = 0; i < adGroups.length; i++) {
            adGroups[i] = new AdGroup(adGroupTimesUs[i]);
        }
        return adGroups;
    }

    public AdPlaybackState(
            Object adsId,
            AdGroup[] adGroups,
            long adResumePositionUs,
            long contentDurationUs,
            int removedAdGroupCount) {
        this.adsId = adsId;
        this.adResumePositionUs = adResumePositionUs;
        this.contentDurationUs = contentDurationUs;
        // The count includes removed groups: three stored groups after two removals give
        // adGroupCount 5, and full indices 0 and 1 are answered by the placeholder.
        this.adGroupCount = adGroups.length + removedAdGroupCount;
        // The array is kept as passed, so a caller must not change it afterwards; each with method
        // passes a fresh copy.
        this.adGroups = adGroups;
        this.removedAdGroupCount = removedAdGroupCount;
    }

    /** Returns the specified {@link AdGroup}, or the placeholder for a removed group. */
    public AdGroup getAdGroup(int i) {
        // Full index i maps to slot i minus removedAdGroupCount: with two removed, index 3 reads
        // adGroups[1]. Any index below the removed count, including negative ones, gets the
        // placeholder. An index at or past adGroupCount throws ArrayIndexOutOfBoundsException.
        return i < this.removedAdGroupCount ? PLACEHOLDER_GROUP :
                this.adGroups[i - this.removedAdGroupCount];
    }

    /**
     * Returns the index of the first ad group after {@code positionUs} that still has ads to play,
     * or -1 if there is none or the position is not before {@code periodDurationUs}.
     */
    public int getAdGroupIndexAfterPositionUs(long positionUs, long periodDurationUs) {
        // A Long.MIN_VALUE position never finds a group. An unset period length skips the bound
        // check entirely.
        if (positionUs != Long.MIN_VALUE && (periodDurationUs == -9223372036854775807L || positionUs < periodDurationUs)) {
            int index = this.removedAdGroupCount;
            while (index < this.adGroupCount) {
                // A group qualifies by time when its time is Long.MIN_VALUE, which lies after
                // every position, or when it starts strictly after positionUs. A group exactly at
                // positionUs does not qualify.
                if (getAdGroup(index).timeUs == Long.MIN_VALUE || getAdGroup(index).timeUs > positionUs) {
                    AdGroup adGroup = getAdGroup(index);
                    int count = adGroup.adCount;
                    // An unresolved count of -1 always qualifies; a resolved group qualifies only
                    // when nextAdIndex(-1) is below its count. With groups at 0, 10000000 and
                    // 20000000 and position 5000000, the first is skipped by time, and the second
                    // is returned if it qualifies; otherwise the third is tried.
                    if (count == -1 || adGroup.nextAdIndex(-1) < count) {
                        break;
                    }
                }
                index++;
            }
            return index < this.adGroupCount ? index : -1;
        }
        return -1;
    }

    /**
     * Returns the index of the last ad group at or before {@code positionUs}, if it still has ads
     * to play, or -1 otherwise.
     */
    public int getAdGroupIndexForPositionUs(long positionUs, long periodDurationUs) {
        int index;
        // Walks back from the last full index and stops at the first group starting at or before
        // the position. A Long.MIN_VALUE position skips the walk and keeps the last index. If
        // nothing matches, the loop ends at -1.
        for (index = this.adGroupCount - 1; index >= 0 && positionUs != Long.MIN_VALUE; index--) {
            long adGroupTimeUs = getAdGroup(index).timeUs;
            // A group timed Long.MIN_VALUE matches only when the period length is known and the
            // position has reached it. With groups at 0, 10000000 and Long.MIN_VALUE, a 60000000
            // period and position 15000000, the last group fails and index 1 is chosen.
            if (adGroupTimeUs == Long.MIN_VALUE
                    ? periodDurationUs != -9223372036854775807L && positionUs >= periodDurationUs
                    : positionUs >= adGroupTimeUs) {
                break;
            }
        }
        if (index >= 0) {
            AdGroup adGroup = getAdGroup(index);
            int adCount = adGroup.adCount;
            // A resolved group is returned only if some ad is still in state 0 or 1; otherwise the
            // result is -1. A group with count -1 is returned without checking states.
            if (adCount != -1) {
                for (int adIndex = 0; adIndex < adCount; adIndex++) {
                    int adState = adGroup.states[adIndex];
                    if (adState == 0 || adState == 1) {
                        return index;
                    }
                }
                return -1;
            }
            return index;
        }
        return -1;
    }

    /** Returns an instance with the number of ads in {@code adGroupIndex} resolved to {@code adCount}. */
    public AdPlaybackState withAdCount(int adGroupIndex, int adCount) {
        // A count of zero or less fails checkState with IllegalStateException.
        Assertions.checkState(adCount > 0);
        // adGroupIndex must name a group that has not been removed; a smaller index gives a
        // negative slot, and the array access throws.
        int index = adGroupIndex - this.removedAdGroupCount;
        AdGroup[] adGroups = this.adGroups;
        if (adGroups[index].adCount == adCount) {
            // An unchanged count returns this object itself rather than an equal copy.
            return this;
        }
        AdGroup[] updatedAdGroups = Util.nullSafeArrayCopy(adGroups, adGroups.length);
        updatedAdGroups[index] = adGroups[index].withAdCount(adCount);
        return new AdPlaybackState(this.adsId,
                updatedAdGroups,
                this.adResumePositionUs,
                this.contentDurationUs,
                this.removedAdGroupCount);
    }

    /**
     * Returns an instance with the specified ad set to the error state (4).
     *
     * @param adGroupIndex The index of the ad group.
     * @param adIndexInAdGroup The index of the ad in the ad group.
     */
    public AdPlaybackState withAdLoadError(int adGroupIndex, int adIndexInAdGroup) {
        // Uses the same index mapping and precondition as withAdCount, but builds a new instance
        // even if the ad already has state 4.
        int index = adGroupIndex - this.removedAdGroupCount;
        AdGroup[] adGroups = this.adGroups;
        AdGroup[] updatedAdGroups = Util.nullSafeArrayCopy(adGroups, adGroups.length);
        updatedAdGroups[index] = updatedAdGroups[index].withAdState(4, adIndexInAdGroup);
        return new AdPlaybackState(this.adsId,
                updatedAdGroups,
                this.adResumePositionUs,
                this.contentDurationUs,
                this.removedAdGroupCount);
    }

    /** Returns an instance with the specified ad group skipped. */
    public AdPlaybackState withSkippedAdGroup(int adGroupIndex) {
        int index = adGroupIndex - this.removedAdGroupCount;
        AdGroup[] adGroups = this.adGroups;
        AdGroup[] updatedAdGroups = Util.nullSafeArrayCopy(adGroups, adGroups.length);
        AdGroup adGroup = updatedAdGroups[index];
        AdGroup skippedGroup;
        // An unresolved group becomes a resolved group with zero ads and empty arrays. It keeps
        // its time, removed ad count, resume offset and placeholder flag, and
        // getAdGroupIndexForPositionUs then returns -1 for it.
        if (adGroup.adCount == -1) {
            skippedGroup = new AdGroup(adGroup.timeUs, 0, adGroup.removedAdCount, new int[0], new Uri[0],
                    new long[0], adGroup.contentResumeOffsetUs, adGroup.isPlaceholder);
        } else {
            int[] states = adGroup.states;
            int length = states.length;
            // States are copied so the old group keeps its own array; states 2, 3 and 4 pass
            // through unchanged. For example, [1, 3, 0] becomes [2, 3, 2].
            int[] updatedStates = Arrays.copyOf(states, length);
            // Unavailable and available ads become skipped.
            for (int i = 0; i < length; i++) {
                int state = updatedStates[i];
                if (state == 1 || state == 0) {
                    updatedStates[i] = 2;
                }
            }
            // The uris and durations arrays are passed to the new group as they are.
            skippedGroup = new AdGroup(adGroup.timeUs, length, adGroup.removedAdCount, updatedStates, adGroup.uris,
                    adGroup.durationsUs, adGroup.contentResumeOffsetUs, adGroup.isPlaceholder);
        }
        updatedAdGroups[index] = skippedGroup;
        return new AdPlaybackState(this.adsId,
                updatedAdGroups,
                this.adResumePositionUs,
                this.contentDurationUs,
                this.removedAdGroupCount);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || AdPlaybackState.class != o.getClass()) {
            return false;
        }
        AdPlaybackState that = (AdPlaybackState) o;
        // Groups are compared element by element with AdGroup.equals, so states built separately
        // from the same values are equal.
        return Util.areEqual(this.adsId, that.adsId)
                && this.adGroupCount == that.adGroupCount
                && this.adResumePositionUs == that.adResumePositionUs
                && this.contentDurationUs == that.contentDurationUs
                && this.removedAdGroupCount == that.removedAdGroupCount
                && Arrays.equals(this.adGroups, that.adGroups);
    }

    @Override
    public int hashCode() {
        // Mixes the same fields that equals compares, so equal states hash alike; the two long
        // fields are cast to int, which keeps only their low 32 bits.
        int result = 31 * adGroupCount;
        result = result + (this.adsId == null ? 0 :  this.adsId.hashCode());
        result = 31 * result + (int) this.adResumePositionUs;
        result = 31 * result + (int) this.contentDurationUs;
        result = 31 * result + this.removedAdGroupCount;
        return 31 * result + Arrays.hashCode(this.adGroups);
    }

    @Override
    public String toString() {
        // Lists only stored groups, so removed groups and contentDurationUs do not appear. One
        // group at 0 with ads in states 1 and 3 lasting 5000 and 6000 prints
        // AdPlaybackState(adsId=null, adResumePositionUs=0, adGroups=[adGroup(timeUs=0,
        // ads=[ad(state=R, durationUs=5000), ad(state=P, durationUs=6000)])]).
        StringBuilder toString = new StringBuilder("AdPlaybackState(adsId=");
        toString.append(this.adsId);
        toString.append(", adResumePositionUs=");
        toString.append(this.adResumePositionUs);
        toString.append(", adGroups=[");
        int i2 = 0;
        while (true) {
            AdGroup[] adGroupArr = this.adGroups;
            if (i2 >= adGroupArr.length) {
                toString.append("])");
                return toString.toString();
            }
            toString.append("adGroup(timeUs=");
            toString.append(adGroupArr[i2].timeUs);
            toString.append(", ads=[");
            for (int i3 = 0; i3 < adGroupArr[i2].states.length; i3++) {
                toString.append("ad(state=");
                switch (adGroupArr[i2].states[i3]) {
                    case 0:
                        toString.append('_');
                        break;
                    case 1:
                        toString.append('R');
                        break;
                    case 2:
                        toString.append('S');
                        break;
                    case 3:
                        toString.append('P');
                        break;
                    case 4:
                        toString.append('!');
                        break;
                    default:
                        toString.append('?');
                        break;
                }
                toString.append(", durationUs=");
                // Reads durationsUs at every state index, so that array must be at least as long
                // as states.
                toString.append(adGroupArr[i2].durationsUs[i3]);
                toString.append(')');
                if (i3 < adGroupArr[i2].states.length - 1) {
                    toString.append(", ");
                }
            }
            toString.append("])");
            if (i2 < adGroupArr.length - 1) {
                toString.append(", ");
            }
            i2++;
        }
    }
}
