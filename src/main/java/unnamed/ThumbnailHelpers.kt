/*
 * Glide setup for poster images: each orientation gets one placeholder for both loading and error,
 * a String extension fetches that URL as a Bitmap on the IO dispatcher and reports through a
 * callback, and doOnMain returns work to the UI thread.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralsadex.browser.R
import com.ralsadex.uniplayer_iptv.utils.ThreadUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Written from SubscribeAdapter, its one caller: the poster placeholders and the thumbnail helpers
// of a subscribed site's spots.

/** Portrait posters wait on the vertical placeholder. */
val thumbnailPlaceholderSignature: RequestOptions = RequestOptions()
    .placeholder(R.drawable.player_place_holder_vertical)
    .error(R.drawable.player_place_holder_vertical)

/** Landscape posters wait on the horizontal placeholder. */
val landscapeThumbnailPlaceholderSignature: RequestOptions = RequestOptions()
    .placeholder(R.drawable.player_place_holder_horizontal)
    .error(R.drawable.player_place_holder_horizontal)

/**
 * Loads this url as a bitmap off the main thread and hands (success, url, bitmap) to [onLoaded]
 * on that thread; a failed load gives (false, url, null).
 */
fun String.loadThumbnailToGetBitmap(context: Context, onLoaded: (Boolean, String, Bitmap?) -> kotlin.Unit) {
    val url = this
    // Only the application context is captured, so the background job holds no Activity.
    val appContext = context.applicationContext
    CoroutineScope(Dispatchers.IO).launch {
        val bitmap = try {
            // submit().get() blocks this IO thread until Glide finishes; any exception, a failed
            // load included, lands in the catch and yields null.
            Glide.with(appContext).asBitmap().load(url).submit().get()
        } catch (e: Exception) {
            LogUtil.logDebug("loadThumbnailToGetBitmap failed: $url ${e.message}")
            null
        }
        // This runs on the IO worker, not the main thread, so view work inside onLoaded goes
        // through doOnMain.
        onLoaded(bitmap != null, url, bitmap)
    }
}

/** Runs [block] on the main thread: at once when already there, else posted to it. */
fun doOnMain(block: () -> kotlin.Unit) = ThreadUtils.runOnUiThread(block)
