/*
 * Updates a subscription fragment in one of two modes. Mode 0 loads the user's subscriptions and
 * keeps at most maxSubscribeWebNum of them. It then starts the fragment's observer on the main
 * dispatcher. Any other mode loads the most-visited list on the IO dispatcher. It then updates or
 * inserts the most-visited entry, or removes it when the switch is off or the list is empty.
 */
package unnamed

import com.ralsadex.browser.model.data.SubscribeData
import com.ralsadex.browser.portal.home.fragment.SubscriptionFragment
import com.ralsadex.browser.portal.home.viewmodel.MainPageViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubscriptionSyncCoroutine(
    private val fragment: SubscriptionFragment,
    private val mode: Int
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                (AppDataUtils.findSubscriptionsByUser(fragment.userId) as MutableList<SubscribeData>?)?.takeIf { it.isNotEmpty() }?.let {
                    fragment.subscribeList = it
                    if (fragment.subscribeList.size > fragment.maxSubscribeWebNum) {
                        // With a limit of 8 and 12 loaded, entries 0 through 7 stay. subList
                        // returns a view backed by the loaded list.
                        fragment.subscribeList = fragment.subscribeList.subList(0, fragment.maxSubscribeWebNum)
                    }
                }

                // With the list in place, the fragment starts observing the subscribe chain.
                withContext(Dispatchers.Main) { fragment.initObserver() }
            }
            else -> {
                withContext(Dispatchers.IO) {
                    fragment.mMostVisitedList = ServiceLocator2.getInstance().historyMapper.getMostVisitedListFromDB()
                }
                // Throws ClassCastException unless the fragment's view model is a
                // MainPageViewModel.
                val model = fragment.mViewModel as MainPageViewModel
                if (model.getMostVisitedSwitch() && fragment.mMostVisitedList.isNotEmpty()){
                    if (fragment.checkMostVisitedExist()) {
                        fragment.updateMostVisitedLocal()
                    }else{
                        fragment.insertMostVisited()
                    }
                }else{
                    fragment.removeMostVisited()
                }
            }
        }
    }
}
