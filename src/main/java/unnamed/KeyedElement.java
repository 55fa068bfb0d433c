/*
 * Coroutine context element, registered under the key it is given, that handles uncaught
 * exceptions by logging them with its index. The index tells in the log which part of the browser
 * page the failure came from.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * The coroutine exception handler that the browser page's parts add to the context they launch
 * in (index 0: the safe web view, 1: the navigation panel, 2: the web view client, 3: the
 * browser view model): an uncaught failure is logged, not thrown. Written from its callers.
 */
public final class KeyedElement extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int index;

    public KeyedElement(CoroutineContext.Key<?> key, int index) {
        super(key);
        this.index = index;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        LogUtil.logError("coroutine error (" + index + ")", exception);
    }
}
