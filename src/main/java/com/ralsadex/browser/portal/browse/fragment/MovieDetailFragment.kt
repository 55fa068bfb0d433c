/*
 * Shows a movie or episode detail screen: it reads the navigation arguments, asks
 * MediaDetailViewModel for the detail on an IO thread, and binds the result on the main thread
 * into the header views, a playback-source row and a recommendation row. The playback-source row
 * comes from the server's watch providers. They are filtered against NSFW and adult domain sets,
 * then merged with the locally configured play sources, which arrive separately through LiveData.
 * Only one detail request is live at a time: a new one, from the arguments or from a clicked movie
 * recommendation, disposes the previous one and rebinds the same views. Series recommendations and
 * the source-rule entry navigate away after storing the current bundle in the shared view model.
 * Clicking the introduction opens a full-screen dialog built from the last loaded detail.
 */
package com.ralsadex.browser.portal.browse.fragment

import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ralsadex.browser.R
import com.ralsadex.browser.model.data.kotlin.PlaySourceItem
import com.ralsadex.browser.model.data.voice.MediaDetailInfoBean
import com.ralsadex.browser.model.data.bean.MediaRecommendBean
import com.ralsadex.browser.model.data.voice.WatchProviderBean
import com.ralsadex.browser.portal.browse.viewmodel.MediaDetailViewModel
import com.ralsadex.common.manager.TvLinearLayoutManager
import com.ralsadex.uicompat.TCLLoading
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.ActionConsumer
import unnamed.AdultDomains
import unnamed.AccessibilityState
import unnamed.AlertDialogBuilder
import unnamed.FirebaseAnalyticsHelper
import unnamed.AppContext
import unnamed.AppGlobals
import unnamed.ConfigManager
import unnamed.ConfirmDialog
import unnamed.DialogMediaDetailBinding
import unnamed.LogUtil
import unnamed.OnItemClickListener
import unnamed.OnItemViewClickListener
import unnamed.MultiTypeAdapter
import unnamed.PlaybackSourceAdapter
import unnamed.ViewFinder
import java.util.ArrayList
import java.util.HashSet
import java.util.regex.Pattern

/**
 * Registers itself as focus and click listener on the introduction view and hands itself to both
 * row adapters, so the listener methods below are the fragment's only input paths besides the
 * arguments.
 */
