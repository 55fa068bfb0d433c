/*
 * Turns each emitted image URL into a Boolean and emits it to the delegate. When the adapter's
 * nsfwEnabled is off the result is false. For local items it is true without loading anything.
 * Otherwise Glide loads the URL as a bitmap, and one of two SubscribeAdapter checks, picked by
 * kind, decides the value.
 */
package unnamed

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.ralsadex.browser.model.data.web.RecommendPlayerBean
import kotlinx.coroutines.flow.FlowCollector

class RecommendImageCollector(
    val delegate: FlowCollector<Any?>,
    val adapter: BaseListAdapter,
    val isLocal: Boolean,
    val viewHolder: RecipientItemHolder,
    val player: RecommendPlayerBean,
    val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val subscribeAdapter = adapter as SubscribeAdapter
        val url = value as String
        val safe: Boolean
        if (!subscribeAdapter.nsfwEnabled) {
            safe = false
        } else if (isLocal) {
            safe = true
        } else {
            val bitmap: Bitmap = when (kind) {
                0 -> {
                    // submit().get() blocks the collecting thread until the bitmap is ready and
                    // throws if loading fails, so emit stalls or fails with it.
                    Glide.with((viewHolder as ThumbnailViewHolder).rootView.context)
                        .asBitmap()
                        .load(url)
                        .submit()
                        .get()
                }
                else -> {
                    Glide.with((viewHolder as RecommendPosterHolder).rootView.context)
                        .asBitmap()
                        .load(url)
                        .submit()
                        .get()
                }
            }
            val title = player.image
            safe = when (kind) {
                0 -> SubscribeAdapter.detectNsfwScore(subscribeAdapter, bitmap, title)
                else -> SubscribeAdapter.detectNsfwImage(subscribeAdapter, bitmap, title)
            }
        }
        delegate.emit(safe)
    }
}
