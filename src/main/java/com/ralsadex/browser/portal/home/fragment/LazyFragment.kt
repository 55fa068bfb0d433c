/*
 * Shows one channel's columns in a vertical list and moves a shared waterfall ad player into that
 * list. Columns come from a per-channel cache in the activity-scoped MainPageViewModel, or else
 * from a network request, with a loading spinner and a retry view. onCreate reads channelId and
 * the page index and count from the arguments. onViewCreated sets up the list and fills it, and
 * onResume observes VAST tags and binds the player. Focus moving past the list's top or bottom
 * writes page-switch codes into mRefreshPageMessage on the view model.
 */
package com.ralsadex.browser.portal.home.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.ralsadex.browser.R
import com.ralsadex.browser.api.MiddleWareApi
import com.ralsadex.browser.model.api.LiveStreamVasTagtApi
import com.ralsadex.browser.model.data.ChannelColumns
import com.ralsadex.browser.portal.home.viewmodel.MainPageViewModel
import com.ralsadex.uicompat.TCLButton
import unnamed.AdPlayerScrollListener
import unnamed.FirebaseAnalyticsHelper as Analytics
import com.ralsadex.common.mvvm.BaseMvvmFragment
import unnamed.CallbackSubscriber
import unnamed.ChannelColumnAdapter
import unnamed.DimenResolver
import io.reactivex.disposables.Disposable
import unnamed.LogUtil
import com.ralsadex.browser.portal.home.databinding.FragmentMainPageBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import unnamed.ServiceLocator2
import unnamed.ServiceLocator3

class LazyFragment: BaseMvvmFragment<FragmentMainPageBinding, MainPageViewModel>(){

    /**
     * Read from the "position" and "pageSize" arguments; focus handling compares them to tell
     * whether a page exists before or after this one.
     */
    private var mPagePos = 0
    private var mPageSize = 0
    private val TAG = "LazyFragment"

    /**
     * Stays empty when the "channelId" argument is absent, and requestChannelColumnData then does
     * nothing.
     */
    private var channelId: String = ""
    /**
     * Whether the retry ViewStub has been inflated; onDestroyView resets it because the stub
     * belongs to the destroyed view.
     */
    private var isInflated = false
    /**
     * The running columns request, disposed when a new request starts and in onDestroy.
     */
    private var mColumnsDisposable: Disposable? = null

    /**
     * Supplies zone, client type, language and app version for the columns request.
     */
    val mMiddleWareApi: MiddleWareApi by lazy {
        ServiceLocator3.get(MiddleWareApi::class.java)
    }

    companion object

    /**
     * Cleared in onDestroyView so the next bind looks the container up again in the new view.
     */
    private var adContainer:ViewGroup? = null

