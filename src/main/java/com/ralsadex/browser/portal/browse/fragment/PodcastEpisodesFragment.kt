/*
 * Lists a podcast show's episodes and loads further pages as selection reaches the end of the
 * list. The first items come either from the shared view model's episode LiveData, when the
 * arguments name the show detail screen as source, or from a page-1 request; later pages are
 * appended to the same ArrayObjectAdapter. isLoadingMore and pageNum together keep requests from
 * overlapping and roll the page back on failure. The presenter gets this fragment as host; its
 * public methods open the player or navigate to the episode detail screen.
 */
package com.ralsadex.browser.portal.browse.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.lifecycle.viewmodel.CreationExtras

import com.ralsadex.browser.R
import com.ralsadex.browser.api.BrowseApi
import com.ralsadex.browser.bean.PodcastMediaInfo
import com.ralsadex.browser.model.api.PodcastApi
import com.ralsadex.browser.model.data.podcast.PodcastEpisodeDto
import com.ralsadex.browser.portal.browse.viewmodel.PodcastDetailViewModel

import com.ralsadex.common.mvvm.BaseMvvmFragment
import unnamed.EpisodeItemPresenter
import unnamed.LogUtil
import unnamed.PodcastEpisodesBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.ServiceLocator3

class PodcastEpisodesFragment : BaseMvvmFragment<PodcastEpisodesBinding, PodcastDetailViewModel>() {

    companion object {
        const val TAG = "PodcastEpisodesFragment"
    }

    private var itunesId = 0L
    private var indexId = 0L
    /**
     * True while a page request is in flight; cleared on both success and error.
     */
    private var isLoadingMore = false
    /**
     * Last page requested, starting at 1; raised before each next-page request and lowered again
     * if that request fails.
     */
    private var pageNum = 1
    private var feedUrl = ""
    /**
     * Reused if the view is created again, so items already loaded are shown without reloading.
     */
    private var episodesAdapter: ArrayObjectAdapter? = null
    private var episodesListDisposable: Disposable? = null

    override fun initVariableId(): Int {
        return 1
    }

    override fun setLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_podcast_episodes
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun initViewModel(): PodcastDetailViewModel {
        mViewModel = ViewModelProvider(requireActivity()).get(PodcastDetailViewModel::class.java)
        return mViewModel
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil.logDebug("$TAG onViewCreated")
        initView()
        parseArguments()
        // Reported after parsing so the ids in the event are set.
        mViewModel.reportShowPageEvent(itunesId, indexId)
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.logDebug("$TAG onDestroy")
        episodesListDisposable?.dispose()
    }

    private fun initView() {
        if (episodesAdapter == null) {
            val presenter = EpisodeItemPresenter()
            presenter.host = this
            episodesAdapter = ArrayObjectAdapter(presenter)
        }
        // A new ItemBridgeAdapter wraps the kept ArrayObjectAdapter each time the view is created.
        mBinding.episodeList.adapter = ItemBridgeAdapter(episodesAdapter)
    }

    private fun parseArguments() {
        arguments?.let {
            itunesId = it.getLong("itunesId")
            indexId = it.getLong("indexId")
            feedUrl = it.getString("feedUrl", "")
            // Coming from the show detail screen, the list is taken from the view model's LiveData
            // instead of requesting it.
            if (it.getString("sourceTag") == "source_show_detail") {
                if (episodesAdapter == null || episodesAdapter?.size() == 0) {
                    setObserver()
                }
            } else {
                if (episodesAdapter == null || episodesAdapter?.size() == 0) {
                    // The first load always asks for page 1.
                    requestEpisodesList(itunesId, indexId, feedUrl, 1)
                }
            }
        }
    }

    private fun requestEpisodesList(itunesId: Long, indexId: Long, feedUrl: String?, pageNum: Int) {
        if (isLoadingMore) return
        isLoadingMore = true
        LogUtil.logDebug("requestEpisodesList: itunesId = $itunesId, indexId = $indexId, feedUrl = $feedUrl, pageNum = $pageNum")
        // The page size comes from the shared view model.
        val defaultPageSize = mViewModel.defaultPageSize
        val observable = PodcastApi<Any>().getEpisodeList(itunesId, indexId, feedUrl, pageNum, defaultPageSize)
            .map { it.data }
            .toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        episodesListDisposable = observable.subscribe(this@PodcastEpisodesFragment::onEpisodesListLoaded) {
            onEpisodesListError(it)
        }
    }

