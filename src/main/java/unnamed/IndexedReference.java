/*
 * Immutable pairing of an OwnerRef with an integer index, both fixed at construction.
 */
package unnamed;

public final class IndexedReference {
    public final int index;
    public final OwnerRef owner;

    public IndexedReference(OwnerRef owner, int index) {
        this.index = index;
        this.owner = owner;
    }
}