    /**
     * Called from onVastTagReceived and onResume; detaches the player view from the view model's
     * ad manager and adds it, full width and dimen_210 high, to the list's ad container.
     */
    fun bindAdPlayerView() {
        val adapter = mBinding.rvColumns.adapter
        // Only an adapter that is set but empty stops here; with no adapter at all the lookup
        // below still runs.
        if (adapter != null && adapter.itemCount == 0) {
            return
        }
        var adContainer =  mBinding.rvColumns.findViewWithTag<ViewGroup>(R.id.waterfall_ad_view)
        // The first container found is kept and reused by later calls for the same view, even if
        // the lookup later finds another.
        if(this.adContainer == null)
            this.adContainer = adContainer;
        val container = this.adContainer
        if (container != null) {
            val playerView = mViewModel.waterfallAdManager?.detachPlayerView()
            // Nothing is added when the manager is absent or returns no view.
            if (playerView != null) {
                container.addView(
                    playerView,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        DimenResolver.pixelSize(R.dimen.dimen_210)
                    )
                )
                playerView.bringToFront()
                Log.d("WaterfallAdManager", "Lazy bindAdPlayerView:"+channelId+" ${container.hashCode()}")
            }
        }
    }

    /**
     * Removed from the list in onPause.
     */
    private val scrollListener by lazy { AdPlayerScrollListener(this) }
    private fun initWaterfallAd() {
        // onResume calls this every time with the fragment as lifecycle owner, so onPause removes
        // the observers to keep them from stacking.
        mViewModel.vastAdLiveData?.observe(this) {
            // Any other payload type makes this cast throw.
            onVastTagReceived(it as LiveStreamVasTagtApi.VastTag)
        }
    }

    /**
     * The player is initialized and prepared with the tag before its view is moved into the list.
     */
    fun onVastTagReceived(vastTag: LiveStreamVasTagtApi.VastTag) {
        mViewModel.waterfallAdManager?.initializePlayer()
        mViewModel.waterfallAdManager?.prepare(vastTag)
        bindAdPlayerView()
    }

    /**
     * Each call installs a new adapter, so its positionsHandled flag starts fresh and onResume
     * handles its positions again.
     */
    private fun setColumnAdapter(columnData: ArrayList<ChannelColumns>) {
        val columnAdapter = ChannelColumnAdapter(columnData)
        mBinding.rvColumns.adapter = columnAdapter
    }
    /**
     * The view model outlives this view, so a non-empty cached list for this channel is reused; an
     * absent or empty one triggers a request.
     */
    private fun restoreAfterViewRecycled()
    {
        val list = mViewModel.getChannelColumnList()
        list[channelId]?.let {
            if (it.isNotEmpty()) {
                setColumnAdapter(ArrayList(it))
                return
            }
        }
        requestChannelColumnData(channelId)
    }

    /**
     * On success with a non-empty list, sets the adapter and caches the list; an empty or null
     * result only hides the spinner and retry view. On error, shows the retry view and logs an
     * analytics event.
     */
    private fun requestChannelColumnData(channelId: String) {
        LogUtil.logDebug("getChannelColumns: ***** $channelId")
        if (TextUtils.isEmpty(channelId)) {
            return
        }
        // Disposing first keeps repeated retry clicks from running two requests at once.
        mColumnsDisposable?.dispose()
        val zone = mMiddleWareApi.zone
        val clientType = mMiddleWareApi.clientType
        val language = mMiddleWareApi.language
        val appVersion = mMiddleWareApi.appVersion
        showLoading(true)
        val observable = ServiceLocator2.getInstance().networkHelper
            .requestChannelColumns(channelId, zone, clientType, language, appVersion)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val columnsSubscriber = CallbackSubscriber(
                    {
                            result: Any? ->
                        val list = result as List<ChannelColumns>?
                        if (list != null && list.isNotEmpty()) {
                            setColumnAdapter(ArrayList(list));
                            // Caching under channelId lets restoreAfterViewRecycled skip the
                            // network when the view is rebuilt.
                            mViewModel.getChannelColumnList().put(channelId, list)
                            LogUtil.logDebug("loadChannelColumns accept: ************ $channelId-- " + list.size)
                        }
                        showLoading(false)
                        displayRetryView(false)
                    },
                    {
                            throwable: Throwable ->
                        showLoading(false)
                        displayRetryView(true)
                        Analytics.getInstance().logEvent("STATUS_NEWS_FAILURE")
                        LogUtil.logDebug("network available, get ChannelColumns fail:$channelId - $throwable")
                    }
                )
        observable.subscribe(columnsSubscriber)
        // The subscriber itself serves as the disposable for this request.
        mColumnsDisposable = columnsSubscriber
    }

    /**
     * Missing int arguments default to 0, and a missing channelId keeps the current empty value.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mPageSize = it.getInt("pageSize")
            mPagePos = it.getInt("position")
            channelId = it.getString("channelId", channelId)
        }
        Log.d(TAG, "onCreate $channelId")
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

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

    override fun initViewModel(): MainPageViewModel {
        val activity = requireActivity()
        // This causes the provider to be inited with activity instead of fragment
        // So the view model instance will not be recreated when all fragment destroyed and recreated
        val viewModel =  ViewModelProvider(activity).get(MainPageViewModel::class.java)
        mViewModel = viewModel
        return viewModel as MainPageViewModel
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy $channelId")
        mColumnsDisposable?.dispose()
    }

    override fun onDestroyView() {
        // The adapter and ad container are dropped before super while mBinding still refers to
        // this view.
        mBinding.rvColumns.adapter = null
        adContainer = null
        isInflated = false
        super.onDestroyView()
        Log.d(TAG, "onDestroyView $channelId")
    }

    /**
     * Stops ad observation and reports the ad finished only when the player view is visible.
     */
    override fun onPause() {
        super.onPause()
        mBinding.rvColumns.removeOnScrollListener(scrollListener)
        mViewModel.vastAdLiveData?.removeObservers(this)
        mViewModel.waterfallAdManager?.playerView?.let {
            if (it.visibility == View.VISIBLE)
                mViewModel.waterfallAdManager?.reportAdFinished2()
        }
        Log.d(TAG, "onPause $channelId")
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume $channelId")
        initWaterfallAd();
        bindAdPlayerView()

        // Handle the recorded column positions once per adapter
        val colAdapter = mBinding.rvColumns.adapter
        // For example, positions [0, 2] call handleColumn with columnData[0] and columnData[2];
        // null entries are skipped.
        if(colAdapter != null && colAdapter is ChannelColumnAdapter && !colAdapter.positionsHandled) {
            val viewsPos = colAdapter.positions
            colAdapter.positionsHandled = true;
            viewsPos.forEach {
                val pos = it as Int
                val columns = colAdapter.columnData[pos]
                if (columns != null) {
                    ChannelColumnAdapter.handleColumn(columns)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        Log.d(TAG, "onStart $channelId")
    }

    override fun onStop() {
        super.onStop()
        Log.d(TAG, "onStop $channelId")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "onViewCreated $channelId")
        // The layout manager is set before restoreAfterViewRecycled may install the adapter.
        initView()
        restoreAfterViewRecycled()
    }

    /**
     * Runs on the view's message queue, and does nothing if the view is gone. Showing changes only
     * a GONE spinner; hiding always sets GONE.
     */
    private fun showLoading(loading: Boolean) {
        view?.post {
            val progressView = mBinding.loadingAnimation
            when (loading) {
                true -> {
                    if (progressView.visibility == View.GONE) {
                        progressView.visibility = View.VISIBLE
                    }
                }
                else -> {
                    progressView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Showing inflates the stub once and wires its button to repeat the request, makes the list
     * unfocusable and focuses the button; hiding makes the list focusable again.
     */
    private fun displayRetryView(display: Boolean) {
        val retryStub = mBinding.vsEmptyFragment
        when (display) {
            true -> {
                if (!isInflated) {
                    retryStub.viewStub?.inflate()
                    // Throws if the inflated layout has no btn_retry.
                    val retryBtn = retryStub.root.findViewById<TCLButton>(R.id.btn_retry)!!
                    retryBtn.setOnClickListener {
                        requestChannelColumnData(channelId)
                    }
                    isInflated = true
                }
                if (retryStub.root.visibility == View.GONE) retryStub.root.visibility = View.VISIBLE
                mBinding.rvColumns.isFocusable = false
                retryStub.root.findViewById<TCLButton>(R.id.btn_retry)!!.requestFocus()
            }
            else -> {
                if (isInflated) {
                    retryStub.root.visibility = View.GONE
                }
                mBinding.rvColumns.isFocusable = true
            }
        }
    }

    private fun initView() {
        mBinding.rvColumns.setItemViewCacheSize(3)

        // Focus leaving the first or last column asks the view model to switch pages
        val layoutManager = object: LinearLayoutManager(activity) {
            // Reads the focused row's index from its parent's rv_spots_list tag and adds one for
            // down or subtracts one for up. With itemCount 6, the last fully visible item at 4 and
            // row 3 moving down, the target 4 is in range, so the list scrolls by one row and null
            // lets the default search run. From row 5 down, 6 is out of range, and on any page but
            // the last, 1 is posted and focus stays.
            override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
                val fixedListHeaderSize = itemCount;
                val footerStart = findLastCompletelyVisibleItemPosition();
                // A parent without an Int tag under rv_spots_list makes the cast below throw.
                val parentView = focused.parent as View;
                val newViewPos = (parentView.getTag(R.id.rv_spots_list) as Int).let {
                    // Left and right keep the index, so they fall into the in-range branch.
                    if (direction == View.FOCUS_UP) it - 1 else if (direction == View.FOCUS_DOWN) it + 1 else it
                }
                if (newViewPos < 0) {
                    if (mPagePos != 0) {
                        // Above the first row on a later page posts -1; on the first page, 4 is
                        // posted instead.
                        mViewModel.mRefreshPageMessage.value = -1;
                    } else if (newViewPos == -1) {
                        mViewModel.mRefreshPageMessage.value = 4;
                    }
                } else if (newViewPos < fixedListHeaderSize) {
                    if (newViewPos >= footerStart) {
                        mBinding.rvColumns.scrollBy(0, focused.height)
                    }
                    return null;
                } else if (mPagePos != mPageSize - 1) {
                    mViewModel.mRefreshPageMessage.value = 1;
                }
                return focused;
            }
        }
        layoutManager.orientation = RecyclerView.VERTICAL
        mBinding.rvColumns.layoutManager = layoutManager
    }
}
