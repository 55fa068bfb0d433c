/*
 * Reads the view model's latest and last-sent watch records and compares their ids. Only on a
 * change does it move to the main thread, request recommendations and record what was sent.
 */
package unnamed

import com.ralsadex.browser.portal.home.fragment.SubscriptionFragment
import com.ralsadex.browser.portal.home.viewmodel.MainPageViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Refreshes the home page's personalized recommendations when the page comes back: the latest
 * watch record is read off the main thread, and only a record other than the one last sent starts
 * a new request (which then becomes the old record).
 */
class RecommendRefreshCoroutine(
    private val fragment: SubscriptionFragment
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val model = fragment.mViewModel as MainPageViewModel
        // With no latest record there is nothing to send. A missing old record compares as a null
        // id.
        val latest = model.getLatestWatchInfo() ?: return
        if (latest.id == model.getOldWatchInfo()?.id) {
            return
        }
        // The request and the old-record update run together on the main thread, so the next
        // comparison sees this record.
        withContext(Dispatchers.Main) {
            fragment.requestPersonalizedRecommend(latest)
            model.setOldWatchInfo(latest)
        }
    }
}
