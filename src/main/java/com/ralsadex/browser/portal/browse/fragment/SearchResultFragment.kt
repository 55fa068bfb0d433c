/*
 * Shows paged search results for a keyword passed in the arguments, with Up/Down page buttons, a
 * load-more path and analytics events. onViewCreated runs initView to set up the adapter and
 * buttons, then initObserver to bind LiveData, then initData to copy the arguments into the
 * activity-scoped ViewModel and request page 1. The adapter calls back the public click methods.
 * Each of them logs a click event, some also log a watch event, and then a web page or the player
 * is opened. reportCapyClick records the last clicked title and id, which onDestroyView sends when
 * the fragment is removed. onLoadMore sets isLoadMoreTriggered, and the result observer consumes
 * it to return focus to the list.
 */
package com.ralsadex.browser.portal.browse.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralsadex.browser.R
import com.ralsadex.browser.api.BrowseApi
import com.ralsadex.browser.model.data.search.SearchResultItem
import com.ralsadex.browser.portal.browse.viewmodel.SearchResultViewModel
import com.ralsadex.common.mvvm.BaseMvvmFragment
import unnamed.BrowsePageHelper
import unnamed.FirebaseAnalyticsHelper
import unnamed.SearchResultAdapter
import unnamed.SearchResultBinding
import unnamed.ServiceLocator3

class SearchResultFragment : BaseMvvmFragment<SearchResultBinding, SearchResultViewModel>() {

    companion object {
        const val TAG = "SearchResultFragment"
    }

    private val adapter = SearchResultAdapter()
    /**
     * Set only by onLoadMore and cleared once a non-empty page arrives, so focus moves to the list
     * only after an explicit load-more.
     */
    private var isLoadMoreTriggered = false
    private var lastClickedTitle: String? = null
    /**
     * Stays 0 until a result is clicked, and is sent as-is in the exit event.
     */
    private var lastClickedTmdbId: Long = 0L

    override fun initVariableId(): Int = 1

    override fun setLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int = R.layout.fragment_search_result

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun initViewModel(): SearchResultViewModel {
        // Activity-scoped, so the ViewModel and its LiveData outlive this fragment's view.
        mViewModel = ViewModelProvider(requireActivity()).get(SearchResultViewModel::class.java)
        return mViewModel
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        initView()
        initObserver()
        initData()
    }

