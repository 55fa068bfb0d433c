/*
 * Implements a FlowCollector whose emit does one of five things chosen by kind, reading its three
 * untyped fields as different types for each kind. Kind 0 filters values before passing them to a
 * downstream collector. Kinds 1, 2 and the default treat each value as a Boolean flag and hand it,
 * with the bean's image, to a binding or thumbnail routine on the target. Kind 3 forwards values
 * into a context through ContextEmitter. Field types that do not fit the kind make the casts throw
 * ClassCastException.
 */
package unnamed

import com.ralsadex.browser.model.data.web.RecommendPlayerBean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

class RecommendFilterCollector(
    val target: Any?,
    val data: Any?,
    val handler: Any?,
    val kind: Int
) : FlowCollector<Any?> {

    // Emits every value downstream inside the given context without dispatching
    constructor(collector: FlowCollector<Any?>, context: CoroutineContext) : this(
        context,
        TipDrawableHelper.contextElements(context),
        FilterStep(collector, null, 26),
        3
    )

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Drops values until the predicate first fails, then passes everything on
                val holder = target as BooleanHolder
                // Once the holder is set, every later value passes without calling the predicate
                // again.
                if (holder.value == true) {
                    (data as FlowCollector<Any?>).emit(value)
                } else {
                    // Values for which the predicate returns true are dropped. For example, with
                    // the predicate x < 3 over 1, 2, 5, 1, only 5 and the final 1 go on.
                    val safe = (handler as ValuePredicate).invoke(value) as Boolean
                    if (!safe) {
                        holder.value = true
                        (data as FlowCollector<Any?>).emit(value)
                    }
                }
            }
            1 -> {
                val flag = value as Boolean
                val title = (data as RecommendPlayerBean).image
                BindingHelper.bindPlayer(target as BindingHelper, flag, title, handler as PlayerItemHolder)
            }
            2 -> {
                val flag = value as Boolean
                val title = (data as RecommendPlayerBean).image
                SubscribeAdapter.loadVerticalThumbnail(
                    target as SubscribeAdapter,
                    flag,
                    title,
                    handler as ThumbnailViewHolder
                )
            }
            3 -> {
                ContextEmitter.emitUndispatched(target as CoroutineContext, value, data, handler as FilterStep)
            }
            else -> {
                val flag = value as Boolean
                val title = (data as RecommendPlayerBean).image
                SubscribeAdapter.loadGridThumbnail(
                    target as SubscribeAdapter,
                    flag,
                    title,
                    handler as RecommendPosterHolder
                )
            }
        }
    }
}
