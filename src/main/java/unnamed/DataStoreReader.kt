package unnamed

import androidx.datastore.core.CorruptionException

class DataStoreReader(private val dataStore: le0) {

    /** Data read from the store; written back as-is when the read hits a [CorruptionException]. */
    var data: Any? = null

    /** Version of the store after the read or the write-back. */
    var version: Int = 0

    suspend fun read() {
        try {
            data = dataStore.i()
            // Version is taken only after the data read succeeds.
            version = dataStore.g().a()
        } catch (e: CorruptionException) {
            // Write the held data back and take the version from that write
            version = dataStore.j(data, true)
        }
    }
}