    override fun onResume() {
        super.onResume()
        val bundle = Bundle()
        bundle.putString("screen_name", "SearchResultFragment")
        bundle.putString("screen_class", "SearchResultFragment")
        FirebaseAnalyticsHelper.getInstance().logEventWithParams("screen_view", bundle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // isRemoving separates real removal from a view teardown while the fragment stays on the
        // back stack, so the exit event is sent only when leaving. With no click, the event
        // carries "N/A" and 0.
        if (isRemoving) {
            val exitTitle = lastClickedTitle ?: "N/A"
            val exitTmdbId = lastClickedTmdbId
            val bundle = Bundle()
            bundle.putString("title", exitTitle)
            bundle.putLong("tmdb_id", exitTmdbId)
            FirebaseAnalyticsHelper.getInstance().logEventWithParams("CAPY_RESULT_BACK", bundle)
        }
    }

    private fun initData() {
        // A null keyword becomes "", and surrounding spaces are dropped before the blank check
        // below.
        val keyword = arguments?.getString("keyword")?.trim().orEmpty()
        mViewModel.imdbId = arguments?.getString("imdbId").orEmpty()
        mViewModel.enTitle = arguments?.getString("enTitle").orEmpty()
        mViewModel.originalTitle = arguments?.getString("originalTitle").orEmpty()
        mViewModel.fromChannelCode = arguments?.getString("channelCode").orEmpty()
        mViewModel.formSpotMediaType = arguments?.getString("spotMediaType").orEmpty()
        // The default covers a missing key, and the elvis operator covers null arguments.
        mViewModel.tmdbId = arguments?.getLong("tmdbId", 0L) ?: 0L
        mViewModel.matchSource = arguments?.getString("matchSource").orEmpty()
        mViewModel.matchMediaId = arguments?.getString("matchMediaId").orEmpty()

        // Only a non-blank keyword starts a search; the page is set to 1 first so the page label
        // and Up button read page 1.
        if (keyword.isNotBlank()) {
            mViewModel.keywordLiveData.value = keyword
            mViewModel.pageNumLiveData.value = 1
            mViewModel.requestSearchResults(keyword, 1)
        }
    }

    private fun initObserver() {
        // Observers are bound to the view lifecycle, so they are removed with the view; a null
        // page shows "1".
        mViewModel.pageNumLiveData.observe(viewLifecycleOwner) { page ->
            mBinding.tvPage.text = (page ?: 1).toString()
        }

        mViewModel.resultLiveData.observe(viewLifecycleOwner) { items ->
            if (items != null) {
                // Each page replaces the previous one instead of appending. The footer is always
                // added, so even an empty result leaves one adapter item.
                val adapterItems = adapter.items
                adapterItems.clear()
                if (items.isNotEmpty()) {
                    adapterItems.addAll(items)
                }
                // Trailing footer item
                adapterItems.add(SearchResultItem(3))
                adapter.notifyDataSetChanged()
                // Cleared with every new page so the adapter's record starts empty for it.
                adapter.reportedIds.clear()
                mBinding.resultList.scrollToPosition(0)
                val currentPage = mViewModel.pageNumLiveData.value ?: 1
                // Page 1 disables Up and dims it to 0.3; page 3 enables it at full opacity.
                mBinding.btnUp.isEnabled = currentPage > 1
                mBinding.btnUp.alpha = if (currentPage > 1) 1.0f else 0.3f
                mBinding.loadingView.visibility = View.GONE
                when {
                    items.isEmpty() -> {
                        mBinding.tvTips.text = "No results found"
                        mBinding.tvTips.visibility = View.VISIBLE
                        mBinding.resultList.visibility = View.GONE
                        mBinding.scrollControl.visibility = View.GONE
                    }
                    else -> {
                        mBinding.tvTips.visibility = View.GONE
                        mBinding.resultList.visibility = View.VISIBLE
                        mBinding.scrollControl.visibility = View.VISIBLE
                    }
                }

                // Return focus to the list only after an explicit load-more
                if (items.isNotEmpty() && isLoadMoreTriggered) {
                    isLoadMoreTriggered = false
                    // Posting waits until the new items are laid out. The check guards against the
                    // fragment being detached or the list being hidden by the time it runs.
                    mBinding.resultList.post {
                        if (isAdded && view != null && mBinding.resultList.visibility == View.VISIBLE) {
                            mBinding.resultList.requestFocus()
                        }
                    }
                }
            }
        }

        // An error replaces whatever was shown with the failure tip and hides the list and the
        // page controls.
        mViewModel.errorLiveData.observe(viewLifecycleOwner) { errorMsg ->
            if (errorMsg != null) {
                mBinding.loadingView.visibility = View.GONE
                mBinding.tvTips.text = "Failed to load results"
                mBinding.tvTips.visibility = View.VISIBLE
                mBinding.resultList.visibility = View.GONE
                mBinding.scrollControl.visibility = View.GONE
            }
        }
    }

    private fun initView() {
        // Loading stays visible until the first result or error arrives.
        mBinding.loadingView.visibility = View.VISIBLE
        mBinding.tvTips.visibility = View.GONE

        // Gives the adapter the fragment so it can call the click and load-more methods below.
        adapter.fragment = this
        mBinding.resultList.layoutManager = LinearLayoutManager(requireContext())
        mBinding.resultList.adapter = adapter

        mBinding.btnUp.setOnClickListener {
            mBinding.loadingView.visibility = View.VISIBLE
            val currentPage = mViewModel.pageNumLiveData.value ?: 1
            // On page 3 this requests page 2 with the stored keyword; on page 1 no request is
            // made.
            if (currentPage > 1) {
                mViewModel.requestSearchResults(mViewModel.keywordLiveData.value?.trim().orEmpty(), currentPage - 1)
            }
        }

        mBinding.btnDown.setOnClickListener {
            mBinding.loadingView.visibility = View.VISIBLE
            // The ViewModel works out the next page number itself.
            mViewModel.loadNextPage()
        }

        mBinding.btnUp.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                mBinding.resultList.scrollToPosition(0)
            }
        }

