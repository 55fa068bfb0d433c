/*
 * Toggles and shows the video-detect state of the domain taken from the navigation view's title.
 * changeSwitchState deletes that domain's VideoDetect rows when hasVideoDetect is true and
 * otherwise saves a new row. It then runs BrowseSuspendAction on the main dispatcher with the
 * state read before the change, while refreshSwitchState only updates the button.
 */
package unnamed

import com.ralsadex.browser.model.data.VideoDetect
import com.ralsadex.browser.portal.browse.navigator.PelreVioNavigationView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.litepal.LitePal

class VideoDetectToggler(
    private val navHereView: PelreVioNavigationView)
{
    suspend fun changeSwitchState() {
        val url = UrlUtils.getDomain(navHereView.title)
        val detected = WebPageQuery.hasVideoDetect(url)
        if (detected) {
            // Removes every matching row, so duplicates go too.
            LitePal.deleteAll(VideoDetect::class.java, "unVideoDetectWeb = ?", url)
        } else {
            val videoDetect = VideoDetect()
            videoDetect.setUnVideoDetectWeb(url)
            videoDetect.save()
        }
        withContext(Dispatchers.Main, BrowseSuspendAction(navHereView, url, detected, null, 1) as suspend CoroutineScope.() -> Any?)
    }

    suspend fun refreshSwitchState() {
        val url = UrlUtils.getDomain(navHereView.title)
        val detected = WebPageQuery.hasVideoDetect(url)
        // A site on the list has detection off: the button shows detection on otherwise.
        withContext(Dispatchers.Main) { navHereView.videoDetectButton?.isSelected = !detected }
    }
}