    private fun setObserver() {
        val episodeListLiveData = mViewModel.episodeListLiveData
        // Observes with the fragment itself as lifecycle owner.
        episodeListLiveData.observe(this) {
            onEpisodeListLiveDataChanged(it)
        }
    }

    private fun onEpisodeListLiveDataChanged(it: List<PodcastEpisodeDto>) {
        if (!(it.isNullOrEmpty())) {
            setAdapterData(it)
        }
        // Observers are removed after the first delivery, so the LiveData seeds the list only
        // once; an empty list seeds nothing.
        mViewModel.episodeListLiveData.removeObservers(this)
    }

    private fun onEpisodesListLoaded(dto: List<PodcastEpisodeDto>?) {
        if (dto != null && !dto.isEmpty()) {
            setAdapterData(dto)
        } else {
            LogUtil.logDebug("requestEpisodesList: data is null")
        }
        isLoadingMore = false
        episodesListDisposable?.dispose()
    }

    private fun onEpisodesListError(t: Throwable) {
        LogUtil.logDebug("requestEpisodesList: error = ${t.message}")
        // A failed page is rolled back, e.g. a failing page 3 returns pageNum to 2 so the next
        // selection of the last item asks for page 3 again.
        if (pageNum > 1) {
            pageNum--
        }
        isLoadingMore = false
        episodesListDisposable?.dispose()
    }

    private fun setAdapterData(episodesList: List<PodcastEpisodeDto>) {
        if (episodesAdapter != null) {
            // New items go after the existing ones, e.g. with 20 items a page is inserted from
            // index 20.
            val startPos = episodesAdapter!!.size()
            episodesAdapter!!.addAll(startPos, episodesList)
        }
        // Focus is pulled onto the list once data arrives, unless it already holds it.
        if (!mBinding.episodeList.hasFocus()) {
            mBinding.episodeList.requestFocus()
        }
    }

    fun onItemSelected(epDto: PodcastEpisodeDto) {
        val currentPos = episodesAdapter?.indexOf(epDto) ?: -1
        val itemCount = episodesAdapter?.size() ?: 0
        // A next page is requested only when the last item is selected, it is not the first item,
        // and no request is pending; with 20 items, selecting index 19 fetches the next page,
        // while a single-item list never pages.
        if ((currentPos > 0) and (currentPos == itemCount.minus(1)) and !isLoadingMore) {
            // pageNum is incremented before the call, so the request uses the new page.
            requestEpisodesList(itunesId, indexId, feedUrl, ++pageNum)
        }
    }

    fun onEpisodeClick(epDto: PodcastEpisodeDto) {
        val info = PodcastMediaInfo(
            mViewModel.podcastShowDto?.showName,
            epDto.episodeName,
            itunesId,
            indexId,
            epDto.itunesEpId,
            epDto.indexEpId,
            epDto.playUrl,
            epDto.imgUrl
        )
        info.showPosterUrl = mViewModel.podcastShowDto?.imageUrl
        info.feedUrl = feedUrl
        info.feedUrlItemId = epDto.feedUrlItemId
        // The same PodcastMediaInfo is used to open the player and for the click report.
        info.spotId = mViewModel.spotId
        (ServiceLocator3.getService(BrowseApi::class.java) as BrowseApi).openPlayPodcastActivity(info, 131072)
        mViewModel.reportPlayClickEvent("CLICK_PODCAST_SHOW_BTN", info)
    }

    fun onEpisodeDetailClick(epDto: PodcastEpisodeDto) {
        val bundle = Bundle()
        bundle.putLong("itunesId", itunesId)
        bundle.putLong("indexId", indexId)
        bundle.putString("feedUrl", feedUrl)
        // These keys match what PodcastEpisodeDetailFragment reads; since the episode itself is
        // passed, that screen skips its network request.
        bundle.putSerializable("episodeDetail", epDto)
        NavHostFragment.findNavController(this).navigate(com.ralsadex.browser.R.id.podcastEpisodeDetailFragment, bundle, null)
    }
}
