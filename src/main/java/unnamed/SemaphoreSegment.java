/*
 * Holds an AtomicReferenceArray of h53.f slots, the same count that l reports. m writes h53.e into
 * the given slot, ignores its context argument, and then calls the inherited n.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends q43 {
    public final AtomicReferenceArray g = new AtomicReferenceArray(h53.f);

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
    }

    @Override
    public final int l() {
        return h53.f;
    }

    @Override
    public final void m(int index, w70 context) {
        this.g.set(index, h53.e);
        n();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.e + ", hashCode=" + hashCode() + ']';
    }
}
