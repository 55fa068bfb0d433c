/*
 * MemoryAccessor of a given size that is also a StringSink carrying a label.
 */
package unnamed;

public final class SizedStringBuffer extends MemoryAccessor implements StringSink {
    public String label;

    public SizedStringBuffer(int size) {
        super(size);
    }
}
