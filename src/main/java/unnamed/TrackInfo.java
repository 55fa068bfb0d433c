/*
 * Immutable description of a track sample, built either from explicit values or from a Parcel. The
 * Parcel constructor reads in a fixed order: a long, three flag bytes, an entry count followed by
 * that many int and long pairs, a long duration, a flag byte, a long, and three ints. A writer
 * must produce exactly this order or every later field is misread.
 */
package unnamed;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TrackInfo
{
    public final long presentationTimeUs;
    public final boolean isKeyFrame;
    public final boolean isEncrypted;
    public final boolean isPreview;
    public final List entries;
    public final long durationUs;
    public final boolean isLive;
    public final long windowStartUs;
    public final int channelCount;
    public final int sampleRate;
    public final int bitDepth;

    public TrackInfo(Parcel p)
    {
        presentationTimeUs = p.readLong();

        // Only a byte of exactly 1 counts as true; 0, 2 or any other value reads as false.
        isKeyFrame = p.readByte() == 1;
        isEncrypted = p.readByte() == 1;
        isPreview = p.readByte() == 1;

        // A count of zero gives an empty list, while a negative count makes the ArrayList
        // constructor throw IllegalArgumentException.
        int eCount = p.readInt();
        List<TimedEntry> es = new ArrayList<>(eCount);
        for (int i = 0; i < eCount; i++) {
            int eid = p.readInt();
            long ts = p.readLong();
            es.add(new TimedEntry(eid, ts));
        }

        // The list built here is owned by this object, so the unmodifiable view cannot be changed
        // by anyone.
        entries = Collections.unmodifiableList(es);

        durationUs = p.readLong();

        isLive = p.readByte() == 1;
        windowStartUs = p.readLong();
        channelCount = p.readInt();
        sampleRate = p.readInt();
        bitDepth = p.readInt();
    }

    public TrackInfo(
            long presentationTimeUs,
            boolean isKeyFrame,
            boolean isEncrypted,
            boolean isPreview,
            ArrayList entries,
            long durationUs,
            boolean isLive,
            long windowStartUs,
            int channelCount,
            int sampleRate,
            int bitDepth
    ) {
        this.presentationTimeUs = presentationTimeUs;
        this.isKeyFrame = isKeyFrame;
        this.isEncrypted = isEncrypted;
        this.isPreview = isPreview;
        // The caller's list is wrapped, not copied, so later changes to that ArrayList show
        // through entries; a null list throws NullPointerException.
        this.entries = Collections.unmodifiableList(entries);
        this.durationUs = durationUs;
        this.isLive = isLive;
        this.windowStartUs = windowStartUs;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.bitDepth = bitDepth;
    }
}
