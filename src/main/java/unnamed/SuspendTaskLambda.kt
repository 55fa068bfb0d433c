/*
 * Groups separate suspend routines, each one self-contained case that moves work between a
 * background dispatcher and the main thread, mostly by handing a task lambda with a numeric
 * selector to CoroutineBuilders.withContext or launch. They cover bookmark and search-suggestion
 * lists, consent pop-up state loaded from local storage and a server, a data store's read flow and
 * queued updates, per-directory file observers that feed a producer channel, and building a DASH
 * media source from a manifest string. The functions keep no state of their own; the state they
 * share lives in the view models, CmpSpManager and DirectoryObserver's map.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import android.view.InputEvent
import com.google.android.exoplayer2.source.dash.DashMediaSource.Factory as DashMediaSourceFactory
import com.google.gson.Gson
import com.ralsadex.browser.R
import com.ralsadex.browser.iptv.activity.viewmodel.BookMarkViewModel
import com.ralsadex.browser.model.data.Bookmark
import com.ralsadex.browser.model.data.BookmarkFromImport
import com.ralsadex.browser.model.data.DeleteBookMark
import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity
import com.ralsadex.browser.portal.browse.activity.PlayNetflixActivity
import com.ralsadex.browser.portal.browse.viewmodel.BrowserViewModel
import com.ralsadex.browser.portal.browse.viewmodel.PlayCapyVideoViewModel
import com.ralsadex.browser.portal.home.repository.data.ImportedData
import com.ralsadex.browser.portal.home.viewmodel.SearchForKeywordViewModel
import com.ralsadex.browser.portal.home.viewmodel.ShareCodeViewModel
import com.ralsadex.ff.component.oversea.CmpConfigParams
import com.ralsadex.ff.component.oversea.CmpPopStateManager
import com.ralsadex.ff.component.oversea.listener.OnCmpLoadStateListener
import com.ralsadex.ff.component.oversea.model.data.CmpCampaignBean
import com.ralsadex.ff.component.oversea.model.data.CmpConsentBean
import com.ralsadex.ff.component.oversea.viewmodel.CmpViewModel
import com.ralsadex.ff.component.overseabase.base.constant.AdServerHost
import com.ralsadex.ff.component.overseabase.base.util.BasicParameters
import com.ralsadex.ff.component.overseabase.base.util.GlobalContext
import com.ralsadex.ff.component.overseabase.base.util.Logger
import com.ralsadex.ff.component.overseabase.debugutils.AdOverseasDebugUtils
import com.ralsadex.ff.component.overseahttp.http.HttpRequester
import com.ralsadex.ff.component.overseahttp.http.convert.GsonConverter
import java.io.ByteArrayInputStream
import java.io.File
import java.net.URL
import java.util.Collections
import java.util.Objects
import java.util.UUID
import kotlinx.coroutines.channels.ClosedSendChannelException

/**
 * Calls callback once: with the string and a null error on success, or with null and the failure;
 * a Throwable that is not an Exception, such as an Error, is wrapped in RuntimeException to fit
 * the callback type.
 */
suspend fun runCase0(content: String, callback: (String?, Exception?) -> Unit) {
    val parseRes = runCatching {
        CoroutineBuilders.withContext(BackgroundDispatcher.instance, StringTaskLambda(content, null, 0)) as String
    }
    val error = parseRes.exceptionOrNull()
    if (error == null) {
        callback.invoke(parseRes.getOrNull(), null)
    } else {
        callback.invoke(null, error as? Exception ?: RuntimeException(error))
    }
}

/**
 * Returns only after background task 0 has finished with the keyword, url and view model.
 */
suspend fun runCase1(keyWord: String, url: String, bookMarkViewModel: BookMarkViewModel) {
    CoroutineBuilders.withContext(BackgroundDispatcher.instance, BackgroundTaskLambda(keyWord, url, bookMarkViewModel, null, 0))
}

