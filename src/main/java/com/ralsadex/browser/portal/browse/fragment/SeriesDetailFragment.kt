/*
 * Shows the details of one series: it inflates the layout, reads the launch arguments and asks the
 * activity-scoped MediaDetailViewModel for the media detail, then for episode pages. Both requests
 * run on the IO scheduler and deliver on the main thread to SeriesDetailCallback2 or
 * SeriesDetailCallback objects, which receive this fragment. The two requests share one
 * disposable, so starting either one cancels whichever request is still pending. The introduction
 * view is highlighted while it has focus, and a click opens a full-screen dialog filled from
 * whatever mediaDetail holds at that moment.
 */
package com.ralsadex.browser.portal.browse.fragment

import android.os.Bundle
import com.ralsadex.browser.model.data.bean.SeasonDetailBean
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.ralsadex.browser.R
import com.ralsadex.browser.model.data.voice.MediaDetailInfoBean
import com.ralsadex.browser.portal.browse.databinding.DialogMediaDetailBinding
import com.ralsadex.browser.portal.browse.databinding.FragmentSeriesDetailBinding
import com.ralsadex.browser.portal.browse.databinding.LayoutMediaDetailInfoBinding
import com.ralsadex.browser.portal.browse.viewmodel.MediaDetailViewModel
import com.ralsadex.uicompat.TCLLoading
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.AlertDialogBuilder
import unnamed.AppGlobals
import unnamed.ConfirmDialog
import unnamed.LogUtil
import unnamed.MediaCarouselAdapter
import unnamed.SeriesDetailCallback
import unnamed.SeriesDetailCallback2
import unnamed.VideoListAdapter
import unnamed.ViewFinder

