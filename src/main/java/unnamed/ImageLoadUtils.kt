/*
 * Loads an image URL into an ImageView through Glide, with an optional target size, rounded
 * corners and a listener. It also holds a coroutine helper that fails its caller from the default
 * dispatcher, and a shared empty ratings array. loadImage normalizes the sizes and builds the
 * corner transform, then picks a Glide chain by whether options exist. An Activity that is already
 * destroyed gets no request, only a log line.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.media.tv.TvContentRating
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ralsadex.ff.component.bannerad.data.listener.OnImageLoadListener
import com.ralsadex.ff.component.overseabase.base.util.Logger
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object ImageLoadUtils {

    @JvmStatic
    fun loadImage(
        context: Context,
        iv: ImageView,
        url: String?,
        mWidth: Int?,
        mHeight: Int?,
        corner: Int?,
        mImageLoadListener: OnImageLoadListener?
    ) {
        // Null, zero or negative sizes stay at -1 and are passed to override as they are; for
        // example, mWidth=0 and mHeight=200 give override(-1, 200).
        var width = -1
        var height = -1

        if (mWidth != null && mWidth > 0) {
            width = mWidth
        }

        if (mHeight != null && mHeight > 0) {
            height = mHeight
        }

        Logger.d(
            "ImageLoadUtils",
            "loadImageIntoImageViewWithWh url= $url mWidth=$width mHeight=$height corner=$corner"
        )

        // Corners apply only for a positive radius. Null or 0 yields no transform and so no
        // RequestOptions, which selects the shorter chain below.
        val transform: RoundedCorners? = if (corner != null && corner > 0) {
            RoundedCorners(corner)
        } else {
            null
        }
        var requestOptions: RequestOptions? = null

        if (transform != null) {
            requestOptions = RequestOptions().transform(transform)
        }
        // Wraps the caller's callback, which may be null.
        val mRequestListener = ImageLoadRequestListener(mImageLoadListener)

        when (context) {
            is Activity -> {
                // For a destroyed Activity the return is skipped and control falls through to the
                // log line below, so no request is started.
                if (!context.isDestroyed) {
                    if (requestOptions != null) {
                        Glide.with(context)
                            .load(url)
                            .override(width, height)
                            .apply(requestOptions)
                            .listener(mRequestListener)
                            .into(iv)
                    } else {
                        Glide.with(context)
                            .load(url)
                            .override(width, height)
                            .listener(mRequestListener)
                            .into(iv)
                    }
                    return
                }
            }
            else -> {
                // Any non-Activity context is loaded without a lifecycle check.
                if (requestOptions != null) {
                    Glide.with(context)
                        .load(url)
                        .override(width, height)
                        .apply(requestOptions)
                        .listener(mRequestListener)
                        .into(iv)
                } else {
                    Glide.with(context)
                        .load(url)
                        .override(width, height)
                        .listener(mRequestListener)
                        .into(iv)
                }
                return
            }
        }

        Logger.d("ImageLoadUtils", "loadImageIntoImageViewWithWh isDestroyed")
    }

    // Hands the exception to a task on the default dispatcher and suspends until that task resumes the caller.
    @JvmStatic
    suspend fun suspendWithException(e: Exception) {
        // Returning COROUTINE_SUSPENDED keeps the caller suspended until the dispatched runnable
        // resumes it with a failure, so the call ends by throwing e.
        suspendCoroutineUninterceptedOrReturn<Unit> {
            Dispatchers.Default.dispatch(it.context, Runnable { it.intercepted().resumeWith(Result.failure(e)) })
            COROUTINE_SUSPENDED
        }
    }

    /**
     * One empty array that callers can share instead of allocating their own.
     */
    @JvmField
    val EMPTY_RATINGS : Array<TvContentRating> = arrayOf<TvContentRating>()
}
