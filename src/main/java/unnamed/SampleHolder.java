/*
 * Plain mutable holder for one sample's bytes, position, size, flags, encryption marker and
 * timestamp.
 */
package unnamed;

public final class SampleHolder {
    public byte[] data;
    public boolean isEncrypted;
    public int offset;
    public byte flags;
    public int size;
    public long timeUs;
}
