/*
 * Builds and shows one page of a paged home screen as a vertical list of rows: subscription rows,
 * a personalized recommendation row, channel column rows, a most-visited row and a waterfall ad
 * player. Rows arrive through a chain of requests. Each result goes through loadAndRequestData,
 * which adds it to MainSubscribeAdapter and starts the next request: first the next entry of
 * subscribeList, then personalized recommendations when checkRecommendSetting() is true and
 * getLatestWatchInfo() returns a record, and finally the channel columns. The activity-scoped
 * MainPageViewModel keeps the loaded rows when the view is recreated. subscribeNumCount, which the
 * chain, the retry view and reloads all share, tracks how far the subscription part has gone. The
 * lifecycle callbacks pair each listener, observer and request with its teardown, and the layout
 * manager's focus search posts page-switch messages to the ViewModel.
 */
package com.ralsadex.browser.portal.home.fragment

import unnamed.Logger2
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralsadex.browser.R
import com.ralsadex.browser.api.MiddleWareApi
import com.ralsadex.browser.model.data.ChannelColumns
import com.ralsadex.browser.model.data.HomeSubscribeBean
import com.ralsadex.browser.model.data.SubscribeAdBean
import com.ralsadex.browser.model.data.SubscribeData
import com.ralsadex.browser.model.data.kotlin.MostVisitedItem
import com.ralsadex.browser.model.data.mainpage.SubscribeChannelBean
import com.ralsadex.browser.model.data.recommend.PersonalizedRecommendBean
import com.ralsadex.browser.model.data.web.WebPageParseResult
import com.ralsadex.browser.portal.home.viewmodel.MainPageViewModel
import com.ralsadex.common.view.SubscribeUpdateLiveData
import com.ralsadex.uicompat.TCLButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.FirebaseAnalyticsHelper
import com.ralsadex.common.mvvm.BaseMvvmFragment
import unnamed.CoroutineTask
import unnamed.Defaults
import unnamed.CallbackSubscriber
import unnamed.ConfigManager
import unnamed.DimenResolver
import com.ralsadex.browser.portal.home.databinding.FragmentMainPageBinding
import unnamed.GsonHolder
import unnamed.LogUtil
import unnamed.MainDispatcher
import unnamed.MainSubscribeAdapter
import unnamed.MostVisitedAdapter
import unnamed.MostVisitedHolder
import unnamed.RecommendRefreshCoroutine
import unnamed.ServiceLocator2
import unnamed.ServiceLocator3
import unnamed.SubscriptionScrollListener
import unnamed.SubscriptionSyncCoroutine
import unnamed.ToastHelper
import unnamed.VastTagObserver
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope

class SubscriptionFragment : BaseMvvmFragment<FragmentMainPageBinding, MainPageViewModel>() {

    companion object {}

    /**
     * No extras are supplied, because the ViewModel comes from the activity's provider in
     * initViewModel rather than from the fragment's own factory.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * The account manager lookup's result is not used, so this field is always "unknown".
     */
    @JvmField
    val userId: String = run {
        ServiceLocator2.getInstance().getAccountManager()
        "unknown"
    }

    override fun initViewModel(): MainPageViewModel {
        // The ViewModel is scoped to the activity. It therefore outlives this fragment's view,
        // which is what lets onDestroyView park rows in subscribeChannelList for the next view.
        mViewModel = ViewModelProvider(requireActivity()).get(MainPageViewModel::class.java)
        return mViewModel
    }

    override fun initVariableId(): Int {
        return 1
    }

