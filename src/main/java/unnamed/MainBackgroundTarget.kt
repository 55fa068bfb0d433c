/*
 * The bitmap is wrapped with the activity's resources, so the drawable is sized for the screen
 * density.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ralsadex.browser.portal.home.activity.MainPageActivity

/**
 * Receives the home page's background image: it is kept on the page (setNINJAModel puts it back
 * when ninja mode ends) and shown at once unless ninja mode is on.
 */
class MainBackgroundTarget(private val activity: MainPageActivity) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        activity.bitmapDrawable = BitmapDrawable(activity.resources, resource)
        if (!AppGlobals.ninjaMode) {
            // When the binding is null, the safe call skips the view, but the drawable is still
            // stored for later.
            activity.mBinding?.root?.background = activity.bitmapDrawable
        }
    }

    /**
     * A clear changes nothing: the activity keeps the drawable and the root keeps showing it.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