        mBinding.btnDown.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                mBinding.resultList.scrollToPosition(0)
            }
        }

        // Posted so focus is requested once the list is attached and laid out.
        mBinding.resultList.post {
            mBinding.resultList.requestFocus()
        }
    }

    /**
     * Webpage click -> CLICK_CAPY_RESULT
     * Opens the web page, does NOT trigger CLICK_CAPY_WATCH.
     */
    fun onWebpageClick(item: SearchResultItem) {
        // The click is reported before the URL check, so it is logged even when nothing opens.
        reportCapyClick(item)
        val url = item.webUrl.trim()
        if (url.isBlank()) return
        BrowsePageHelper.openBrowsePage(url, TAG, false)
    }

    /**
     * Watch Now / Ellipsis / Episode Play -> CLICK_CAPY_RESULT + CLICK_CAPY_WATCH
     * Launches player.
     */
    fun onWatchNowClick(item: SearchResultItem) {
        // Uses the player defaults: episode 1 and focus episode 0.
        reportCapyClick(item)
        reportCapyWatch(item)
        navigateToPlayer(item)
    }

    fun onEllipsisClick(item: SearchResultItem, playEpisodeNum: Int, focusEpisodeNum: Int) {
        reportCapyClick(item)
        reportCapyWatch(item)
        navigateToPlayer(item, playEpisodeNum, focusEpisodeNum)
    }

    fun onSingleEpisodeClick(item: SearchResultItem, episodeNum: Int) {
        // An episode number of 0 or less reports nothing and opens nothing.
        if (episodeNum <= 0) return
        reportCapyClick(item)
        reportCapyWatch(item)
        navigateToPlayer(item, episodeNum)
    }

    /**
     * Logs only the click event, not the watch event.
     */
    fun onMediaClick(item: SearchResultItem) {
        reportCapyClick(item)
        navigateToPlayer(item)
    }

    fun onLoadMore() {
        isLoadMoreTriggered = true
        mBinding.loadingView.visibility = View.VISIBLE
        mBinding.tvTips.visibility = View.GONE
        mViewModel.loadNextPage()
    }

    // region analytics

    private fun reportCapyClick(item: SearchResultItem) {
        // Kept for the exit event sent from onDestroyView.
        lastClickedTitle = item.title
        lastClickedTmdbId = item.tmdbId
        val bundle = Bundle()
        bundle.putString("title", item.title)
        bundle.putLong("tmdb_id", item.tmdbId)
        // A blank IMDb id is sent as "N/A".
        bundle.putString("imdb_id", item.imdbId.ifBlank { "N/A" })
        bundle.putString("url", item.webUrl)
        bundle.putInt("source", item.type)
        FirebaseAnalyticsHelper.getInstance().logEventWithParams("CLICK_CAPY_RESULT", bundle)
    }

    private fun reportCapyWatch(item: SearchResultItem) {
        val bundle = Bundle()
        bundle.putString("title", item.title)
        bundle.putLong("tmdb_id", item.tmdbId)
        bundle.putString("imdb_id", item.imdbId.ifBlank { "N/A" })
        bundle.putString("url", item.webUrl)
        bundle.putInt("source", item.type)
        bundle.putString("media_type", item.mediaType)
        FirebaseAnalyticsHelper.getInstance().logEventWithParams("CLICK_CAPY_WATCH", bundle)
    }

    // endregion

    private fun navigateToPlayer(item: SearchResultItem, episodeNum: Int = 1, focusEpisodeNum: Int = 0) {
        // A blank URL opens no player, although callers have already sent their analytics.
        val url = item.webUrl.trim()
        if (url.isBlank()) return
        // A blank source is replaced by a fixed default name before the player is opened with the
        // episode and id details.
        ServiceLocator3.getService(BrowseApi::class.java).openCapyVideoActivityWithEpisode(
            url,
            item.title,
            item.source.ifBlank { "capybaba" },
            episodeNum,
            item.episodeTotal,
            focusEpisodeNum,
            item.tmdbId,
            item.imdbId,
            item.mediaType,
            item.type
        )
    }
}
