/*
 * Fetches a page and parses the JSON inside its __NEXT_DATA__ element into a NextDataRoot,
 * reporting through a FlowEmitter. It also builds three recommendation and player flow pipelines.
 * load emits DefaultHandler first, then exactly one ErrorResult or SuccessResult. Each of the
 * other three methods chains the same stages: a source flow and a mapping flow, both given
 * BackgroundDispatcher, then an error-catching wrapper, then an OperatorFlow handler, then
 * collection. They differ only in the target types and integer tags they pass.
 */
package unnamed

import com.ralsadex.browser.model.data.onfilom.NextDataRoot
import com.ralsadex.browser.model.data.web.RecommendPlayerBean

class OnfilomNextDataLoader {

    suspend fun FlowEmitter.load(url: String, userAgent: SimpleSqlQuery, isClient: Boolean) {
        // Emitted before any network work, so collectors receive it even when the request later
        // fails.
        emit(DefaultHandler)
        try {
            val connection = HtmlParser2.connect(url)
            val request = connection.request
            val agent = userAgent.primary as String
            // Removing the header first leaves a single User-Agent value. userAgent.primary must
            // be a String, or the cast throws and the catch turns it into an ErrorResult.
            request.removeHeader("User-Agent")
            request.addHeader("User-Agent", agent)
            // The body limit is 10 * 1024 * 1024 = 10,485,760 bytes.
            request.maxBodySize = 10 * 1024 * 1024
            request.timeout = 30000
            val doc = connection.get()

            val elements = ElementCollector.collect(ElementEvaluator("__NEXT_DATA__", 8, false), doc)
            // Only the first match is used. An empty result emits an error and returns without
            // reaching SuccessResult.
            val scriptEl = (if (elements.size > 0) elements[0] else null)
                ?: run {
                    emit(ErrorResult("#__NEXT_DATA__ not found"))
                    return
                }

            val json = scriptEl.html()
            // A null parse result is reported as an error, while malformed JSON throws into the
            // catch below.
            val rootData = GsonHolder.gson.fromJson(json, NextDataRoot::class.java)
                ?: run {
                    emit(ErrorResult("rootData is null"))
                    return
                }

            // Only client requests store the parsed root on userAgent.secondary.
            if (isClient) {
                userAgent.secondary = rootData
            }

            emit(SuccessResult(rootData))
        } catch (e: Exception) {
            LogUtil.logError("OnfilomRepository error: ${e.message}")
            // Exceptions that carry no message are reported as "unknown".
            emit(ErrorResult(e.message ?: "unknown"))
        }
    }

    suspend fun loadRecommend(
        payload: RecommendPlayerBean,
        episodeFrom: RecommendSource,
        isRefresh: Boolean,
        tabCurPosition: RecommendTarget
    ) {
        val source = FlowOperators.flowOn(
            LambdaFlow(RecommendFlowBlock(payload, null, 0), 17),
            BackgroundDispatcher.instance
        )
        val mapped = FlowOperators.flowOn(
            RecommendMappingFlow(source, episodeFrom, isRefresh, payload),
            BackgroundDispatcher.instance
        )
        val catching = CatchingFlow(mapped, FlowErrorHandler(3, null, 0))
        OperatorFlow(8, catching, RecommendResultHandler(episodeFrom, payload, tabCurPosition, null, 0))
            .collect(RecommendCollector(episodeFrom, payload, tabCurPosition, 1))
    }

    suspend fun loadPlayer(
        payload: RecommendPlayerBean,
        episodeFrom: PlayerSource,
        isRefresh: Boolean,
        tabCurPosition: PlayerTarget
    ) {
        val source = FlowOperators.flowOn(
            LambdaFlow(RecommendFlowBlock(payload, null, 1), 17),
            BackgroundDispatcher.instance
        )
        val mapped = FlowOperators.flowOn(
            PlayerMappingFlow(source, episodeFrom, isRefresh, tabCurPosition, payload, 1),
            BackgroundDispatcher.instance
        )
        val catching = CatchingFlow(mapped, FlowErrorHandler(3, null, 1))
        OperatorFlow(8, catching, RecommendResultHandler(episodeFrom, payload, tabCurPosition, null, 1))
            .collect(RecommendCollector(episodeFrom, payload, tabCurPosition, 2))
    }

    suspend fun loadKnownPlayer(
        payload: RecommendPlayerBean,
        episodeFrom: PlayerSource,
        isRefresh: Boolean,
        tabCurPosition: KnownPlayerTarget
    ) {
        val source = FlowOperators.flowOn(
            LambdaFlow(RecommendFlowBlock(payload, null, 2), 17),
            BackgroundDispatcher.instance
        )
        val mapped = FlowOperators.flowOn(
            PlayerMappingFlow(source, episodeFrom, isRefresh, tabCurPosition, payload, 2),
            BackgroundDispatcher.instance
        )
        val catching = CatchingFlow(mapped, FlowErrorHandler(3, null, 2))
        OperatorFlow(8, catching, RecommendResultHandler(episodeFrom, payload, tabCurPosition, null, 2))
            .collect(RecommendCollector(episodeFrom, payload, tabCurPosition, 4))
    }
}
