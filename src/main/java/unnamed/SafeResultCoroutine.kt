/*
 * Reads state with the flag fixed to true, and turns any Throwable into a ReadFailure tagged with
 * the coordinator's version.
 */
package unnamed

class SafeResultCoroutine(
    private val store: StoreImpl,
) : suspend () -> Any {

    override suspend fun invoke(): Any {
        val state: StoreState = try {
            StoreImpl.readState(store, true) as StoreState
        } catch (th: Throwable) {
            ReadFailure(store.getCoordinator().getVersion().toInt(), th)
        }
        return ValuePair(state, true)
    }
}
