/*
 * Suspend-style function object whose invoke always throws the error given at construction,
 * whatever the input.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ThrowingFunction implements d11
{
    public final Throwable error;
    
    public ThrowingFunction(final Throwable error) {
        super();
        this.error = error;
    }
    
    @Override
    public final Object invoke(final Object o, final Continuation continuation) {
        // sneakyThrow never returns; its RuntimeException return type only lets the call be
        // written as a throw statement.
        throw sneakyThrow(this.error);
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T)thrown;
    }
}
