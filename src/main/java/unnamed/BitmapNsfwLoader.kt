/*
 * Downloads an image with 3-second connect and read timeouts, decodes it with the given options
 * and scores it with the view model's NSFW model, returning the bitmap, scores and inference time.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.ralsadex.browser.portal.browse.viewmodel.BrowserViewModel
import java.net.URL

/**
 * 加载图片并使用 NSFW 模型获取置信度结果
 */
class BitmapNsfwLoader(
    private val url: URL,
    private val options: BitmapFactory.Options,
    private val model: BrowserViewModel,
) {

    /** 最近一次解码得到的图片，解码失败时为 null */
    var bitmap: Bitmap? = null

    suspend fun load(): Triple<Bitmap?, FloatArray?, Long> {
        val c = url.openConnection()
        c.connectTimeout = 3000
        c.readTimeout = 3000

        return c.getInputStream().use {
            val decoded = BitmapFactory.decodeStream(it, null, options)
            bitmap = decoded
            if (decoded == null) {
                Logger2.log("decodeBitmapSafely: bitmap decode failed")
                // A failed decode returns early with null bitmap and scores and zero time and
                // skips the model, while use still closes the stream.
                return Triple(null, null, 0L)
            }
            val (scores, inferenceTime) = model.decodeNsfwScoreSafely(decoded)
            Triple(bitmap, scores, inferenceTime)
        }
    }
}