suspend fun runCase2(
    bookMarkViewModel: BookMarkViewModel,
    importWeb: List<BookmarkFromImport?>,
    standardWeb: List<Bookmark?>?,
    parentId: Int
) {
    // The list is rebuilt from scratch so repeated loads don't pile up entries; imported roots
    // come first, then standard bookmarks, all under parentId, and null elements are skipped.
    bookMarkViewModel.bookMarksWeb.clear()
    importWeb.indices.forEach {
        importWeb[it]?.let { importBookMark ->
            importBookMark.title = AppContextProvider.get().getString(R.string.bookmark_import_root_dir)
            DeleteBookMark(importBookMark, parentId).apply {
                // Type 1 marks imported entries; standard entries below are added without setting
                // a type.
                type = 1
                bookMarkViewModel.bookMarksWeb.add(this)
            }
        }
    }
    // A null standardWeb list adds nothing.
    standardWeb?.indices?.forEach {
        standardWeb[it]?.let { bookMark ->
            bookMarkViewModel.bookMarksWeb.add(DeleteBookMark(bookMark, parentId))
        }
    }
    // Publishes the same list instance, and the loading flag is cleared only after the data is
    // out.
    bookMarkViewModel.queryWebBookMarks.value = bookMarkViewModel.bookMarksWeb
    bookMarkViewModel.mIsWebBookMarkDataLoading = false
}

suspend fun runCase3(
    browsePageActivity: BrowsePageActivity,
    it: String,
    it1: String
) {
    // Safe calls mean a missing view model or navigation silently skips that step.
    browsePageActivity.mViewModel?.addOrRemoveMostVisited(it, it1)
    browsePageActivity.mPelreVioNavigation?.refreshMostVisited(it, true)
}

suspend fun runCase4(browsePageActivity: BrowsePageActivity, query: String) {
    // Background task 2 fills this list in place, so it is read only after withContext returns.
    val strings: ArrayList<GoogleSearchDataBean> = ArrayList()
    CoroutineBuilders.withContext(BackgroundDispatcher.instance, BackgroundTaskLambda(query, browsePageActivity, strings, null, 2))
    // An empty result leaves the screen untouched, including any dialog already showing.
    if (strings.isNotEmpty()) {
        browsePageActivity.mPelreVioNavigation?.dismiss()
        if (browsePageActivity.googleSearchView == null) {
            // The dialog is created once and reused on later queries.
            browsePageActivity.googleSearchView = GoogleSearchDialog(browsePageActivity, browsePageActivity.googleSearchListener)
        }
        if (browsePageActivity.googleSearchView?.isShowing != true) {
            browsePageActivity.googleSearchView?.show()
        }
        var searchDataBean: ArrayList<GoogleSearchDataBean> = ArrayList()
        // Keeps the first suggestion per title: titles a, b, a become a, b.
        val inputSet = HashSet<String>()
        for (input in strings) {
            if (inputSet.add(input.title)) {
                searchDataBean.add(input)
            }
        }
        browsePageActivity.googleSearchView?.let { searchView ->
            val searchData = searchView.searchData
            searchData.clear()
            searchData.addAll(searchDataBean)
            val adapter = searchView.adapter
            val items = adapter.items
            val oldSize = items.size
            // The adapter list becomes the unique suggestions plus one blank entry, so its size is
            // the unique count plus one.
            items.clear()
            items.addAll(searchData)
            // trailing empty entry
            items.add(GoogleSearchDataBean("", "", ""))
            val newSize = items.size
            // Notifies only the difference: old size 5, new 3 gives removed(3, 2) then changed(0,
            // 3); old 2, new 4 gives inserted(2, 2) then changed(0, 2).
            if (newSize > oldSize) {
                adapter.notifyRangeInserted(oldSize, newSize - oldSize)
            } else if (newSize < oldSize) {
                adapter.notifyRangeRemoved(newSize, oldSize - newSize)
            }
            val min = Math.min(oldSize, newSize)
            if (min > 0) {
                adapter.notifyRangeChanged(0, min)
            }
        }
    }
}

suspend fun runCase5(it: Uri, title: String, url: String) {
    // Returns only after background task 6 has finished with the uri, title and url.
    CoroutineBuilders.withContext(BackgroundDispatcher.instance, BackgroundTaskLambda(it, title, url, null, 6))
}

suspend fun runCase6(browserViewModel: BrowserViewModel, mUrl: URL, options: BitmapFactory.Options): Bitmap? {
    // May return null; the result is passed through unchanged.
    return browserViewModel.decodeBitmapSafely(mUrl, options)
}

/**
 * Creates a channel from the source's settings, starts a producer running the source's block in
 * the caller's scope merged with the source context, and emits what it sends into collector.
 */