class MovieDetailFragment : Fragment(), View.OnFocusChangeListener, View.OnClickListener,
    OnItemClickListener, OnItemViewClickListener {

    /**
     * Arguments of the item currently shown; set in onViewCreated, replaced when a movie
     * recommendation is opened, read for the source adapter and stored in the view model before
     * navigating. It must be set before bindMediaDetail, itemViewClick or onItemClick run.
     */
    lateinit var mBackBundle: Bundle

    /**
     * The owner is the activity, so this instance, with backBundle, sourceBundle and
     * recommendFromSearchTip, is shared with the activity's other fragments and outlives this one.
     */
    val viewModel: MediaDetailViewModel by viewModels({ requireActivity() })

    /**
     * Built by hand in onCreateView from the looked-up views; its fields are cast to their
     * concrete view types at each use.
     */
    lateinit var mBinding: DialogMediaDetailBinding

    /**
     * Created on the first introduction click and reused for every later click.
     */
    var dialog: ConfirmDialog? = null
    /**
     * Last bound detail; the focus check at the end of bindMediaDetail and the dialog in onClick
     * read it.
     */
    var mediaDetail: MediaDetailInfoBean? = null
    /**
     * The detail request in flight; disposed before a new request starts and in onDestroyView.
     */
    var disposable: Disposable? = null

    /**
     * Playback-source row, looked up on the first bind and cleared in onDestroyView so the next
     * view gets a fresh reference.
     */
    var playbackSourceList: RecyclerView? = null

    /**
     * Read once in onViewCreated; when true, bindMediaDetail makes sure a CAPY_DOMAIN entry heads
     * the source row.
     */
    var searchSwitchEnabled: Boolean = false

    /**
     * Empty until the view model's LiveData first emits; while it is empty bindMediaDetail skips
     * the local merge entirely.
     */
    var mLocalPlaySourceList: List<PlaySourceItem> = listOf()

    /**
     * Looks up the required child views one by one and builds mBinding from them. id always holds
     * the ID looked up last, so the exception names the first view that was missing. The root is
     * returned as a NestedScrollView and passed to the binding twice.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; the fragment manager attaches the returned root to the
        // container.
        val view = layoutInflater.inflate(R.layout.fragment_movie_detail, null, false)
        var id = R.id.media_detail_info_view
        val infoView = ViewFinder.findChildViewById<View>(view, R.id.media_detail_info_view)
        if (infoView != null) {
            val infoBinding = DialogMediaDetailBinding.bind(infoView)
            id = R.id.movie_playback_source_list
            val sourceList = ViewFinder.findChildViewById(view, R.id.movie_playback_source_list) as RecyclerView?
            if (sourceList != null) {
                id = R.id.movie_recommendation_list
                val recommendList = ViewFinder.findChildViewById(view, R.id.movie_recommendation_list) as RecyclerView?
                if (recommendList != null) {
                    id = R.id.movie_recommendation_title
                    val recommendTitle = ViewFinder.findChildViewById(view, R.id.movie_recommendation_title) as TextView?
                    if (recommendTitle != null) {
                        id = R.id.portal_loading_anim
                        val loading = ViewFinder.findChildViewById(view, R.id.portal_loading_anim) as TCLLoading?
                        if (loading != null) {
                            val scrollView = view as NestedScrollView
                            id = R.id.source_part_title
                            val sourceTitle = ViewFinder.findChildViewById(view, R.id.source_part_title) as TextView?
                            if (sourceTitle != null) {
                                mBinding = DialogMediaDetailBinding(
                                    scrollView,
                                    infoBinding,
                                    sourceList,
                                    recommendList,
                                    recommendTitle,
                                    loading,
                                    scrollView,
                                    sourceTitle
                                )
                                return scrollView
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    /**
     * Reads the search switch, starts observing local sources, then picks the request from the
     * fragmentType argument; any other fragment type requests nothing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val sharedPrefs = ConfigManager.getInstance("recommend")
        // Only the exact string "1" turns the switch on; a missing key falls back to "0".
        searchSwitchEnabled = "1" == sharedPrefs.prefs.getString("capybaba_search_switch", "0")

        // Tied to the view lifecycle. If the detail response arrives before this list, that bind
        // runs with the previous value, at first the empty list.
        viewModel.localPlaySourceList_2.observe(viewLifecycleOwner) {
            mLocalPlaySourceList = it
        }
        viewModel.getLocalPlaySourceList()

        val bundles = arguments
        bundles?.let { bundle ->
            mBackBundle = bundle
            bundle.getBoolean(AppGlobals.voiceSearch, false)
            val browserType = bundle.getString(AppGlobals.fragmentType)

            // Voice movie results take the same request path as ordinary movies.
            if (browserType == AppGlobals.fragmentTypeMovie || browserType == AppGlobals.fragmentTypeVoiceMovie) {
                val videoType = bundle.getString("videoType")
                val title = bundle.getString(AppGlobals.searchKeyword)
                // Bundle.getLong gives 0 when the key is absent.
                val tmdbId = bundle.getLong(AppGlobals.mediaId)
                requestMediaDetailInfo(videoType, title, tmdbId)
            } else if (browserType == AppGlobals.fragmentTypeSeries) {
                val title = bundle.getString(AppGlobals.searchKeyword)
                val seriesId = bundle.getLong(AppGlobals.objectId)
                // Season and episode numbers are carried in the pageIndex and pageSize keys.
                val seasonNumber = bundle.getLong(AppGlobals.pageIndex)
                val episodeNumber = bundle.getInt(AppGlobals.pageSize)
                requestEpisodeDetailInfo(title, seriesId, seasonNumber, episodeNumber)
            }
        }
    }

    /**
     * Disposing the previous subscription means only the latest response reaches bindMediaDetail,
     * so a slow earlier response cannot overwrite a newer item. Called from onViewCreated and
     * again when a movie recommendation is clicked.
     */
    fun requestMediaDetailInfo(videoType: String?, title: String?, tmdbId: Long?) {
        LogUtil.logDebug("MovieDetailFragment: ****** requestMediaDetailInfo")
        disposable?.let {
            it.dispose()
        }
        // On error nothing is bound; the stack trace is printed and the loading indicator hidden.
        disposable = viewModel.requestVideoDetailData(videoType, title, tmdbId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                mediaDetail = result
                // mediaDetail is stored before binding because bindMediaDetail's final focus check
                // and onClick read it.
                bindMediaDetail(result)
            }, { error ->
                error.printStackTrace()
                (mBinding.voteAverage as TCLLoading).isVisible = false
            })
    }


    /**
     * Same lifecycle as requestMediaDetailInfo, but for one episode identified by series id,
     * season and episode number; the result binds through the same bindMediaDetail.
     */
    fun requestEpisodeDetailInfo(
        title: String?,
        seriesId: Long?,
        seasonNumber: Long?,
        episodeNumber: Int
    ) {
        LogUtil.logDebug("MovieDetailFragment: ****** requestEpisodeDetailInfo")
        disposable?.let {
            it.dispose()
        }
        disposable = viewModel.requestEpisodeDetailData(
            title,
            seriesId,
            seasonNumber,
            episodeNumber
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                mediaDetail = result
                bindMediaDetail(result)
            }, { error ->
                error.printStackTrace()
                (mBinding.voteAverage as TCLLoading).isVisible = false
            })
    }


    /**
     * Fills every detail view from result and rebuilds both rows. It runs once per response,
     * including in-place rebinds after a recommendation click, so each branch sets its view both
     * ways rather than relying on layout defaults. Order: header text and visibility, images,
     * loading off, provider filtering and merge, source adapter, recommendations, then focus.
     */
    fun bindMediaDetail(result: MediaDetailInfoBean) {
        // 确保滚动位置重置到顶部
        if ((mBinding.posterImage as NestedScrollView).scrollY != 0) {
            (mBinding.posterImage as NestedScrollView).scrollTo(0, 0)
        }

        (mBinding.dateAndGenres as DialogMediaDetailBinding).let { detailViews ->
            val movieTitleTxt = detailViews.mediaTitle as TextView
            val desc = detailViews.contentRating
            val voteTxt = detailViews.voteAverage as TextView
            val logoImg = detailViews.mediaTitleLogo as TextView
            val yearTxt = detailViews.dateAndGenres as TextView
            val detailInfo = detailViews.contentDetailIntroduction

            // Title and the date/genre line are composed by the view model from result.
            movieTitleTxt.text = viewModel.getMediaTitle(context, result)
            yearTxt.text = viewModel.getDateAndGenres(result)

            //rating
            if (!TextUtils.isEmpty(result.contentRating)) {
                desc.text = result.contentRating
                desc.isVisible = true
            } else {
                desc.isVisible = false
            }

            //score
            val score = result.voteAverage.toString()
            // toString on a missing score gives the text "null", so that text also hides the
            // score.
            if (!TextUtils.isEmpty(score) && score != "null") {
                voteTxt.text = score
                voteTxt.isVisible = true
            } else {
                voteTxt.isVisible = false
            }

            //Introductions
            if (TextUtils.isEmpty(result.overview)) {
                // With no introduction the view is disabled, emptied and hidden from
                // accessibility; the end of this method then moves focus to the source row.
                detailInfo.isEnabled = false
                detailInfo.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                detailInfo.text = ""
            } else {
                detailInfo.isEnabled = true
                detailInfo.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                detailInfo.text = result.overview
                // The fragment becomes focus and click listener here, driving the highlight in
                // onFocusChange and the dialog in onClick.
                detailInfo.onFocusChangeListener = this
                detailInfo.setOnClickListener(this)
            }

            //logo
            if (TextUtils.isEmpty(result.logoPath)) {
                // Without a logo the view shows the plain title, widened to dimen_1180 with
                // wrapped height.
                logoImg.background = null
                val layoutParams = logoImg.layoutParams
                layoutParams.width = resources.getDimension(R.dimen.dimen_1180).toInt()
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                logoImg.layoutParams = layoutParams
                logoImg.text = result.title   //不加载logo，显示正常的 title

            } else {
                //显示logo
                logoImg.text = ""
                // The view model loads the logo into the view, sized dimen_720 wide and dimen_220
                // high.
                val logoWidth = resources.getDimension(R.dimen.dimen_720)
                val logoHeight = resources.getDimension(R.dimen.dimen_220)
                viewModel.setMediaTitleLogo(
                    logoImg,
                    logoWidth,
                    logoHeight,
                    result.logoPath,
                    result.title
                )
            }

            //tmdb logo
            (detailViews.rootView as ImageView).setImageResource(R.drawable.tmdb_logo)
            //image
            viewModel.setImageView(this, result.posterPath, detailViews.posterImage as ImageView)

            //background
            viewModel.setLayoutBackground(this, result.backdropPath, mBinding.rootView as NestedScrollView)

            (mBinding.voteAverage as TCLLoading).isVisible = false

            //set fixed title
            val recommendTitle = mBinding.contentDetailIntroduction
            mBinding.contentRating.setText(R.string.portal_browse_movie_source_title)  //设置固定播出源标题

            // Visibility follows only the API recommendations, not the search tips merged further
            // down; INVISIBLE keeps the title's space in the layout.
            if (result.recommendationsDatas == null || result.recommendationsDatas.size == 0) {
                recommendTitle.visibility = View.INVISIBLE
            } else {
                recommendTitle.setText(R.string.portal_browser_channel_like)
                recommendTitle.isVisible = true
            }
            // With accessibility on, each header view gets a spoken label of its section name, a
            // comma and its value.
            if (AccessibilityState.enabled) {
                LogUtil.logDebug("MovieDetailFragment: fitTalkBackMode")
                val context = requireActivity()
                val detail = mBinding.dateAndGenres as DialogMediaDetailBinding
                val logoNameText = detail.mediaTitleLogo as TextView
                val genreText = detail.dateAndGenres as TextView
                val movieTitleText = detail.mediaTitle as TextView
                logoNameText.contentDescription =
                    viewModel.getSection(context, R.string.talkback_media_title) + ", " + result.title
                movieTitleText.contentDescription =
                    viewModel.getSection(context, R.string.talkback_media_title) + ", " + movieTitleText.text
                genreText.contentDescription =
                    viewModel.getSection(context, R.string.talkback_year_genres) + ", " + genreText.text
                detail.contentRating.contentDescription =
                    viewModel.getSection(context, R.string.talkback_ratings) + ", " + result.contentRating
                (detail.voteAverage as TextView).contentDescription =
                    viewModel.getSection(context, R.string.talkback_scores) + ", " + result.voteAverage
                detail.contentDetailIntroduction.contentDescription =
                    viewModel.getSection(context, R.string.talkback_introduction) + ", " + result.overview
                mBinding.contentRating.contentDescription =
                    viewModel.getSection(context, R.string.portal_browse_movie_source_title)
                mBinding.contentDetailIntroduction.contentDescription =
                    viewModel.getSection(context, R.string.portal_browser_channel_like)
            }
            // Provider pipeline: copy, drop unsafe domains, then, if media types and local sources
            // are both present, merge with the local sources; the result feeds the source adapter.
            val providers = result.watchProviders
            val mediaType = result.mediaTypeList
            val title = result.title
            // A null provider list becomes an empty copy, so the loop below always has a list.
            val origin = ArrayList(providers ?: listOf())
            // drop providers whose domain is empty, marked as NSFW or a cached adult domain
            var filterResult: MutableList<WatchProviderBean> = ArrayList()
            // Any exception, such as malformed JSON, throws away the partial result and falls back
            // to the unfiltered origin list.
            try {
                val nsfwJson = ConfigManager.getInstance(AppContext.get().applicationContext, "nsfw_domain")
                    .getString("nsfw_domain_json")
                var nsfwDomains = HashSet<String>()
                // Without stored JSON the NSFW set stays empty and only the empty-domain and
                // adult-domain checks apply.
                if (nsfwJson != null && nsfwJson.length > 0) {
                    val type = PlaybackEntranceTypeToken().type
                    // PlaybackEntranceTypeToken supplies the generic HashSet<String> type that
                    // Gson needs to parse a JSON string array.
                    nsfwDomains = Gson().fromJson(nsfwJson, type)
                }
                for (provider in origin) {
                    val domain = provider.domain
                    // Providers with a null or empty domain fall through to the log below and are
                    // dropped.
                    if (domain != null && domain.length != 0) {
                        if (nsfwDomains.contains(domain)) {
                            LogUtil.logDebug("providePlaybackEntrance find nsfw domains : $domain ")
                            val bundle = Bundle()
                            bundle.putString("NSFW_DOMAIN", domain)
                            // Each NSFW hit is reported to analytics with its domain before the
                            // provider is skipped.
                            FirebaseAnalyticsHelper.getInstance().logEventWithParams("FILTER_NSFW_DOMAIN", bundle)
                            continue
                        }
                        if (AdultDomains.cachedDomains.contains(domain)) {
                            LogUtil.logDebug("providePlaybackEntrance cachedAdultDomains contain : $domain ")
                            continue
                        }
                        filterResult.add(provider)
                        continue
                    }
                    LogUtil.logDebug("providePlaybackEntrance domain is null or empty")
                }
            } catch (e: Exception) {
                LogUtil.logError("providePlaybackEntrance e : ${e.message} ")
                filterResult = ArrayList(origin)
            }

            // Merging needs both the item's media types and the local sources; otherwise the
            // safety-filtered list is used as it is.
            if (mediaType.isEmpty()) {
                LogUtil.logDebug("MovieDetailFragment: ****** providePlaybackEntrance some null")
            } else {
                if (mLocalPlaySourceList.isEmpty()) {
                    Log.d("MovieDetailFragment", "mLocalPlaySourceList.isEmpty()")
                } else {
                    Log.d("MovieDetailFragment", "filter-mediaTypeList:$mediaType ")
                    Log.d("MovieDetailFragment", "filter-origin:$filterResult ")
                    Log.d("MovieDetailFragment", "local:$mLocalPlaySourceList ")
                    // Builds the path form of the title: trimmed, with each whitespace run turned
                    // into one hyphen. For example " Big  Blue Sea " becomes "Big-Blue-Sea".
                    val keyword = title.trim()
                    val pattern2 = Pattern.compile("\\s+")
                    val matcher2 = pattern2.matcher(keyword)
                    val filterKeyword = matcher2.replaceAll("-")

                    // app disable source
                    val deleteList: MutableList<String?> = ArrayList<String?>()
                    // A local source stays out of this list only if it is both not deleted and
                    // enabled; every other source's domain goes in, even a null one.
                    for (item in mLocalPlaySourceList) {
                        if (!item.isDeleted && item.isEnabled) {
                            continue
                        } else {
                            deleteList.add(item.domain)
                        }
                    }

                    val filterList: MutableList<WatchProviderBean> = ArrayList<WatchProviderBean>()
                    for (cloud in filterResult) {
                        // Server providers whose domain matches a deleted or disabled local source
                        // are removed.
                        if (cloud.domain != null && deleteList.contains(cloud.domain)) {
                            Log.d("MovieDetailFragment", "!!!filterBlockList:${cloud.domain} ")
                            continue
                        }
                        filterList.add(cloud)
                    }

                    // cloud append
                    val addList: ArrayList<WatchProviderBean> = arrayListOf()
                    // For each active local source, a server provider with the same domain gets
                    // its URL from the local searchPath, and an unmatched source becomes a new
                    // provider. A searchPath with "?" takes the raw title, otherwise the
                    // hyphenated one: "search/%s" with "Up Town" gives "search/Up-Town".
                    for (local in mLocalPlaySourceList) {
                        if (deleteList.contains(local.domain)) {
                            continue
                        }
                        var isMatch = false
                        for (cloud in filterList) {
                            if (cloud.domain == null) {
                                continue
                            }
                            if (cloud.domain == local.domain) {
                                if (local.searchPath.contains("?")) {
                                    cloud.url = local.searchPath.replace("%s", title)
                                } else {
                                    cloud.url = local.searchPath.replace("%s", filterKeyword)
                                }
                                isMatch = true
                                break
                            }
                        }
                        // New entries copy domain, name, type and icon from the local source.
                        if (!isMatch) {
                            val item = WatchProviderBean().apply {
                                domain = local.domain
                                if (local.searchPath.contains("?")) {
                                    url = local.searchPath.replace("%s", title)
                                } else {
                                    url = local.searchPath.replace("%s", filterKeyword)
                                }
                                providerName = local.sourceName
                                type = local.type
                                logoPath = local.iconPath
                            }
                            addList.add(item)
                        }
                    }
                    if (addList.isNotEmpty()) {
                        Log.d("MovieDetailFragment", "补充云端数据: $addList ")
                        // New local entries go right after the last provider of type "C". Types
                        // [C, C, B] give index 1 and insertion at 2, before the B; with no "C"
                        // they are appended.
                        var lastCIndex = -1
                        for (i in 0 until filterList.size) {
                            if (filterList[i].type == "C") {
                                lastCIndex = i
                            }
                        }
                        if (lastCIndex != -1) {
                            filterList.addAll(lastCIndex + 1, addList)
                        } else {
                            filterList.addAll(addList)
                        }
                    }

                    //filter list by settings page domain
                    val domainTypeList: MutableList<WatchProviderBean> = ArrayList<WatchProviderBean>()
                    // A provider whose domain matches a local source stays only if that source's
                    // filterType is "All" or one of the item's media types; the first match
                    // decides. Providers with no matching local source always stay.
                    for (domainType in filterList) {
                        var isSkip = false
                        for (item in mLocalPlaySourceList) {
                            if (domainType.domain != null && domainType.domain == item.domain) {
                                if (item.filterType == "All" || mediaType.contains(
                                        item.filterType
                                    )
                                ) {
                                    domainTypeList.add(domainType)
                                }
                                isSkip = true
                                break
                            }
                        }
                        if (!isSkip) {
                            domainTypeList.add(domainType)
                        }
                    }
                    // The merged list replaces the safety-filtered one.
                    filterResult = domainTypeList
                    Log.d("MovieDetailFragment", "final:$filterResult ")
                }
            }

            // The row and its layout manager are set up once per view; later binds only swap the
            // adapter.
            if (playbackSourceList == null) {
                playbackSourceList = mBinding.mediaTitle as RecyclerView
                val linearLayoutManager = TvLinearLayoutManager(1)
                linearLayoutManager.setOrientation(0)
                playbackSourceList?.layoutManager = linearLayoutManager
            }

            // When the switch is on and no CAPY_DOMAIN provider exists, one with an empty URL and
            // type "C" is put first.
            if (searchSwitchEnabled) {
                val hasItem = filterResult.any { it.domain == AppGlobals.CAPY_DOMAIN }
                if (!hasItem) {
                    val playbackEntrance = WatchProviderBean().apply {
                        providerName = AppGlobals.CAPY_TITLE
                        domain = AppGlobals.CAPY_DOMAIN
                        url = ""
                        type = "C"
                    }
                    filterResult.add(0, playbackEntrance)
                }
            }
            val sourceAdapter = PlaybackSourceAdapter()
            // filterResult is an ArrayList on every path above, which this cast depends on.
            sourceAdapter.items = filterResult as ArrayList<WatchProviderBean>
            sourceAdapter.fragment = this
            // Title and id come from mBackBundle, so after a movie recommendation click they
            // describe the new item; missing values become empty and 0.
            val _title = mBackBundle.getString(AppGlobals.searchKeyword) ?: ""
            val _tmdbId = mBackBundle.getLong(AppGlobals.mediaId, 0L)
            sourceAdapter.title = _title
            sourceAdapter.tmdbId = _tmdbId
            sourceAdapter.clickHandler = ActionConsumer(this, 7)
            // A fresh adapter each bind replaces the previous item's sources.
            playbackSourceList?.adapter = sourceAdapter

            val recommendList = result.recommendationsDatas
            val mergeList = ArrayList<MediaRecommendBean>()

            //TIP
            val searchTipList = viewModel.recommendFromSearchTip
            // Search tips lead the merged list only when there are at least two of them; a single
            // tip is neither shown nor cleared.
            if (searchTipList != null && searchTipList.size > 1) {
                mergeList.addAll(searchTipList)
                // Clear the list after it has been added
                viewModel.recommendFromSearchTip = null
            }

            //API recommend
            if (!recommendList.isNullOrEmpty()) {
                mergeList.addAll(recommendList)
            }

            // 如果合并列表不为空，显示推荐列表
            if (mergeList.isEmpty()) {
                // With nothing to show the adapter is removed, so the previous item's
                // recommendations disappear.
                LogUtil.logDebug("No recommended data to display!")
                (mBinding.mediaTitleLogo as RecyclerView).adapter = null
            } else {
                val ll = TvLinearLayoutManager(1)
                ll.setOrientation(0)
                (mBinding.mediaTitleLogo as RecyclerView).layoutManager = ll
                val adapter = MultiTypeAdapter(0)
                adapter.items = mergeList
                adapter.host = this
                (mBinding.mediaTitleLogo as RecyclerView).adapter = adapter
            }
            //focus on the list of playback sources if there is no content here.
            if (TextUtils.isEmpty(mediaDetail?.overview)) {
                // Focus goes to the source row when there is no introduction, because the
                // introduction view was disabled above.
                playbackSourceList?.requestFocus()
            }
        }


    }


    /**
     * Handles a recommendation click: after the loading indicator is shown, a movie reloads in
     * place with a new back bundle. A series saves the current bundle and lastFragmentType in the
     * view model and navigates to the series detail screen.
     */
    override fun itemViewClick(item: Any?) {
        val recommendBean = item as MediaRecommendBean?
        (mBinding.voteAverage as TCLLoading).isVisible = true

        recommendBean?.let { bean ->
            val itemVideoType = bean.videoType
            val movieTitle = bean.title
            val recommendTmdbId: Long? = bean.tmdbId
            if (itemVideoType == AppGlobals.videoTypeMovie) {
                val movieBundle = Bundle()
                movieBundle.putString(AppGlobals.fragmentType, AppGlobals.fragmentTypeMovie)
                movieBundle.putString("videoType", itemVideoType)
                movieBundle.putString(AppGlobals.searchKeyword, movieTitle)
                // Replacing mBackBundle makes the source adapter and any later navigation use the
                // newly opened movie.
                movieBundle.putLong(AppGlobals.mediaId, recommendTmdbId!!)
                mBackBundle = movieBundle
                requestMediaDetailInfo(itemVideoType, movieTitle, recommendTmdbId)
            } else if (itemVideoType == AppGlobals.Series) {
                //TV Series Episode Information
                viewModel.backBundle = mBackBundle
                // Both values sit in the activity-scoped view model, so they remain after this
                // fragment navigates away.
                viewModel.lastFragmentType = AppGlobals.fragmentTypeMovie
                val tvBundle = Bundle()
                // The bundle is marked with the movie fragment type, while videoType carries the
                // series value.
                tvBundle.putString(AppGlobals.fragmentType, AppGlobals.fragmentTypeMovie)
                tvBundle.putString("videoType", itemVideoType)
                tvBundle.putString(AppGlobals.searchKeyword, movieTitle)
                tvBundle.putLong(AppGlobals.mediaId, recommendTmdbId!!)
                NavHostFragment.findNavController(this)
                    .navigate(R.id.action_movieDetailFragment_to_seriesDetailFragment, tvBundle, null)
            }
        }
    }

    /**
     * Only the introduction view opens the dialog. The dialog itself is built once and reused,
     * while its content is inflated anew from mediaDetail on each click.
     */
    override fun onClick(v: View?) {
        if (v == (mBinding.dateAndGenres as DialogMediaDetailBinding).contentDetailIntroduction) {
            if (dialog == null) {
                // The window is set to fill the screen without dimming what lies behind it.
                dialog = AlertDialogBuilder(context, 2).create()
                val window = dialog?.window
                val layoutParams = window?.attributes
                layoutParams?.height = WindowManager.LayoutParams.MATCH_PARENT
                layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
                dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                dialog?.window?.attributes = layoutParams
            }

            // A new binding each time, so the dialog shows the current mediaDetail and no
            // visibility left over from an earlier click.
            val dialogBinding = DialogMediaDetailBinding.inflate(layoutInflater)
            val logoTextView = dialogBinding.mediaTitleLogo as TextView
            val logoDetailText = dialogBinding.contentDetailIntroduction
            val voteTxt = dialogBinding.voteAverage as TextView
            (dialogBinding.mediaTitle as TextView).text = viewModel.getMediaTitle(context, mediaDetail)
            (dialogBinding.dateAndGenres as TextView).text = viewModel.getDateAndGenres(mediaDetail)

            //rating
            if (!TextUtils.isEmpty(mediaDetail?.contentRating)) {
                dialogBinding.contentRating.text = mediaDetail?.contentRating
            } else {
                dialogBinding.contentRating.isVisible = false
            }

            //score
            val score = mediaDetail?.voteAverage.toString()
            if (!TextUtils.isEmpty(score) && score != "null") {
                voteTxt.text = score
            } else {
                voteTxt.isVisible = false
            }

            //Introductions
            logoDetailText.text = mediaDetail?.overview
            // Lets a long introduction scroll inside its own text view.
            logoDetailText.movementMethod = ScrollingMovementMethod.getInstance()
            //logo
            if (TextUtils.isEmpty(mediaDetail?.logoPath)) {
                logoTextView.text = mediaDetail?.title  //不加载logo，显示正常的 title

            } else {
                //显示logo
                logoTextView.text = ""
                val logoWidth = resources.getDimension(R.dimen.dimen_720)
                val logoHeight = resources.getDimension(R.dimen.dimen_220)
                // Logo and poster load only when their paths are non-null.
                mediaDetail?.logoPath?.let {
                    viewModel.setMediaTitleLogo(logoTextView, logoWidth, logoHeight, it, mediaDetail?.title)
                }
            }

            //image
            mediaDetail?.posterPath?.let {
                viewModel.setImageView(
                    this,
                    it,
                    dialogBinding.posterImage as ImageView
                )
            }
            // The new content replaces whatever an earlier click put in the reused dialog before
            // it is shown.
            dialog?.setContentView(dialogBinding.rootView as ConstraintLayout)
            dialog?.show()
        }
    }
    /**
     * Disposing first stops a pending response from binding into views that are gone; the row
     * reference is dropped so the next view looks it up again.
     */
    override fun onDestroyView() {
        disposable?.dispose()
        playbackSourceList = null
        super.onDestroyView()
    }
    /**
     * Highlights the introduction while it has focus and removes the background when focus leaves.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (view == (mBinding.dateAndGenres as DialogMediaDetailBinding).contentDetailIntroduction) {
            if (hasFocus) {
                (mBinding.dateAndGenres as DialogMediaDetailBinding).contentDetailIntroduction
                    .setBackgroundResource(R.drawable.bg_media_content_detail)
            } else {
                (mBinding.dateAndGenres as DialogMediaDetailBinding).contentDetailIntroduction.background = null
            }

        }
    }

    /**
     * Handles the source-rule click: the current bundle and an open flag go to the shared view
     * model, then the source preferences screen opens without arguments.
     */
    override fun onItemClick(item: Any?) {
        //Click on a playback source rule
        item as Boolean?
        viewModel.sourceBundle = mBackBundle
        viewModel.isOpenSourcePreferences = true
        NavHostFragment.findNavController(this)
            .navigate(R.id.action_movieDetailFragment_to_sourcePreferencesFragment, null, null)
    }

}