class SeriesDetailFragment : Fragment(), View.OnFocusChangeListener,
View.OnClickListener {

    lateinit var binding: FragmentSeriesDetailBinding
    /**
     * Scoped to the activity through requireActivity(), so fragments hosted by the same activity
     * get the same view model instance.
     */
    val viewModel: MediaDetailViewModel by viewModels({ requireActivity() })

    /*Parameters for passing*/
    @JvmField var fragmentArguments: Bundle? = null

    /*Parameters for API*/
    @JvmField var mediaType = ""
    @JvmField var currentPage: Int = 1
    /**
     * Fixed page size of 10.
     */
    @JvmField val pageSize = 10

    @JvmField var episodeList: ArrayList<SeasonDetailBean>? = null
    var detailDialog: ConfirmDialog? = null
    /**
     * Holds only the latest subscription; each request method disposes the previous one before it
     * stores its own.
     */
    var disposable: Disposable? = null

    @JvmField var episodesList: RecyclerView? = null
    @JvmField var seasonsList: RecyclerView? = null
    @JvmField var episodesAdapter: VideoListAdapter? = null
    @JvmField var seasonsAdapter: MediaCarouselAdapter? = null

    @JvmField var mediaDetail: MediaDetailInfoBean? = null
    @JvmField var lastRequestTime: Long = 0
    @JvmField var pageIndex = 0
    @JvmField var isFirstLoad = true


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without a parent, so the root gets no layout params from the
        // container until the fragment manager attaches it.
        val view = layoutInflater.inflate(R.layout.fragment_series_detail, null, false)
        // Each required child is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.episodes_list
        // The lookups are nested, so a missing child stops the chain; for example, if seasons_list
        // is absent while the first three children exist, the exception names seasons_list.
        val episodes = ViewFinder.findChildViewById(view, R.id.episodes_list) as RecyclerView?
        if (episodes != null) {
            missingId = R.id.media_detail_info_view
            val detailInfoView = ViewFinder.findChildViewById<View>(view, R.id.media_detail_info_view)
            if (detailInfoView != null) {
                val detailInfo = LayoutMediaDetailInfoBinding.bind(detailInfoView)
                missingId = R.id.portal_loading_anim
                val loading = ViewFinder.findChildViewById(view, R.id.portal_loading_anim) as TCLLoading?
                if (loading != null) {
                    missingId = R.id.seasons_list
                    val seasons = ViewFinder.findChildViewById(view, R.id.seasons_list) as RecyclerView?
                    if (seasons != null) {
                        // The root is cast to RelativeLayout; a layout whose root has another type
                        // fails here with a ClassCastException rather than the missing-view
                        // exception.
                        val root = view as RelativeLayout
                        binding = FragmentSeriesDetailBinding.bind(root)
                        return root
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without arguments no request is made, and the loading animation stays visible.
        if (arguments != null) {
            fragmentArguments = arguments
            val type = arguments!!.getString("videoType")
            val videoTitle = arguments!!.getString(AppGlobals.searchKeyword)
            // Bundle.getLong returns 0 when the key is absent, so a missing id reaches the request
            // as 0.
            val id = arguments!!.getLong(AppGlobals.mediaId)
            requestMediaDetailInfo(type, videoTitle, id)
        }
    }


    /**
     * Disposes any running request first, so a quick second call drops the earlier result. Success
     * goes to SeriesDetailCallback2 built with 0, and failure to one built with 1, both on the
     * main thread.
     */
    private fun requestMediaDetailInfo(type: String?, videoTitle: String?, id: Long) {
        LogUtil.logDebug("SeriesDetailFragment: ****** requestMediaDetailInfo")
        if (disposable != null) {
            disposable!!.dispose()
        }
        val observable = viewModel.requestVideoDetailData(type, videoTitle, id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        disposable = observable.subscribe(
            { SeriesDetailCallback2(0, this).invoke(it) },
            { SeriesDetailCallback2(1, this).invoke(it) }
        )
    }

    /**
     * Copies the list into a new ArrayList before handing it to the adapter, so later changes to
     * the caller's list do not reach the adapter. If no seasons adapter exists, the items are
     * dropped, but the loading animation is still hidden.
     */
    fun updateSeasons(list: List<Any>) {
        seasonsAdapter?.let {
            it.items = ArrayList(list)
            it.notifyDataSetChanged()
        }
        binding.portalLoadingAnim.visibility = View.GONE
    }

    /**
     * Shares the disposable with requestMediaDetailInfo, so a pending detail request is cancelled
     * when a page is requested. Success goes to a SeriesDetailCallback built with this call's
     * pageSize; failure goes to SeriesDetailCallback2 built with 2.
     */
    fun requestEpisodePageInfo(
        showId: Long?,
        seasonId: Long?,
        currentPage: Int,
        pageSize: Int,
        position: Int
    ) {
        LogUtil.logDebug("SeriesDetailFragment: ****** requestEpisodePageInfo")
        if (disposable != null) {
            disposable!!.dispose()
        }
        val observable = viewModel.requestEpisodePageData(
            showId,
            seasonId,
            currentPage,
            pageSize,
            position
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        disposable = observable.subscribe(
            { SeriesDetailCallback(pageSize, this).invoke(it) },
            { SeriesDetailCallback2(2, this).invoke(it) }
        )
    }

    /**
     * Clears the adapters' back-references (owner and shownPositions) so they no longer point at
     * this fragment's state once it is destroyed; the subscription in disposable is not touched
     * here.
     */
    override fun onDestroy() {
        super.onDestroy()
        if(episodesAdapter != null){
            episodesAdapter?.owner = null
        }
        if(seasonsAdapter != null) {
            seasonsAdapter?.shownPositions = null
        }
    }

    /**
     * Only the introduction view reacts: it gets the detail background while focused and loses it
     * on blur; focus changes on any other view are ignored.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        binding.mediaDetailInfoView.apply {
            when (view) {
                contentDetailIntroduction -> {
                    if (hasFocus) {
                        contentDetailIntroduction.setBackgroundResource(R.drawable.bg_media_content_detail)
                    } else {
                        contentDetailIntroduction.background = null
                    }
                }
            }
        }

    }

    override fun onClick(view: View?) {
        binding.mediaDetailInfoView.apply {
            when (view) {
                contentDetailIntroduction -> {
                    // The dialog is created once with full-screen size and no background dim, then
                    // reused on later clicks.
                    if (detailDialog == null) {
                        detailDialog =
                            AlertDialogBuilder(context, 2).create().apply {
                                val lp = window?.attributes
                                lp?.height = WindowManager.LayoutParams.MATCH_PARENT
                                lp?.width = WindowManager.LayoutParams.MATCH_PARENT
                                window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                                window?.attributes = lp
                            }
                    }
                    // A new binding is inflated on every click and set as the dialog content, so
                    // the dialog always shows the current mediaDetail.
                    val inflate = DialogMediaDetailBinding.inflate(layoutInflater)
                    inflate.apply {
                        mediaTitle.text = mediaDetail?.title
                        dateAndGenres.text = viewModel.getDateAndGenres(mediaDetail)
                        if (!TextUtils.isEmpty(mediaDetail?.contentRating)) {
                            contentRating.text = mediaDetail?.contentRating
                        } else {
                            contentRating.visibility = View.GONE
                        }
                        // When voteAverage is null, toString() on the nullable value yields the
                        // text "null", so the second test is what hides the vote view for a
                        // missing value.
                        if (TextUtils.isEmpty(mediaDetail?.voteAverage.toString()) ||
                            mediaDetail?.voteAverage.toString() == "null"
                        ) {
                            voteAverage.visibility = View.GONE
                        } else {
                            voteAverage.text = mediaDetail?.voteAverage.toString()
                        }
                        contentDetailIntroduction.text = mediaDetail?.overview
                        contentDetailIntroduction.movementMethod =
                            ScrollingMovementMethod.getInstance()
                        // Without a logo path the title is shown as text; with one, the text is
                        // cleared and the view model loads the logo at 720 by 220 dimension size,
                        // with the title given as fallback text.
                        if (TextUtils.isEmpty(mediaDetail?.logoPath)) {
                            mediaTitleLogo.text = mediaDetail?.title ?: ""
                        } else {
                            mediaTitleLogo.text = ""
                            val defaultLogoWidth = resources.getDimension(R.dimen.dimen_720)
                            val defaultLogoHeight = resources.getDimension(R.dimen.dimen_220)
                            mediaDetail?.logoPath?.let { url ->
                                viewModel.setMediaTitleLogo(
                                    mediaTitleLogo, defaultLogoWidth, defaultLogoHeight, url,
                                    defaultText = mediaDetail?.title
                                )
                            }
                        }
                        if(mediaDetail?.posterPath != null) {
                            viewModel.setImageView(this@SeriesDetailFragment, mediaDetail?.posterPath!!, posterImage)
                        }
                        detailDialog?.setContentView(root)
                        detailDialog?.show()
                    }
                }
            }
        }
    }
}
