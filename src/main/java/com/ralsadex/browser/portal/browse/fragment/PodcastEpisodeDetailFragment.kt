/*
 * Shows one podcast episode's title, publish date, duration and plain-text description, with a
 * play button that opens the player. The episode comes either as a serialized object in the
 * arguments or, when that is absent, from a request keyed by show and episode ids that runs on the
 * io scheduler and delivers on the main thread. The view model is scoped to the activity, so show
 * name, poster and spot id used on play are shared with the episode list screen. The request's
 * subscription is disposed when a result or error arrives, or in onDestroy.
 */
package com.ralsadex.browser.portal.browse.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ralsadex.browser.R
import com.ralsadex.browser.api.BrowseApi
import com.ralsadex.browser.bean.PodcastMediaInfo
import com.ralsadex.browser.model.api.PodcastApi
import com.ralsadex.browser.model.data.podcast.PodcastEpisodeDto
import com.ralsadex.browser.portal.browse.viewmodel.PodcastDetailViewModel

import com.ralsadex.common.mvvm.BaseMvvmFragment
import com.ralsadex.browser.portal.browse.databinding.FragmentPodcastEpisodeDetailBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.jsoup.Jsoup
import unnamed.LogUtil
import unnamed.ServiceLocator3

class PodcastEpisodeDetailFragment : BaseMvvmFragment<FragmentPodcastEpisodeDetailBinding, PodcastDetailViewModel>(),
    View.OnFocusChangeListener, View.OnClickListener {

    private var indexId = 0L
    private var itunesId = 0L
    private var feedUrl = ""
    /**
     * Stays null until the arguments or the request supply it, and play clicks are ignored while
     * it is null.
     */
    private var epDto: PodcastEpisodeDto? = null
    private var episodeDetailDisposable: Disposable? = null
    /**
     * Set on the first onResume; setDetailView only moves focus to the play button before then, so
     * a result arriving later leaves the user's focus where it is.
     */
    private var hasResumed = false

    companion object {
        const val TAG = "PodcastEpisodeDetailFragment"
    }


    override fun initVariableId(): Int {
        return 1
    }

    override fun setLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_podcast_episode_detail
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun initViewModel(): PodcastDetailViewModel {
        // Both this fragment and PodcastEpisodesFragment get the same activity-scoped
        // PodcastDetailViewModel this way.
        mViewModel = ViewModelProvider(requireActivity()).get(PodcastDetailViewModel::class.java)
        return mViewModel
    }

    private fun initView() {
        // Lets the description TextView scroll long text itself once it has focus.
        mBinding.episodeDetail.movementMethod = ScrollingMovementMethod.getInstance()
        mBinding.episodeDetail.onFocusChangeListener = this
        mBinding.iconPlay.setOnClickListener(this)
        mBinding.iconPlay.onFocusChangeListener = this
    }

    override fun onClick(v: View?) {
        // A local copy gives a stable non-null value for the rest of the method.
        val epDto = this.epDto ?: return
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
        // All fields are filled before the player is opened, and the same info is then passed to
        // the click report.
        info.spotId = mViewModel.spotId
        (ServiceLocator3.getService(BrowseApi::class.java) as BrowseApi).openPlayPodcastActivity(info, 131072)
        mViewModel.reportPlayClickEvent("CLICK_PODCAST_EP_BTN", info)
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.logDebug("$TAG onDestroy")
        episodeDetailDisposable?.dispose()
    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (view.id == com.ralsadex.browser.R.id.icon_play) {
            if (hasFocus) {
                view.setBackgroundResource(com.ralsadex.browser.R.drawable.download_stream_operate_play_focused)
                // The focused play button grows by 8 percent and switches drawable; losing focus
                // restores scale 1.0 and the normal drawable.
                view.scaleX = 1.08f
                view.scaleY = 1.08f
            } else {
                view.setBackgroundResource(com.ralsadex.browser.R.drawable.download_stream_operate_play_normal)
                view.scaleX = 1.0f
                view.scaleY = 1.0f
            }
        } else if (view.id == R.id.episode_detail) {
            if (hasFocus) {
                mBinding.episodeDetail.setBackgroundResource(R.drawable.bg_podcast_detail_focus)
            } else {
                // Clearing the background removes the focus highlight from the description.
                mBinding.episodeDetail.background = null
            }
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtil.logDebug("$TAG onResume")
        hasResumed = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil.logDebug("$TAG onViewCreated")
        initView()
        // Listeners are wired first because parsing may bind text and request focus right away.
        parseArguments()
    }

    private fun parseArguments() {
        // Without arguments nothing is loaded and the screen stays empty.
        arguments?.let {
            // Missing long keys read as 0 and a missing feedUrl as an empty string.
            itunesId = it.getLong("itunesId")
            indexId = it.getLong("indexId")
            feedUrl = it.getString("feedUrl", "")
            // From API 33 the typed getSerializable is used; older versions cast the untyped
            // result, which is null when the key is missing.
            epDto = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("episodeDetail", PodcastEpisodeDto::class.java)
            } else {
                it.getSerializable("episodeDetail") as PodcastEpisodeDto?
            }
            if (epDto != null) {
                setDetailView(epDto!!)
            } else {
                // Without a passed episode, its ids are read from the arguments and the detail is
                // fetched from the network.
                val itunesEpId = it.getLong("itunesEpId")
                val indexEpId = it.getLong("indexEpId")
                val feedUrlItem = it.getString("feedUrlItem")
                requestEpisodesDetail(itunesId, indexId, itunesEpId, indexEpId, feedUrl, feedUrlItem)
            }

        }
    }

    private fun requestEpisodesDetail(itunesId: Long, indexId: Long, itunesEpId: Long, indexEpId: Long, feedUrl: String?, feedUrlItem: String?) {
        LogUtil.logDebug("requestEpisodesDetail: itunesId = $itunesId, indexId = $indexId, itunesEpId = $itunesEpId, indexEpId = $indexEpId, feedUrl = $feedUrl, feedUrlItemId = $feedUrlItem")
        // The response wrapper is unwrapped to its data before it reaches onEpisodeDetailLoaded.
        val observable = PodcastApi<Any>().getEpisodeDetail(itunesId, indexId, itunesEpId, indexEpId, feedUrl, feedUrlItem)
            .map { it.data }
            .toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // The subscription is kept so the request can be disposed in onDestroy or once a result
        // arrives.
        episodeDetailDisposable = observable.subscribe(this@PodcastEpisodeDetailFragment::onEpisodeDetailLoaded) {
            onEpisodeDetailError(it)
        }
    }

    /**
     * A null result keeps whatever epDto already held and only logs.
     */
    private fun onEpisodeDetailLoaded(dto: PodcastEpisodeDto?) {
        if (dto != null) {
            epDto = dto
            setDetailView(dto)
        } else {
            LogUtil.logDebug("requestEpisodesDetail: data is null")
        }
        // The request is single-shot, so its subscription is released as soon as a result has been
        // handled.
        episodeDetailDisposable?.dispose()
    }

    private fun onEpisodeDetailError(t: Throwable) {
        // Errors are neither logged nor shown; the subscription is only released, leaving the
        // screen as it was.
        episodeDetailDisposable?.dispose()
    }

    private fun setDetailView(data: PodcastEpisodeDto?) {
        if (data != null) {
            mBinding.episodeTitle.text = data.episodeName
            mBinding.publishDate.text = data.pubDate
            val duration: Int = data.duration
            // A duration of 0 or less leaves the duration text as it was.
            if (duration > 0) {
                mBinding.episodeDuration.text = mViewModel.formatDuration(duration)
            }
            val desc = data.desc
            var showDesc = ""
            if (!TextUtils.isEmpty(desc)) {
                try {
                    // Jsoup reduces the HTML description to its text, e.g. "<p>Hi
                    // <b>there</b></p>" becomes "Hi there"; a parse failure leaves the description
                    // empty.
                    showDesc = Jsoup.parse(desc).text()
                } catch (e: Exception) {
                    LogUtil.logError("parseHtml error: ${e.message}")
                }
            }
            mBinding.episodeDetail.text = showDesc
            if (!hasResumed) {
                mBinding.iconPlay.requestFocus()
            }
        }
    }
}
