/*
 * Result callback that forwards each child result to its MultiSourceContainer together with the
 * key it was created with, so the container can tell which child reported.
 */
package unnamed;

public final class ForwardingListener implements ResultCallback {
    public final MultiSourceContainer container;
    public final Object key;

    public ForwardingListener(MultiSourceContainer multiSourceContainer, Object obj) {
        this.container = multiSourceContainer;
        this.key = obj;
    }

    @Override
    public final void onResult(Request3 request3, MediaTimeline mediaTimeline) {
        this.container.onChildResult(this.key, request3, mediaTimeline);
    }
}
