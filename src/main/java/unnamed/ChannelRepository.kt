package unnamed

import androidx.lifecycle.MutableLiveData
import com.ralsadex.browser.api.MiddleWareApi
import com.ralsadex.browser.model.api.HomeChannelApi
import com.ralsadex.browser.model.data.HomeChannel
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The home page's channel list, fetched from the content API's home-channel endpoint. The first
 * use starts a load; reload() fetches again. channels gets the list sorted by sortOrder, or null
 * when the request failed or came back without data, which the page shows as its error view.
 */
class ChannelRepository private constructor() {
    @JvmField
    val channels = MutableLiveData<ArrayList<HomeChannel>?>()

    private var disposable: Disposable? = null

    init {
        reload()
    }

    /**
     * A reload drops the request still in flight, so only the newest answer reaches channels.
     */
    fun reload() {
        disposable?.dispose()
        val middleWareApi = ServiceLocator.get(MiddleWareApi::class.java)
        disposable = HomeChannelApi(
            middleWareApi.zone, middleWareApi.clientType, middleWareApi.language,
            middleWareApi.appVersion, true
        ).build()
            .subscribeOn(Schedulers.io())
            .subscribe({ entity ->
                val data = entity?.data
                channels.postValue(if (data.isNullOrEmpty()) null else ArrayList(data.sorted()))
            }, { throwable ->
                Logger2.logError("explorer_oversea", "home channels fail: $throwable")
                channels.postValue(null)
            })
    }

    companion object {
        @JvmStatic
        val instance: ChannelRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ChannelRepository() }
    }
}
