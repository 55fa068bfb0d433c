package unnamed

/**
 * Reads the holder's data: variant 0 collects it into a [PageDataSink] over the
 * holder's result reference, any other variant hands it to [DataFlows.collectAll].
 */
class PageDataCollector(
    val holder: PageDataHolder,
    val variant: Int,
) {
    suspend fun invokeSuspend(): Any? {
        val data = holder.dataHolder.data
        return if (variant == 0) {
            data.collect(PageDataSink(holder.resultRef))
            // Variant 0 returns Unit whatever collect yields; other variants return the result of
            // collectAll.
            Unit
        } else {
            DataFlows.collectAll(data)
        }
    }
}
