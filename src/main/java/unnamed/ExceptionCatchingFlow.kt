package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

internal class ExceptionCatchingFlow<T : Any>(
    private val flow: Flow<T>,
    private val onException: someFun,
) : Flow<T> {
    /**
     * onException runs once either way: with the cause before rethrowing on failure, or with null
     * after normal completion.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        try {
            flow.collect(collector)
        } catch (t: Throwable) {
            // Run the action with the failure cause, then rethrow it
            iq4.a(sm3(t), onException, t)
            throw t
        }
        // Normal completion: run the action with no cause
        val completionCollector = nz2(collector, coroutineContext)
        try {
            onException.invoke(completionCollector, null)
        } finally {
            // Released in finally so it happens even if the completion action throws.
            completionCollector.releaseIntercepted()
        }
    }
}
