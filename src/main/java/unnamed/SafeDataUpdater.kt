/*
 * Applies a transform to a cached value between dataStore.fetch() and release(null), and refuses
 * with an exception once the holder flag is set.
 */
package unnamed

class SafeDataUpdater(
    val dataStore: Fetcher,
    val dataHolder: BooleanHolder,
    val initializerState: SerializableValue,
    val updater: DataWriter,
) {

    suspend fun updateData(transform: suspend (Any?) -> Any?): Any? {
        dataStore.fetch()
        try {
            if (dataHolder.value) {
                throw IllegalStateException(
                    "InitializerApi.updateData should not be called after initialization is complete."
                )
            }
            val value = initializerState.value
            val res = transform(value)
            // The write happens only when the result differs from the cached value. The updater
            // receives it before the cache changes, so a throwing write leaves the old value in
            // place.
            if (res != initializerState.value) {
                updater.updateValue(res, false)
                initializerState.value = res
            }
            return initializerState.value
        } finally {
            dataStore.release(null)
        }
    }
}
