/*
 * Request built from a single segment that exposes the segment's index range as a ranged URI when
 * one exists. Otherwise it exposes a fallback index source over an open-ended range.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class FileDataSource extends BaseRequest {
    public final RangedUri range;
    public final DeleteAllCancelListener emptyFallback;

    public FileDataSource(AudioFormat format, ImmutableList4 baseUrls, SingleSegment segment, ArrayList entries, List list, List list2) {
        super(format, baseUrls, segment, entries, list, list2);
        // The parsed Uri is discarded; only the first base URL is read.
        Uri.parse(((UrlEntry) baseUrls.get(0)).url);
        long rangeLength = segment.indexLength;
        // An index length of 0 or less means no range. For example, indexLength 0 gives a null
        // range plus a fallback, while indexLength 500 gives a range starting at indexStart.
        // Exactly one of range and emptyFallback ends up non-null.
        RangedUri rangedUri = rangeLength <= 0 ? null : new RangedUri(segment.indexStart, rangeLength, null);
        this.range = rangedUri;
        this.emptyFallback = rangedUri == null ? new DeleteAllCancelListener(new RangedUri(0L, -1L, null), 16) : null;
    }

    @Override
    public String getLabel() {
        return null;
    }

    @Override
    public IndexSource getConfig() {
        return this.emptyFallback;
    }

    @Override
    public RangedUri getClock() {
        return this.range;
    }
}
