/*
 * Keeps one process-wide instance whose channels LiveData is filled by a request that init starts
 * and reload repeats. Results arrive through postValue, so they may come from any thread while
 * observers see them on the main thread. A non-empty response is copied and sorted by
 * HomeChannel's natural order, and any other outcome posts null.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.ralsadex.browser.api.MiddleWareApi
import com.ralsadex.browser.model.api.HomeChannelApi
import com.ralsadex.browser.model.data.HomeChannel
import com.ralsadex.ff.component.core.http.api.ApiSubscriber

/**
 * The home page's channel list, fetched from the content API's home-channel endpoint. The first
 * use starts a load; reload() fetches again. channels gets the list sorted by sortOrder, or null
 * when the request failed or came back without data, which the page shows as its error view.
 */
class ChannelRepository private constructor() {
    @JvmField
    val channels = MutableLiveData<ArrayList<HomeChannel>?>()

    private var subscriber: ApiSubscriber<*>? = null

    init {
        reload()
    }

    /**
     * A reload drops the request still in flight, so only the newest answer reaches channels.
     */
    fun reload() {
        subscriber?.dispose()
        // Zone, client type, language and app version are read again on every reload, so a change
        // in them applies on the next reload.
        val middleWareApi = ServiceLocator3.get(MiddleWareApi::class.java)
        val request = HomeChannelApi(
            middleWareApi.zone, middleWareApi.clientType, middleWareApi.language,
            middleWareApi.appVersion, true
        )
        subscriber = RequestHeaderAppender.subscribeWithHeaders(request.build(), object : ApiSubscriber<HomeChannelApi.Entity>() {
            override fun onNext(o: Any?) {
                val data = (o as HomeChannelApi.Entity?)?.data
                channels.postValue(if (data.isNullOrEmpty()) null else ArrayList(data.sorted()))
            }

            override fun onError(w: Throwable) {
                Logger2.logError("explorer_oversea", "home channels fail: $w")
                channels.postValue(null)
            }
        })
    }

    companion object {
        /**
         * The SYNCHRONIZED lazy delegate creates the instance once across threads, and creating it
         * starts the first load through init.
         */
        @JvmStatic
        val instance: ChannelRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ChannelRepository() }
    }
}
