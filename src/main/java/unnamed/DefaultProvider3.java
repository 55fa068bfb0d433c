package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * The context key of a coroutine's exception handler.
 */
public final class DefaultProvider3 implements CoroutineContext.Key<CoroutineExceptionHandler> {
    public static final DefaultProvider3 INSTANCE = new DefaultProvider3();
}