suspend fun runCase7(scope: TaskScope, collector: ValueCollector, channelSource: ChannelSource) {
    val context = channelSource.context
    // A capacity of -3 becomes -2 before the channel is created; any other value is passed
    // through.
    val capacity = if (channelSource.capacity == -3) -2 else channelSource.capacity
    val overflow = channelSource.overflow
    val block = ScopeTaskLambda(channelSource, null, 6)
    val channel = ChannelFactory.create(capacity, overflow, 4)
    // start the producer in the caller's scope and forward everything it sends
    val producer = ProducerJob(ContextMerger.newContext(scope, context), channel)
    producer.start(LaunchStart.ATOMIC, producer, block)
    ChannelEmitter.emitAll(collector, producer, true)
}

/**
 * Reports locally stored consent state to the listener first, then, only for a valid consent
 * string, refreshes the pop-up flag from the cloud and saves it.
 */
suspend fun runCase8(manager: CmpPopStateManager, listener: OnCmpLoadStateListener?, params: CmpConfigParams?) {
    CmpSpManager.getInstance().loadFromSp()
    var consentStringInvalid: Boolean = CmpSpManager.getInstance().isConsentStringInvalid == true
    Logger.d(manager.TAG, "isConsentStringInvalid=$consentStringInvalid")
        //true-弹窗，false-不弹窗
        var popState: Boolean = false
        var consent: String = ""
        // An invalid consent string forces the pop-up on with an empty consent string.
        if(consentStringInvalid){
            popState = true
            consent = ""
        }else{
            popState = CmpSpManager.getInstance().isNeedTriggerConsentPop
            consent = CmpSpManager.getInstance().tcString
        }

    // A null listener gets no report, but the cloud refresh below still runs.
    if(listener != null){
        listener.onLoadComplete(consent, popState)
    }

    // Returning here leaves stored state unchanged and makes no network call.
    if(consentStringInvalid){
        Logger.d(manager.TAG, "has Invalid tc string return")
        return
    }
    val repository = manager.cmpRepository
    var consentBean: CmpConsentBean? = repository.loadPopStateFromCloud(CmpSpManager.getInstance().campaignId, params)
    // The pop-up is needed only when the campaign id is not -1, the cloud returned a bean and that
    // bean reports a new campaign; a null bean clears the flag.
    CmpSpManager.getInstance().isNeedTriggerConsentPop =
        ((CmpSpManager.getInstance().campaignId === null) || CmpSpManager.getInstance().campaignId != (-1)) && consentBean != null && consentBean.hasNewCampaign
    Logger.d(manager.TAG, "loadPopState load form cloud")
    // Saves the new flag so the next loadFromSp sees it.
    CmpSpManager.getInstance().syncToSp()
}

suspend fun runCase9(store: DataStoreCore, value: ValueCollector) {
    // Reads the current state on the store's own context before emitting anything.
    val transform = CoroutineBuilders.withContext(store.scope.getContext(), StoreTaskLambda(store, null, 2)) as StoreState

    // A data state emits its value once; an error state rethrows its error; a final state ends
    // collection with nothing more emitted.
    when (transform) {
        is DataState -> value.emit(transform.value)
        is UninitializedState -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
        is ErrorState -> throw transform.error
        is FinalState -> return
    }

    // follow later state changes after the first value
    val stateFlow = store.state.flow
    // Later state changes pass through read, filter and transform stages, and the completion hook
    // bound to store wraps the chain.
    val readData = StoreTaskLambda(store, null, 0)
    val startedFlow = ChainedFlow(7, readData, stateFlow)
    val filterData = StoreFilterLambda(2, null, 0)
    val filteredFlow = ChainedFlow(10, startedFlow, filterData)
    val transformData = CoroutineTaskLambda(transform, null, 11)
    val transformedFlow = ChainedFlow(9, filteredFlow, transformData)
    val wrappedFlow = WrappedFlow(transformedFlow, 6)
    val completion = StoreCompletionLambda(store, null)
    val flow = CompletionFlow(wrappedFlow, completion)
    // A ThrowingCollector rethrows its stored error before any further values are collected.
    if (value is ThrowingCollector) {
        throw value.error
    }
    flow.collect(value)
}

suspend fun runCase10(store: DataStoreCore, scope: TaskScope, transform: suspend (Any?) -> Any?): Any? {
    // The ack deferred carries the update's result back to this caller.
    val ack = DeferredFactory.create()
    val message = UpdateMessage(
        transform,
        ack,
        store.state.current(),
        scope.getContext()
    )
    val actor = store.actor

    // trySend does not suspend; a closed channel throws its cause, or ClosedSendChannelException
    // when it closed without one.
    val result = actor.channel.trySend(message)

    if (result is ClosedSendResult) {
        throw result.cause ?: ClosedSendChannelException("Channel was closed normally")
    }
    // Any other failed send fails this check with IllegalStateException.
    check(result !is FailedSendResult)
    // the first queued message starts the consumer
    if (actor.remaining.value.getAndIncrement() == 0) {
        CoroutineBuilders.launch(actor.scope, null, ScopeTaskLambda(actor, null, 25), 3)
    }
    // Suspends until the consumer completes ack for this message.
    return ack.await()
}

