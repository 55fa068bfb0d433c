/*
 * Immutable Parcelable record holding several longs, four booleans, a list of ChunkInfo ranges and
 * three ints. The Parcel constructor reads fields in exactly the order writeToParcel writes them.
 * Any field added, removed or reordered must change in both places together, or every later value
 * is misread. The second constructor builds a snapshot directly from values.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlaybackSnapshot extends BaseRecord {
    public static final Parcelable.Creator<PlaybackSnapshot> CREATOR = new CreatorFactory(19);

    public final long lastModified;
    public final boolean enabled;
    public final boolean visible;
    public final boolean locked;
    public final boolean pinned;
    public final long sizeBytes;
    public final long offset;
    public final List entries;
    public final boolean hasEnd;
    public final long lastTime;
    public final int versionCode;
    public final int styleIndex;
    public final int flags;

    public PlaybackSnapshot(Parcel in) {
        this.lastModified = in.readLong();
        // Booleans travel as one byte each. Only 1 reads back as true, and any other byte reads as
        // false.
        this.enabled = in.readByte() == 1;
        this.visible = in.readByte() == 1;
        this.locked = in.readByte() == 1;
        this.pinned = in.readByte() == 1;
        this.sizeBytes = in.readLong();
        this.offset = in.readLong();
        // The entry count comes before the entries. A negative count makes the ArrayList
        // constructor throw IllegalArgumentException.
        int count = in.readInt();
        ArrayList list = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            int type = in.readInt();
            long start = in.readLong();
            long end = in.readLong();
            // Each entry is stored as type, start, end, but ChunkInfo takes start, end, type. For
            // example, type 2, start 100, end 500 becomes ChunkInfo(100, 500, 2).
            list.add(new ChunkInfo(start, end, type));
        }
        // The list is wrapped read-only, so callers cannot alter the entries after unparcelling.
        this.entries = Collections.unmodifiableList(list);
        this.hasEnd = in.readByte() == 1;
        this.lastTime = in.readLong();
        this.versionCode = in.readInt();
        this.styleIndex = in.readInt();
        this.flags = in.readInt();
    }

    /**
     * The flags parameter is not used. The field this.flags is what gets written last.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.lastModified);
        dest.writeByte((byte) (this.enabled ? 1 : 0));
        dest.writeByte((byte) (this.visible ? 1 : 0));
        dest.writeByte((byte) (this.locked ? 1 : 0));
        dest.writeByte((byte) (this.pinned ? 1 : 0));
        dest.writeLong(this.sizeBytes);
        dest.writeLong(this.offset);
        // entries
        List entriesList = this.entries;
        int size = entriesList.size();
        dest.writeInt(size);
        for (int i = 0; i < size; i++) {
            // Each element must be a ChunkInfo, or the cast throws ClassCastException.
            ChunkInfo ci = (ChunkInfo) entriesList.get(i);
            dest.writeInt(ci.type);
            dest.writeLong(ci.start);
            dest.writeLong(ci.end);
        }
        dest.writeByte((byte) (this.hasEnd ? 1 : 0));
        dest.writeLong(this.lastTime);
        dest.writeInt(this.versionCode);
        dest.writeInt(this.styleIndex);
        dest.writeInt(this.flags);
    }

    public PlaybackSnapshot(long lastModified, boolean enabled, boolean visible, boolean locked, boolean pinned,
                            long sizeBytes, long offset, List entries, boolean hasEnd, long lastTime,
                            int versionCode, int styleIndex, int flags) {
        this.lastModified = lastModified;
        this.enabled = enabled;
        this.visible = visible;
        this.locked = locked;
        this.pinned = pinned;
        this.sizeBytes = sizeBytes;
        this.offset = offset;
        // unmodifiableList returns a read-only view, not a copy, so later changes to the caller's
        // list still show through. A null list throws NullPointerException.
        this.entries = Collections.unmodifiableList(entries);
        this.hasEnd = hasEnd;
        this.lastTime = lastTime;
        this.versionCode = versionCode;
        this.styleIndex = styleIndex;
        this.flags = flags;
    }
}
