/*
 * Runs home-page actions on the given looper. activityRef must be set before messages arrive,
 * otherwise every message is dropped.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.ralsadex.browser.portal.home.activity.MainPageActivity
import java.lang.ref.WeakReference

/**
 * The home page's message queue. The page is held weakly, so a queued message neither keeps it
 * alive nor acts on it once it is gone.
 * - 1: load-more (pull up) ended: the pager moves one page on.
 * - 2: the drawer's channel list settled on the row in obj: the pager shows that page.
 * - 6: the update prompt built from the remote config is shown.
 * - MainPageActivity.REQUEST_VAST_FLAG: the next waterfall VAST ad is requested for the current
 *   channel.
 */
class MainPageHandler(looper: Looper) : Handler(looper) {
    @JvmField
    var activityRef: WeakReference<MainPageActivity>? = null

    override fun handleMessage(msg: Message) {
        // A reference that was never set, or whose activity has been collected, ends handling
        // silently.
        val activity = activityRef?.get() ?: return
        // A finishing or destroyed activity is skipped too, so no view is touched after teardown.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        when (msg.what) {
            1 -> {
                // mBinding!! throws if the binding is null while the activity is still alive.
                val viewPager = activity.mBinding!!.viewPager
                // Asks for currentItem + 1. What happens past the last page is up to selectPage.
                viewPager.selectPage(viewPager.currentItem + 1)
            }
            // obj must be a boxed Int; anything else throws ClassCastException.
            2 -> activity.mBinding!!.viewPager.selectPage(msg.obj as Int)
            MainPageActivity.SHOW_REMOTE_CONFIG_DIALOG -> {
                val dialog = activity.remoteConfigDialog
                // The dialog is shown only if it exists and is not already up, so repeated
                // messages do not stack dialogs.
                if (dialog != null && !dialog.isShowing) {
                    dialog.show()
                }
            }
            MainPageActivity.REQUEST_VAST_FLAG -> {
                // getOrNull gives null for a position outside channelList, and the ad request then
                // goes out with an empty name.
                val channel = activity.mViewModel.channelList.getOrNull(activity.mBinding!!.viewPager.currentItem)
                activity.mViewModel.getWaterFallAd(channel?.name ?: "")
            }
        }
    }
}
