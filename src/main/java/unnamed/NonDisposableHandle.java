/*
 * Shared do-nothing handle: dispose has no effect, a(Throwable) always returns false, getParent
 * returns null, and toString gives a fixed name.
 */
package unnamed;

public final class NonDisposableHandle implements DisposableHandle, f00 {
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    @Override
    public final boolean a(Throwable th) {
        return false;
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final uo1 getParent() {
        return null;
    }

    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }
}
