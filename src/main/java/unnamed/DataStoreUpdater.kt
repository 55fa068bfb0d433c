/*
 * Applies transform to the store's current data in the caller's context, writes the result back
 * only when it differs, and returns it either way.
 */
package unnamed

import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class DataStoreUpdater(
    private val dataStore: le0,
    private val callerContext: CoroutineContext,
    private val transform: suspend (t: Any?) -> Any?
)
{
    suspend fun update(): Any?
    {
        val current = le0.f(dataStore, true)
        // parameter of transform is current
        val updated = withContext(callerContext) { transform(current.b) }
        // Throws IllegalStateException if current.b's hash no longer equals current.c after the
        // transform.
        check(current.b.hashCode() == current.c) {
            "Data in DataStore was mutated but DataStore is only compatible with Immutable types."
        }
        if (current.b != updated)
        {
            dataStore.j(updated, true)
        }
        return updated
    }
}
