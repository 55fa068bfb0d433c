/*
 * Shared stateless RefreshTask whose onComplete does nothing.
 */
package unnamed;

public final class NoOpCallback implements RefreshTask {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override // unnamed.RefreshTask
    public final void onComplete() {
    }
}
