/*
 * An empty StreamSource with no-op dispose and clear: poll gives null, isEmpty is true, offer
 * throws, requestFusion returns 2, and only INSTANCE reports disposed.
 */
package unnamed;

public enum EmptyDisposable implements StreamSource {
    INSTANCE,
    NEVER;

    @Override
    public final void clear() {
    }

    @Override
    public final int requestFusion() {
        return 2;
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final boolean isDisposed() {
        // NEVER reports not disposed, even after dispose, because dispose changes nothing.
        return this == INSTANCE;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final Object poll() {
        return null;
    }
}