suspend fun runCase11(value: MeasurementClient, uri: Uri, event: InputEvent) {
    // Passes uri and event straight to the manager's registerSource.
    value.manager.registerSource(uri, event)
}

suspend fun runCase12(path: File, value: ProducerJob) {
    // Events in path's parent directory are delivered to value through this callback.
    val callback = FileEventLambda(1, path, value)
    val targetDir = path.getParentFile()
    val targetPath = targetDir.getCanonicalFile().getPath()

    // one observer per directory, started with its first listener
    synchronized(DirectoryObserver.lock) {
        var observer: DirectoryObserver? = DirectoryObserver.observers.get(targetPath)
        if (observer == null) {
            observer = DirectoryObserver(targetPath)
            DirectoryObserver.observers.put(targetPath, observer)
        }
        observer.listeners.add(callback)
        if (observer.listeners.size == 1) {
            observer.startWatching()
        }
    }

    val unsubscribe = PathCallbackLambda(1, targetPath, callback)
    // One Unit is sent right away, so collectors get an emission before any file event.
    value.channel.send(Unit)
    // Suspends until the producer closes, then the close lambda runs the unsubscribe for this
    // callback.
    ProducerAwait.awaitClose(value, CloseLambda(unsubscribe, 1))
}

suspend fun runCase13(it: CallbackLambda, id: String, viewModel: PlayCapyVideoViewModel) {
    // The fetch runs on the background dispatcher through flowOn, while the collector runs in the
    // caller's context.
    val fetch = CapyVideoFetchLambda(id, it, true, null)
    val flow = FlowOperators.flowOn(WrappedFlow(fetch, 17), BackgroundDispatcher.instance)
    val collector = CapyVideoCollector(viewModel, it)
    flow.collect(collector)
}

suspend fun runCase14(manifestXml: String, playerHolder: PlayerHolder, it: PlayNetflixActivity) {
    val parser = ManifestXmlParser()
    val uri = Uri.EMPTY
    // The manifest is parsed from the string's UTF-8 bytes with an empty uri.
    val manifest = parser.parse(uri, ByteArrayInputStream(Objects.requireNonNull(manifestXml.toByteArray(TextEncodings.UTF8))))
    val uuid = UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed")
    val factory = DashMediaSourceFactory(Objects.requireNonNull(playerHolder.dataSourceFactory))
    // The fixed UUID and the activity go into the callback stored on the factory.
    factory.c = CallbackLambda(10, uuid, it)

    // media entry for the parsed manifest
    val clipping = ClippingBuilder()
    val list = Collections.EMPTY_LIST
    val localConfig = if (uri != null) {
        LocalMediaConfig(uri, "application/dash+xml", null, null, list, ImmutableEntries.EMPTY)
    } else {
        null
    }
    val mediaEntry = MediaEntry(
        "DashMediaSource",
        ClippingSettings(clipping),
        localConfig,
        LiveSettings(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38f, -3.4028235E38f),
        MediaDetails.EMPTY,
        RequestDetails.EMPTY
    )
    // Only a non-dynamic manifest passes this check.
    ArgumentChecks.check(!manifest.isDynamic)
    val builder = mediaEntry.buildUpon()
    // The DASH MIME type is set again on the builder before the final entry is built.
    builder.mimeType = "application/dash+xml"
    if (localConfig == null) {
        builder.uri = uri
    }
    val finalEntry = builder.build()
    val mediaSource = DashSource(finalEntry, manifest, null, null, factory.a, factory.d, factory.c.f(finalEntry), factory.e, factory.f)
    // The finished source is handed to the player holder on the main dispatcher.
    CoroutineBuilders.withContext(UiDispatchers.main, CoroutineTaskLambda(playerHolder, mediaSource, null, 22))
}

suspend fun runCase15(viewModel: SearchForKeywordViewModel, context: Context, query: String, type: Int) =
    viewModel.requestSearchTips(context, query, type)

