/*
 * Reads a ctts box from a ParsableByteArray: first the header fields, then entryCount pairs of
 * signed ints, stored as count and offset in entries.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

public final class CttsBox extends ElementNode {
    public int entryCount;
    public ItemChangeInfo[] entries;

    @Override
    public final String describe() {
        return "ctts";
    }

    @Override
    public final void writeTo(long j, ParsableByteArray reader) {
        this.startUs = j;
        this.endUs = reader.readUnsignedInt();
        this.type = reader.readInt();
        // The one-byte and three-byte fields are read only to move the reader forward to the entry
        // count.
        reader.readUnsignedByte();
        reader.readInt24();
        this.entryCount = reader.readInt();
        // Each entry takes 8 bytes after a 16-byte header, so with endUs = 40 at most (40 - 16) /
        // 8 = 3 entries pass. A negative count is rejected before the array is allocated.
        if (this.entryCount < 0 || this.entryCount > (this.endUs - 16) / 8) {
            throw new IllegalStateException("ctts entry count out of range: " + this.entryCount);
        }
        this.entries = new ItemChangeInfo[this.entryCount];
        for (int i = 0; i < this.entryCount; i++) {
            ItemChangeInfo[] itemChangeInfoArr = this.entries;
            ItemChangeInfo itemChangeInfo = new ItemChangeInfo();
            itemChangeInfoArr[i] = itemChangeInfo;
            itemChangeInfo.count = reader.readInt();
            itemChangeInfo.offset = reader.readInt();
        }
    }
}
