/*
 * Reads a dref box from a BoxReader, keeping the start, the end read as a long, the type and the
 * entry count. Each entry slot gets a new ServiceHub while that entry's bytes are read and passed
 * over.
 */
package unnamed;

public final class DataReferenceBox extends ElementNode {
    public int entryCount;
    public ServiceHub[] entries;

    @Override
    public final String describe() {
        return "dref";
    }

    @Override
    public final void writeTo(long startUs, BoxReader reader) {
        this.startUs = startUs;
        this.endUs = reader.readLong();
        this.type = reader.readInt();
        reader.readByte();
        reader.readFlags();
        this.entryCount = reader.readInt();
        this.entries = new ServiceHub[this.entryCount];

        // Each pass consumes one entry: an int, four bytes decoded to a string that is dropped, a
        // byte and flags. This keeps the reader aligned for what follows.
        for (int i = 0; i < this.entryCount; ++i) {
            this.entries[i] = new ServiceHub(10);
            reader.readInt();
            byte[] bytes = new byte[4];
            reader.readBytes(4, bytes);
            new String(bytes, TimestampUtil.CHARSET);
            reader.readByte();
            reader.readFlags();
        }
    }
}
