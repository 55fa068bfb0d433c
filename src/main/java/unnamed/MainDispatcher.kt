/*
 * A Kotlin object, so each value is one per process. @JvmField and @JvmStatic let Java code read
 * the members as plain static fields and methods. The three Disposable slots are only shared
 * storage and start as null.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.ralsadex.browser.model.data.mainpage.SubscribeChannelBean
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The main-thread dispatcher, and the home page's shared events: the refresh event
 * SubscriptionFragment observes (0 reload, 1 rebuild most visited from history, 2 update the most
 * visited row), the rows of the subscribe chain, the request to show the retry view, and the
 * chain's shared requests, which the fragment cancels when it goes.
 */
object MainDispatcher {
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.Main

    /**
     * Private and reached through getRefreshEvent. A SingleLiveEvent hands each posted code to an
     * observer once instead of replaying it.
     */
    private val refreshEvent = SingleLiveEvent<Int>()

    @JvmField
    val subscribeChannelLiveData: MutableLiveData<List<SubscribeChannelBean>>? = MutableLiveData()

    @JvmField
    val showRetryEvent = SingleLiveEvent<Boolean>()

    @JvmField
    var subscribeDisposable: Disposable? = null

    @JvmField
    var channelDisposable: Disposable? = null

    @JvmField
    var recommendDisposable: Disposable? = null

    @JvmStatic
    fun getRefreshEvent(): SingleLiveEvent<Int> = refreshEvent
}