suspend fun runCase16(scope: TaskScope, viewModel: ShareCodeViewModel, importedData: ImportedData) {
    val shareData = importedData.shareData
    val data = viewModel.decompressData(shareData)
    // Data that fails to decompress is only logged; no success event is posted.
    if (data == null) {
        Logger2.logDebug("fail to decompress")
    } else {
        // Both import tasks are launched into scope together and run concurrently.
        val jobs = arrayOf(
            CoroutineBuilders.launch(scope, null, BackgroundTaskLambda(viewModel, data, importedData, null, 9), 3),
            CoroutineBuilders.launch(scope, null, CoroutineTaskLambda(viewModel, data, null, 24), 3)
        )
        // The success event is posted only after both tasks have finished.
        JobAwait.joinAll(jobs)
        // postValue hands the event to LiveData from whatever thread runs this.
        viewModel.eventLiveData.postValue("import_success")
    }
}

/**
 * Offline, it falls back to stored state; online, it asks the cloud whether a pop-up is due and
 * fetches the campaign only when one is needed or forced.
 */
suspend fun runCase17(viewModel: CmpViewModel, intent: CmpIntent) {
    val params = intent.configParams
    val appContext = GlobalContext.getAppContext()
    Logger.d("CMPViewModel", "processIntent isNetworkConnected= " + CmpEnvironment.isNetworkConnected(appContext))
    CmpSpManager.getInstance().loadFromSp()
    val consentStringInvalid = CmpSpManager.getInstance().isConsentStringInvalid
    if (!CmpEnvironment.isNetworkConnected(GlobalContext.getAppContext())) {
        // Offline with no stored consent string runs UI task 0; offline with one stored runs
        // intent task 0.
        if (TextUtils.isEmpty(CmpSpManager.getInstance().tcString)) {
            CoroutineBuilders.withContext(UiDispatchers.main, CmpUiLambda(viewModel, null, 0))
            return
        }
        CoroutineBuilders.withContext(UiDispatchers.main, CmpIntentLambda(viewModel, intent, null, 0))
        return
    }
    val consentBean: CmpConsentBean? =
        CmpViewModel.repositoryOf(viewModel).loadPopStateFromCloud(CmpSpManager.getInstance().campaignId, params)
    Logger.d(
        "CMPViewModel",
        "isConsentStringInvalid=$consentStringInvalid showPopForce=${params?.showPopForce} hasNewCampaign=${consentBean?.hasNewCampaign}"
    )
    // No new campaign, a consent string not flagged invalid and no forced pop-up skip the campaign
    // request and run intent task 1.
    if ((consentBean == null || !consentBean.hasNewCampaign) && consentStringInvalid != true
        && (params == null || !params.showPopForce)) {
        CoroutineBuilders.withContext(UiDispatchers.main, CmpIntentLambda(viewModel, intent, null, 1))
        return
    }

    // request the current campaign
    CmpViewModel.repositoryOf(viewModel)
    val showPopForce = params?.showPopForce
    val requestParams = CampaignRequestParams(showPopForce, 0)
    requestParams.configParams = params
    val requester = HttpRequester.get()
    // Debug builds use the test host; internal builds use the path without the sdk segment.
    val requestUrl = (if (AdOverseasDebugUtils.isDebug()) AdServerHost.HOST_TEST else AdServerHost.CMP_HOST) +
        (if (BasicParameters.get().isInternal()) "/global-consentmanage-api/device/getCampaign"
        else "/global-consentmanage-api/sdk/device/getCampaign")
    val paramMap = requestParams.toParamMap()
    val response = requester.postJsonSync(requestUrl, Gson().toJson(paramMap))
    // The converted bean may be null; makeUpData runs only when gvlSource is present.
    val campaignBean = GsonConverter<CmpCampaignBean>().convert(response, CmpCampaignBean::class.java) as CmpCampaignBean?
    campaignBean?.data?.gvlSource?.makeUpData()

    val campaign = campaignBean?.data
    // applyCampaign runs even when no campaign came back.
    CmpViewModel.applyCampaign(viewModel, campaign, consentBean)
    if (campaign != null) {
        CmpEnvironment.cmpId = campaign.CMP_ID
        // Stores the campaign id for the next loadPopStateFromCloud call before updating the UI.
        CmpSpManager.getInstance().campaignId = campaign.campaignId
        CoroutineBuilders.withContext(UiDispatchers.main, CampaignUiLambda(viewModel, campaign, null, 2))
    } else {
        // A missing campaign runs UI task 1 instead.
        CoroutineBuilders.withContext(UiDispatchers.main, CmpUiLambda(viewModel, null, 1))
    }
}