    override fun setLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_main_page
    }

    private val mMiddleWareApi: MiddleWareApi by lazy {
        ServiceLocator3.get(MiddleWareApi::class.java)
    }
    /**
     * Both lazy members are created on first use in onResume. Because the same scrollListener
     * instance is later passed to removeOnScrollListener in onPause, the removal matches the
     * earlier add.
     */
    private val vastAdObserver: VastTagObserver by lazy { VastTagObserver(this) }
    private val scrollListener by lazy { SubscriptionScrollListener(this)}

    /**
     * Stays "" when the arguments lack "channelId"; requestSubscribeChannelData then returns
     * without making a request.
     */
    private var channelId: String = ""

    /**
     * Each disposable holds the most recent request of its kind. requestSubscribeData and
     * requestSubscribeChannelData dispose the previous one before starting another, and clear
     * disposes all three.
     */
    private var mRecommendDisposable: Disposable? = null
    private var mColumnsDisposable: Disposable? = null
    private var mHomeSubscribeDisposable: Disposable? = null

    @JvmField
    var mainSubscribeAdapter: MainSubscribeAdapter? = null

    /**
     * Guards the one-time inflation of the retry ViewStub and the wiring of its button.
     */
    private var isInflated = false

    /**
     * Number of subscribed results handled so far. loadAndRequestData increments it after each
     * subscribed result, and reloadData, displayRetryView(true) and a restore in loadData reset it
     * to 0.
     */
    private var subscribeNumCount = 0

    @JvmField
    var subscribeList: MutableList<SubscribeData> = arrayListOf()

    /**
     * Caps the subscription chain. With subscribeNumCount allowed up to 5, the chain requests
     * subscribeList indices 1 through 6 at most.
     */
    @JvmField
    val maxSubscribeWebNum = 5

    /**
     * Set at once by showLoading, even though the visibility change is posted. insertMostVisited
     * reads it to avoid inserting while a load is shown.
     */
    private var mIsLoadingData = false
    /**
     * Both are read only by the focus search: position 0 is the first page and mPageSize-1 is the
     * last.
     */
    private var mPagePos = 0
    private var mPageSize = 0

    /**
     * Set on the first call to initObserver. Nothing in this class resets it, so later calls,
     * including the one from onResume, return early.
     */
    private var isObserverRegistered = false

    /**
     * Set in onPause and consumed in onResume, where it allows the observers to be registered
     * again while the list is empty.
     */
    private var isClearObserver = false

    /**
     * False until the first onResume finishes, so the first resume does not refresh
     * recommendations that onViewCreated is already loading.
     */
    private var isFragmentResumed = false

    @JvmField
    var mMostVisitedList: List<MostVisitedItem> = emptyList()

    /**
     * Kept once found, so a later bindAdPlayerView can still attach the player when
     * findViewWithTag returns null.
     */
    private var adContainer: ViewGroup? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.logDebug("SubscriptionFragment: onCreate")
        // Missing keys give 0 for the page values and "" for the channel.
        arguments?.let {
            mPageSize = it.getInt("pageSize")
            mPagePos = it.getInt("position")
            channelId = it.getString("channelId", "")
        }
        // Starts SubscriptionSyncCoroutine in mode 0 on the IO dispatcher, tied to the fragment's
        // lifecycle scope.
        setSubscribeList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil.logDebug("SubscriptionFragment: onViewCreated")
        // initView must run first, because loadData adds rows to the adapter it creates.
        initView()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.logDebug("SubscriptionFragment: onDestroy")
        clear()
    }

    override fun onDestroyView() {
        // Runs before super so that mBinding and the adapter's rows are still reachable.
        mainSubscribeAdapter?.let { adapter ->
            val items = adapter.items
            // Keep the loaded rows for the next view, without a leading row of view type 3
            mViewModel.subscribeChannelList =
                if (items.isNotEmpty() && items[0].getViewType() == 3) ArrayList(items.subList(1, items.size)) else items
        }
        // Detaching the adapter releases the views it binds, since the adapter is constructed with
        // this fragment.
        mBinding.rvColumns.adapter = null
        super.onDestroyView()
        LogUtil.logDebug("SubscriptionFragment: onDestroyView")
        // Marks the next loadData as a restore from subscribeChannelList instead of a fresh first
        // request.
        mViewModel.setSubsFragmentRecycled(true)
    }

    private fun initView(){
        // Keeps up to three off-screen rows bound, so nearby rows can be focused without
        // rebinding.
        mBinding.rvColumns.setItemViewCacheSize(3)
        val layoutManager = object : LinearLayoutManager(activity) {
            // Moves focus between rows and asks the page container to switch pages at the list edges
            override fun onInterceptFocusSearch(view: View, direction: Int): View? {
                // Row count. A target at or past it means focus is leaving the bottom of the list.
                val startPosition = itemCount
                var desPosition = when {
                    view.getTag(R.id.personalize_recommend_switch) != null -> {
                        view.getTag(R.id.personalize_recommend_switch) as Int
                    }

                    view.getTag(R.id.most_visited_edit_button) !=null -> {
                        view.getTag(R.id.most_visited_edit_button) as Int
                    }

                    else -> {
                        (view.parent as View).getTag(R.id.rv_spots_list) as Int
                    }
                }

                val selectItemPos = findLastCompletelyVisibleItemPosition()
                // This value is posted whenever moving down with no completely visible row, whatever the page.
                if(selectItemPos== -1 && direction== View.FOCUS_DOWN){
                    mViewModel.mRefreshPageMessage.value = 1
                }

                when (direction) {
                    View.FOCUS_UP -> {
                        // Views tagged as personalize or most-visited items sit inside a row's
                        // horizontal list, so moving up from them targets their own row's tag
                        // value rather than the row above.
                        desPosition = if ((view.getTag(R.id.personalize_recommend_item) != null)
                        || view.getTag(R.id.most_visited_item) != null ) desPosition else desPosition - 1
                    }
                    View.FOCUS_DOWN -> {
                        desPosition += 1
                    }
                }

                // Moving above row 0. Any page except the first posts -1 and keeps focus. The
                // first page posts 4 only when the target is exactly -1, for example row 0 with
                // FOCUS_UP.
                if (desPosition < 0) {
                    if (mPagePos !=0){
                        mViewModel.mRefreshPageMessage.value = -1
                        return view
                    }
                    if (desPosition == -1) {
                        mViewModel.mRefreshPageMessage.value = 4
                        return view
                    }
                }else{
                    // Returning null lets RecyclerView's normal focus search run. The list scrolls
                    // first when the target is at or below the last fully visible row. For
                    // example, with last-visible 2 and target 3, it scrolls to 3.
                    if (desPosition < startPosition || view.getTag(R.id.most_visited_edit_button) != null) {
                        if (desPosition >= selectItemPos) {
                            scrollToPosition(desPosition)
                        }
                        return null
                    }
                    // Past the last row, for example target 4 with itemCount 4: every page except
                    // the last posts 1. Returning the focused view keeps focus where it is.
                    if(mPagePos != (mPageSize-1)){
                        mViewModel.mRefreshPageMessage.value = 1
                    }
                }
                return view
            }
        }.apply {
            orientation = RecyclerView.VERTICAL
        }

        mBinding.rvColumns.layoutManager = layoutManager
        mainSubscribeAdapter = MainSubscribeAdapter(this)
        mBinding.rvColumns.adapter = mainSubscribeAdapter
        // With cached rows, loadData adds them at once, so the spinner is shown only when nothing
        // was kept.
        if (mViewModel.subscribeChannelList.isEmpty()) {
            showLoading(true)
        }
    }


    override fun onResume() {
        super.onResume()
        LogUtil.logDebug("SubscriptionFragment: onResume")

        // After a pause with an empty list, this tries to register the observers again. That takes
        // effect only if they were never registered.
        if (isClearObserver && mainSubscribeAdapter?.items?.size == 0) {
            initObserver()
            isClearObserver  = false
        }

        if (isFragmentResumed) {
            refreshRecommendData()
        }
        // The scroll listener and the VAST observer added here are removed in onPause, so each
        // resume adds them once.
        initWaterfallAd()
        bindAdPlayerView()
        isFragmentResumed = true
        // Exposure is reported once per adapter. The flag is set before the loop, and only
        // reported rows of view type 2 that carry channel columns are sent.
        mainSubscribeAdapter?.let { adapter ->
            if (!adapter.exposureReported) {
                val list = adapter.reportedPositions
                adapter.exposureReported = true
                list.forEach { itemIndex ->
                    val item = adapter.items[itemIndex]
                    if (item.getViewType() == 2 && item.getChannelColumns() != null) {
                        val recommendDomain = item.getChannelColumns()
                        MainSubscribeAdapter.reportColumn(recommendDomain)
                    }
                }
            }
        }

        // A one-shot flag: the tip shows once and the flag is cleared until something sets it
        // again.
        if (ConfigManager.getInstance("main_page_most_visited").preferences.getBoolean("add_open_most_visited_switch", false)) {
            ToastHelper.showToast(R.string.portal_most_visited_add_open_tips, Toast.LENGTH_SHORT)
            ConfigManager.getInstance("main_page_most_visited").putBoolean("add_open_most_visited_switch", false)
        }
    }

    /**
     * Disposes this fragment's requests and the ones held by MainDispatcher, and resets
     * Defaults.skipReload.
     */
    private fun clear(){
        mHomeSubscribeDisposable?.dispose()
        mColumnsDisposable?.dispose()
        mRecommendDisposable?.dispose()
        MainDispatcher.let {
            it.subscribeDisposable?.dispose()
            it.channelDisposable?.dispose()
            it.recommendDisposable?.dispose()
        }

        Defaults.skipReload = false
        val list = mViewModel.subscribeChannelList
        // The cached rows survive only when the last one has view type 2, the type
        // requestSubscribeChannelData builds at the end of the chain. Otherwise the list is
        // emptied, so the next view requests from scratch.
        if (list.isNotEmpty() && list.last().getViewType() != 2) {
            list.clear()
        }
    }

    override fun onPause() {
        super.onPause()
        LogUtil.logDebug("SubscriptionFragment: onPause")

        isClearObserver = true
        mBinding.rvColumns.removeOnScrollListener(scrollListener)
        mViewModel.vastAdLiveData?.removeObservers(this)
        mViewModel.waterfallAdManager?.let { manager ->
            val playerView = manager.playerView
            // A visible player at pause time is reported as finished.
            if (playerView != null && playerView.visibility == View.VISIBLE) {
                manager.reportAdFinished2()
            }
        }
    }


    fun initObserver() {
        if (isObserverRegistered) {
            LogUtil.logDebug("SubscriptionFragment: initObserver skipped, already registered")
            return
        }
        isObserverRegistered = true
        LogUtil.logDebug("SubscriptionFragment: initObserver")
        // Every row list posted here enters the same chain as the network callbacks.
        MainDispatcher.subscribeChannelLiveData?.observe(this) { list ->
            loadAndRequestData(list)
        }

        SubscribeUpdateLiveData.getInstance().observe(this) { isUpdated ->
            if (isUpdated as Boolean) {
                reloadData()
            }
        }

        // Event 0 reloads everything, 1 re-reads history for most-visited, and 2 runs the
        // most-visited sync. loadAndRequestData posts 2 after column rows arrive.
        MainDispatcher.getRefreshEvent().observe(this) { event ->
            when (event) {
                0 -> reloadData()
                1 -> analysisHistoryLoadMostVisited()
                2 -> updateMostVisited()
            }
        }

        // Only true shows the retry view. Hiding happens through displayRetryView(false)
        // elsewhere.
        MainDispatcher.showRetryEvent.observe(this) { showRetry ->
            if (showRetry) {
                displayRetryView(true)
            }
        }
    }



    private fun loadData() {
        // The page's first view requests its rows.
        if (!mViewModel.isSubsFragmentRecycled()) {
            requestData(channelId)
        }
        // The view is being recreated. Cached rows are restored, or the spinner is shown and a new
        // request made when none were kept. If Defaults.skipReload is true, neither happens and
        // the list stays empty.
        if (mViewModel.isSubsFragmentRecycled() && !Defaults.skipReload ) {
            val data = mViewModel.subscribeChannelList
            subscribeNumCount = 0
            if (data.isNotEmpty()) {
                mainSubscribeAdapter?.addData(data)
            } else {
                showLoading(true)
                requestData(channelId)
            }
        }
        // The skip applies to a single loadData call.
        Defaults.skipReload = false
    }

    private fun loadAndRequestData(data: List<SubscribeChannelBean>) {
        // The subscription chain runs first. For example, with three subscriptions and a count of
        // 0, this requests index 1; the count then becomes 1, the next answer requests index 2,
        // and on the third answer 3 <= 2 fails, so the code moves on.
        if (subscribeNumCount + 1 <= subscribeList.size - 1 && subscribeNumCount <= maxSubscribeWebNum) {
            requestSubscribeData(subscribeList[subscribeNumCount + 1])
        } else {
            // All callers in this class pass at least one element, so data[0] is present. A
            // subscribed result at the end of the chain leads to recommendations or columns.
            if (data[0].isSubscribed()) {
                if (mViewModel.checkRecommendSetting()){
                    val bean = mViewModel.getLatestWatchInfo()
                    if (bean != null){
                        requestPersonalizedRecommend(bean)
                        mViewModel.setOldWatchInfo(bean)
                    } else {
                        requestSubscribeChannelData(channelId)
                    }
                }else{
                    requestSubscribeChannelData(channelId)
                }
            } else {

                // A recommendation row also starts the column request, so columns follow whether
                // or not the row is added.
                if (data[0].getViewType() == 4) {
                    requestSubscribeChannelData(channelId)

                    val recommendList = data[0].getRecommendList()
                    if (recommendList == null || recommendList.isEmpty()){
                        return
                    }

                    // The personalize tip is shown only the first time a non-empty recommendation
                    // row arrives, and the preference records that it was shown.
                    if (!ConfigManager
                            .getInstance("recommend")
                            .preferences
                            .getBoolean("shown_personalized_recommend", false)) {
                        ConfigManager
                            .getInstance("recommend")
                            .putBoolean("shown_personalized_recommend", true)
                        Toast.makeText(requireActivity(), R.string.toast_manage_personalize_recommend, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }

        // Subscribed results advance the count even when nothing is shown. Placeholders from
        // failed or empty answers, or rows without recommendation data, return here without being
        // added.
        if (data[0].isSubscribed()) {
            subscribeNumCount++
            val homeSubscribeBean = data[0].getHomeSubscribeBean() ?: return
            val recomDataList = homeSubscribeBean.getRecomDataList()
            if (recomDataList == null || recomDataList.isEmpty()) {
                return
            }
        }
        // Column rows arriving means the load succeeded, so the retry view is hidden.
        if (data[0].getViewType() == 2) {
            displayRetryView(false)
        }

        mainSubscribeAdapter?.addData(data)
        val viewType = data[0].getViewType()
        if (viewType == 2) {
            // Posts refresh event 2, so that most-visited is updated once the list includes
            // columns.
            MainDispatcher.getRefreshEvent().postValue(2)
        }

    }

    private fun displayRetryView(isShowRetry: Boolean) {
        LogUtil.logDebug("SubscriptionFragment: displayRetryView -> $isShowRetry")
        // Both branches end the loading spinner.
        showLoading(false)

        val rl = mBinding.vsEmptyFragment
        if (isShowRetry){
            if (!isInflated){
                rl.viewStub?.inflate()
                rl.root.findViewById<TCLButton>(R.id.btn_retry)!!.setOnClickListener {
                    reloadData()
                }
                isInflated = true
            }
            if (rl.root.visibility == View.GONE) {
                rl.root.visibility = View.VISIBLE
            }
            // Showing retry discards all loaded and cached rows and restarts the subscription
            // count.
            subscribeNumCount = 0
            mViewModel.subscribeChannelList.clear()

            mainSubscribeAdapter?.let {
                val allChannels = it.items
                val channelSize = allChannels.size

                if (channelSize != 0) {
                    allChannels.clear()
                    it.notifyItemRangeRemoved(0, channelSize)
                }
            }

            // With the list unfocusable, D-pad focus goes to the retry button.
            mBinding.rvColumns.isFocusable = false
            rl.root.findViewById<TCLButton>(R.id.btn_retry)!!.requestFocus()
        } else{
            if (isInflated){
                rl.root.visibility = View.GONE
            }
            mBinding.rvColumns.isFocusable = true
        }
    }

    private fun updateMostVisited(){
        // Runs SubscriptionSyncCoroutine in mode 1 on the main dispatcher, tied to the fragment's
        // lifecycle.
        lifecycle.coroutineScope.launch(Dispatchers.Main) { SubscriptionSyncCoroutine(this@SubscriptionFragment, 1)(this) }
    }



    fun updateMostVisitedLocal(){
        val itemIndex = mainSubscribeAdapter?.items?.indexOfFirst { webItem -> webItem.getViewType() == 5 } ?: -1
        if (itemIndex != -1) {
            // Returns a holder only when that row is currently laid out. An off-screen
            // most-visited row is left as it is.
            val viewHolder = mBinding.rvColumns.findViewHolderForAdapterPosition(itemIndex)
            if (viewHolder is MostVisitedHolder) {
                val rvAdapter = viewHolder.listView.adapter
                if (rvAdapter is MostVisitedAdapter) {
                    // The row shows the list just read into mMostVisitedList.
                    viewLifecycleOwner.lifecycle.coroutineScope.launch(Dispatchers.Main) {
                        rvAdapter.mMostVisitedList.clear()
                        rvAdapter.mMostVisitedList.addAll(mMostVisitedList)
                        rvAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    private fun requestData(channelId: String) {
        // Flags the adapter as loading, then launches CoroutineTask for this channel on the IO
        // dispatcher.
        mainSubscribeAdapter?.loading = true
        lifecycle.coroutineScope.launch(Dispatchers.IO, block = CoroutineTask(this, channelId, null, 27) as suspend CoroutineScope.() -> Unit)
    }

    private fun refreshRecommendData() {
        LogUtil.logDebug("SubscriptionFragment: refreshRecommendData")
        // A change in the sensitive setting forces a full reload. Otherwise, only the personalized
        // row's visibility changes, and recommendations are refreshed when enabled.
        if (mViewModel.hasSensitiveSettingChanged()) {
            reloadData()
            return
        }
        if (mViewModel.checkRecommendSetting()) {
            mainSubscribeAdapter?.setPersonalizedVisible(true)
            lifecycle.coroutineScope.launch(Dispatchers.IO) { RecommendRefreshCoroutine(this@SubscriptionFragment)(this) }
            return
        }
        mainSubscribeAdapter?.setPersonalizedVisible(false)
    }

    private fun reloadData() {
        LogUtil.logDebug("SubscriptionFragment: reloadData")

        // Resets the same state as the retry view (count, cached rows, adapter rows) before
        // starting a new first request.
        showLoading(true)
        subscribeNumCount = 0
        mViewModel.subscribeChannelList.clear()
        mainSubscribeAdapter?.let { adapter ->
            val allChannels = adapter.items
            val channelSize = allChannels.size
            if (channelSize != 0) {
                allChannels.clear()
                adapter.notifyItemRangeRemoved(0, channelSize)
            }
        }

        requestData(channelId)
    }

    private fun showLoading(isShow: Boolean) {
        mIsLoadingData = isShow
        // When there is no view, nothing is posted, but mIsLoadingData still changes.
        view?.post {
            if (isShow) {
                if (mBinding.loadingAnimation.visibility == View.GONE) {
                    mBinding.loadingAnimation.visibility = View.VISIBLE
                }
            } else {
                mBinding.loadingAnimation.visibility = View.GONE
            }
        }
    }

    private fun analysisHistoryLoadMostVisited(){
        mViewModel.analysisHistoryLoadMostVisited()
    }

    private fun findInsertPosition(subscribeWebs: List<SubscribeChannelBean>?): Int {
        // Returns -2 so that the caller's +1 gives -1, meaning "do not insert". The row goes after
        // the last subscribed row, or else after the first row of type 4, or else the first of
        // type 2. For example, [sub, sub, col] gives 1, and the row is inserted at 2.
        if (subscribeWebs.isNullOrEmpty() || checkMostVisitedExist()) return -2
        return subscribeWebs.indexOfLast { it.isSubscribed() }.takeIf { index -> index != -1 }
            ?: subscribeWebs.indexOfFirst { it.getViewType() == 4 }.takeIf { index -> index != -1 }
            ?: subscribeWebs.indexOfFirst { it.getViewType() == 2 }.takeIf { index -> index != -1 }
            ?: -2
    }

    fun insertMostVisited() {
        if (mMostVisitedList.isEmpty() || !mViewModel.getMostVisitedSwitch() || mIsLoadingData) {
            return
        }

        val position = findInsertPosition(mainSubscribeAdapter?.items) +1
        if (position != -1) {
            val subscribeChannelBean = SubscribeChannelBean().apply {
                this.setMostVisitedList(mMostVisitedList)
                this.setViewType(5)
            }

            mainSubscribeAdapter?.let {
                val bean1 = arrayListOf(subscribeChannelBean)
                val adapterList = it.items
                adapterList.addAll(position, bean1)

                it.notifyItemRangeInserted(position,bean1.size)
                // Rows after the new one shift down by one, so they are rebound at their new
                // positions.
                it.notifyItemRangeChanged(position + bean1.size, adapterList.size - (position + bean1.size))
                FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_MOSTVISITED_DATA_SUCCESS")
            }
            // The first-show tip appears once, and the preference is then set to false.
            if (ConfigManager.getInstance("main_page_most_visited").preferences.getBoolean("first_show_most_visited", true)) {
                ToastHelper.showToast(R.string.portal_most_visited_first_show_tips, Toast.LENGTH_SHORT)
                ConfigManager.getInstance("main_page_most_visited").putBoolean("first_show_most_visited", false)
            }
        }
    }

    fun removeMostVisited() {
        mainSubscribeAdapter?.let { adapter ->
            val items = adapter.items
            val index = items.indexOfFirst { it.getViewType() == 5 }
            if (index != -1) {
                items.removeAt(index)
                adapter.notifyItemRemoved(index)
                // Rows that followed the removed one are rebound at their shifted positions, when
                // any remain.
                if (index < items.size) {
                    adapter.notifyItemRangeChanged(index, items.size - index)
                }
            }
        }
    }


    fun checkMostVisitedExist(): Boolean {
        return mainSubscribeAdapter?.items?.any { it.getViewType() == 5 } ?: false
    }


    fun requestSubscribeData(subscribeInfo: SubscribeData) {
        mHomeSubscribeDisposable?.dispose()
        // Any earlier pending subscription request is dropped first, so only one is in flight.
        val observable = ServiceLocator2.getInstance().getNetworkHelper().requestShareZone(subscribeInfo).subscribeOn(Schedulers.io())
        // A failure still feeds a subscribed placeholder into the chain, so the next subscription,
        // or the columns, are still requested.
        val observer = CallbackSubscriber({ result: Any? ->
            onSubscribeDataLoaded(subscribeInfo, result as List<HomeSubscribeBean>)
        }, { e: Throwable ->
            loadAndRequestData(arrayListOf(SubscribeChannelBean().apply {
                this.setSubscribed(true)
            }))
            FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_HOME_SUB_SHOW_FAILED")
            Logger2.log("network available, get ChannelColumns fail:$e")
        })
        observable.subscribe(observer)
        mHomeSubscribeDisposable = observer
    }

    /** One subscription's answer (also ActionDispatcher's case 14). */
    fun onSubscribeDataLoaded(subscribeInfo: SubscribeData, list: List<HomeSubscribeBean>) {
        // Builds one subscribed row of view type 1 per HomeSubscribeBean.
        val beans = ArrayList<SubscribeChannelBean>()
        var subscribeAdData: String? = ConfigManager.getInstance(context, "recommend").getString("subscribe_ad_data")
        for (i in list.indices) {
            val bean = SubscribeChannelBean()
            bean.setHomeSubscribeBean(list[i])
            bean.setSubscribed(true)
            bean.setViewType(1)
            beans.add(bean)
            // The ad rule is parsed for each row until it is used.
            if (!TextUtils.isEmpty(subscribeAdData)) {
                try {
                    val adBean = GsonHolder.gson.fromJson(subscribeAdData, SubscribeAdBean::class.java)
                    val recomDataSize = bean.getHomeSubscribeBean().getRecomDataList().size
                    for (index in 0 until recomDataSize) {
                        // subscribeNumCount is not yet incremented, so subscribeNumCount + 1 is
                        // this subscription's index in subscribeList. For example, with a count of
                        // 0, rowPosition 1 and rowInterval 2, only row i=1 marks entry 1 of its
                        // list as an ad.
                        if (adBean != null && adBean.getRowPosition() == subscribeNumCount + 1
                            && adBean.getRowInterval() == i + 1) {
                            bean.getHomeSubscribeBean().getRecomDataList()[i].setAd(1)
                            // Clearing the string stops parsing for later rows, so at most one
                            // entry per answer is marked.
                            subscribeAdData = null
                            break
                        }
                    }
                } catch (e: Exception) {
                    // Parse failures and out-of-range indexes are only logged. The row is still
                    // added.
                    LogUtil.logError("Subscribe ad position not find " + e.stackTrace)
                }
            }
        }
        // An empty answer still sends a placeholder, so the chain advances.
        if (beans.isEmpty()) {
            beans.add(SubscribeChannelBean().apply {
                this.setSubscribed(true)
            })
        }
        loadAndRequestData(beans)
        LogUtil.logDebug("getHomeSubscribe accept: ************ ${subscribeInfo.getUrl()}-- ${list.size}")
    }

    fun requestPersonalizedRecommend(data: WebPageParseResult) {
        val zone = mMiddleWareApi.getZone()
        val language = mMiddleWareApi.getLanguage()
        val bhGod = mMiddleWareApi.getBHGod()

        val observable = ServiceLocator2.getInstance().getUserProfile()
            .createWebPageRecommend(bhGod, zone, language, data).subscribeOn(Schedulers.io())

        // A non-empty answer becomes a type 4 row, and loadAndRequestData then requests the
        // columns. An empty answer or an error requests the columns directly.
        val observer = CallbackSubscriber({ result: Any? ->
            val list = result as List<PersonalizedRecommendBean>
            if (list.isNotEmpty()) {
                loadAndRequestData(arrayListOf(SubscribeChannelBean().apply {
                    this.setRecommendList(list)
                    this.setSubscribed(false)
                    this.setViewType(4)
                }))
                LogUtil.logDebug("getPersonalizedRecommend: $list")
            } else {
                requestSubscribeChannelData(channelId)
            }
            mRecommendDisposable?.dispose()
        }, { e: Throwable ->
            mRecommendDisposable?.dispose()
            requestSubscribeChannelData(channelId)
            Logger2.d("explorer_oversea", 3, "network available, requestPersonalizedRecommend fail: $e")
        })
        observable.subscribe(observer)
        mRecommendDisposable = observer
    }

    fun requestSubscribeChannelData(channelId: String?) {
        // With no channel, no request is made and neither the retry view nor the spinner changes.
        if (TextUtils.isEmpty(channelId)) {
            return
        }

        val zone = mMiddleWareApi.getZone()
        val appType = mMiddleWareApi.getClientType()
        val language = mMiddleWareApi.getLanguage()
        val appVersion = mMiddleWareApi.getAppVersion()

        mColumnsDisposable?.dispose()

        val observable = ServiceLocator2.getInstance().getNetworkHelper()
            .requestChannelColumns(channelId, zone, appType, language,appVersion).subscribeOn(Schedulers.io())

        // A successful but empty answer adds no rows, yet still hides the retry view. An error
        // clears the list and shows retry.
        val observer = CallbackSubscriber({ result: Any? ->
            val list = result as List<ChannelColumns>?
            if (!list.isNullOrEmpty()) {
                val beans = ArrayList<SubscribeChannelBean>()
                for (i in list.indices) {
                    val bean = SubscribeChannelBean()
                    bean.setChannelColumns(list[i])
                    bean.setSubscribed(false)
                    bean.setViewType(2)
                    beans.add(bean)
                }
                loadAndRequestData(beans)
                LogUtil.logDebug("loadChannelColumns accept: ************ $channelId-- ${list.size}")
            }
            displayRetryView(false)
        }, { e: Throwable ->
            displayRetryView(true)
            FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_NEWS_FAILURE")
            Logger2.log("network available, get ChannelColumns fail:$channelId - $e")
        })
        observable.subscribe(observer)
        mColumnsDisposable = observer
    }


    private fun setSubscribeList(){
        // Started from onCreate, before any view exists, on the IO dispatcher.
        lifecycle.coroutineScope.launch(Dispatchers.IO) { SubscriptionSyncCoroutine(this@SubscriptionFragment, 0)(this) }
    }

    fun bindAdPlayerView() {
        val adapter = mBinding.rvColumns.adapter
        // An attached adapter with no rows means there is nothing to host the player yet. Having
        // no adapter at all does not stop the lookup.
        if (adapter != null && adapter.itemCount == 0) return

        mBinding.rvColumns.findViewWithTag<ViewGroup>(R.id.waterfall_ad_view)?.let { adContainer = it }

        adContainer?.let { container ->
            val adPlayerView = mViewModel.waterfallAdManager?.detachPlayerView()
            adPlayerView?.let {
                container.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DimenResolver.pixelSize(R.dimen.dimen_210)))
                it.bringToFront()
                Log.d("WaterfallAdManager", "Subscribe Fragment bindAdPlayerView ${container.width}  ${container.height}")
            }
        }
    }

    private fun initWaterfallAd() {
        // Paired with the removals in onPause.
        mBinding.rvColumns.addOnScrollListener(scrollListener)
        mViewModel.vastAdLiveData?.observe(this, vastAdObserver)
    }


}
