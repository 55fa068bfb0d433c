package unnamed;

/**
 * Immutable pair of a SpringAnimator payload and its int index.
 */
public final class IndexedValue2 {
    public final int index;
    public final SpringAnimator payload;

    public IndexedValue2(SpringAnimator payload, int index) {
        this.index = index;
        this.payload = payload;
    }
}
