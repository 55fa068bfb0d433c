/*
 * Reads from a StoreImpl and tags the result with a version. Mode 0 pairs the read state with the
 * flag, and turns any thrown error into a ReadFailure. Any other mode wraps the raw data with its
 * hash and version.
 */
package unnamed

class RetryFlagCoroutine(
    private val store: StoreImpl,
    private val version: Int,
    private val mode: Int,
) : suspend (Boolean) -> Any {

    override suspend fun invoke(flag: Boolean): Any {
        return when (mode){
            0 -> {
                val state: StoreState = try {
                    StoreImpl.readState(store, flag) as StoreState
                } catch (th: Throwable) {
                    // When flag is true, the coordinator's current version replaces the
                    // constructor's version.
                    var failedVersion = version
                    if (flag) {
                        failedVersion = store.getCoordinator().getVersion().toInt()
                    }
                    ReadFailure(failedVersion, th)
                }
                ValuePair(state, flag)
            }
            else -> {
                val data = store.readData()
                var dataVersion = version
                if (flag) {
                    dataVersion = store.getCoordinator().getVersion().toInt()
                }
                // Null data gets hash 0.
                StoreData(data, data?.hashCode() ?: 0, dataVersion)
            }
        }
    }
}
