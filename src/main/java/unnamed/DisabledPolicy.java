/*
 * A component whose initialization hook always returns false; its handler goes straight to the
 * base class.
 */
package unnamed;

public final class DisabledPolicy extends InitializableComponent {
    public DisabledPolicy(ChunkErrorHandler handler) {
        super(handler);
    }

    @Override
    public final boolean doInitialize() {
        return false;
    }
}
