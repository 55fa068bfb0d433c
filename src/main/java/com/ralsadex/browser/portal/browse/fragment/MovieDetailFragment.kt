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
import com.ralsadex.browser.model.data.voice.MediaRecommendBean
import com.ralsadex.browser.model.data.voice.WatchProviderBean
import com.ralsadex.browser.portal.browse.viewmodel.MediaDetailViewModel
import com.ralsadex.common.manager.TvLinearLayoutManager
import com.ralsadex.uicompat.TCLLoading
import io.reactivex.disposables.Disposable
import unnamed.AdultDomains
import unnamed.AlertDialogBuilder
import unnamed.Analytics
import unnamed.AppContext
import unnamed.AppFlags
import unnamed.ConfirmDialog
import unnamed.DialogMediaDetailBinding
import unnamed.ErrorThrower
import unnamed.LogUtil
import unnamed.OnItemClickListener
import unnamed.OnItemViewClickListener
import unnamed.PlaybackSourceAdapter
import unnamed.PreferenceStore
import unnamed.RecommendAdapter
import unnamed.SchedulerConstants
import unnamed.SchedulersProvider
import unnamed.SharedPrefsManager
import unnamed.TalkBackFlag
import unnamed.ViewFinder
import java.util.ArrayList
import java.util.HashSet
import java.util.regex.Pattern

class MovieDetailFragment : Fragment(), View.OnFocusChangeListener, View.OnClickListener,
    OnItemClickListener, OnItemViewClickListener {

    lateinit var mBackBundle: Bundle

    val viewModel: MediaDetailViewModel by viewModels({this})

    lateinit var mBinding: DialogMediaDetailBinding

    var dialog: ConfirmDialog? = null
    var mediaDetail: MediaDetailInfoBean? = null
    var disposable: Disposable? = null

    var playbackSourceList: RecyclerView? = null

    var searchSwitchEnabled: Boolean = false

    var mLocalPlaySourceList: List<PlaySourceItem> = listOf()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout root must be a NestedScrollView because of the cast below. Inflating with a
        // null parent means container layout params are not applied.
        val view = layoutInflater.inflate(R.layout.fragment_movie_detail, null, false)
        // id always holds the last view looked up, so the failure message names the first missing
        // child.
        var id = R.id.media_detail_info_view
        val infoView = ViewFinder.findChildViewById(view, R.id.media_detail_info_view)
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
        // This is reached only when a required child view is absent.
        ErrorThrower.fail("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val sharedPrefs = SharedPrefsManager.getInstance("recommend")
        // The switch is on only when the stored value is exactly "1". A missing key reads as "0".
        searchSwitchEnabled = "1" == sharedPrefs.prefs.getString("capybaba_search_switch", "0")

        // bindMediaDetail reads this list at bind time. If the detail response arrives before the
        // first emission, the local merge is skipped for that bind.
        viewModel.localPlaySourceList_2.observe(viewLifecycleOwner) {
            mLocalPlaySourceList = it
        }
        viewModel.localPlaySourceList

        val bundles = arguments
        bundles?.let { bundle ->
            mBackBundle = bundle
            bundle.getBoolean(AppFlags.VOICE_SEARCH, false)
            val browserType = bundle.getString(AppFlags.BROWSE_TYPE)

            // Any other browse type issues no request, so the screen stays unbound.
            if (browserType == AppFlags.TO_MOVIE_DETAIL || browserType == AppFlags.VOICE_TO_MOVIE_DETAIL) {
                val videoType = bundle.getString("videoType")
                val title = bundle.getString(AppFlags.PARAM_TITLE)
                // getLong returns 0 when the key is absent.
                val tmdbId = bundle.getLong(AppFlags.PARAM_TMDB_ID)
                requestMediaDetailInfo(videoType, title, tmdbId)
            } else if (browserType == AppFlags.TO_MEDIA_EPISODE_DETAIL) {
                val title = bundle.getString(AppFlags.PARAM_TITLE)
                val seriesId = bundle.getLong(AppFlags.PARAM_SERIES_ID)
                val seasonNumber = bundle.getLong(AppFlags.PARAM_SEASON_NUMBER)
                val episodeNumber = bundle.getInt(AppFlags.PARAM_EPISODE_NUMBER)
                requestEpisodeDetailInfo(title, seriesId, seasonNumber, episodeNumber)
            }
        }
    }

    fun requestMediaDetailInfo(videoType: String?, title: String?, tmdbId: Long?) {
        LogUtil.logDebug("MovieDetailFragment: ****** requestMediaDetailInfo")
        // Disposing the previous request keeps a slower earlier response from overwriting the
        // detail bound for a newer one.
        disposable?.let {
            it.dispose()
        }
        // On error nothing is bound and the stack trace is only printed.
        disposable = viewModel.requestVideoDetailData(videoType, title, tmdbId)
            .subscribeOn(SchedulerConstants.background)
            .observeOn(SchedulersProvider.mainThread())
            .subscribe({ result ->
                mediaDetail = result
                bindMediaDetail(result)
            }, { error ->
                error.printStackTrace()
            })
    }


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
            .subscribeOn(SchedulerConstants.background)
            .observeOn(SchedulersProvider.mainThread())
            .subscribe({ result ->
                mediaDetail = result
                bindMediaDetail(result)
            }, { error ->
                error.printStackTrace()
            })
    }


    fun bindMediaDetail(result: MediaDetailInfoBean) {
        // 确保滚动位置重置到顶部
        if ((mBinding.posterImage as NestedScrollView).scrollY != 0) {
            (mBinding.posterImage as NestedScrollView).scrollTo(0, 0)
        }

        (mBinding.details as DialogMediaDetailBinding).let { detailViews ->
            val movieTitleTxt = detailViews.titleText as TextView
            val desc = detailViews.ratingText
            val voteTxt = detailViews.voteText as TextView
            val logoImg = detailViews.logoNameText as TextView
            val yearTxt = detailViews.details as TextView
            val detailInfo = detailViews.overviewText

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
            if (!TextUtils.isEmpty(score) && score != "null") {
                voteTxt.text = score
                voteTxt.isVisible = true
            } else {
                voteTxt.isVisible = false
            }

            //Introductions
            if (TextUtils.isEmpty(result.overview)) {
                // With no overview, the text is disabled and hidden from accessibility so it
                // cannot take focus or open the dialog.
                detailInfo.isEnabled = false
                detailInfo.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            } else {
                detailInfo.isEnabled = true
                detailInfo.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                detailInfo.text = result.overview
                detailInfo.onFocusChangeListener = this
                detailInfo.setOnClickListener(this)
            }

            //logo
            if (TextUtils.isEmpty(result.logoPath)) {
                logoImg.background = null
                val layoutParams = logoImg.layoutParams
                layoutParams.width = resources.getDimension(R.dimen.dimen_1180).toInt()
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                logoImg.layoutParams = layoutParams
                logoImg.text = result.title   //不加载logo，显示正常的 title

            } else {
                //显示logo
                logoImg.text = ""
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
            (detailViews.root as ImageView).setImageResource(R.drawable.tmdb_logo)
            //image
            viewModel.setImageView(this, result.posterPath, detailViews.posterImage as ImageView)

            //background
            viewModel.setLayoutBackground(this, result.backdropPath, mBinding.root as NestedScrollView)

            (mBinding.voteText as TCLLoading).isVisible = false

            //set fixed title
            val recommendTitle = mBinding.overviewText
            mBinding.ratingText.setText(R.string.portal_browse_movie_source_title)  //设置固定播出源标题

            // INVISIBLE keeps the title's layout space, unlike GONE.
            if (result.recommendationsDatas == null || result.recommendationsDatas.size == 0) {
                recommendTitle.visibility = View.INVISIBLE
            } else {
                recommendTitle.setText(R.string.portal_browser_channel_like)
                recommendTitle.isVisible = true
            }
            // Each TalkBack description is a section label, a comma, then the value, for example
            // "<ratings label>, PG-13".
            if (TalkBackFlag.enabled) {
                LogUtil.logDebug("MovieDetailFragment: fitTalkBackMode")
                val context = requireActivity()
                val detail = mBinding.details as DialogMediaDetailBinding
                val logoNameText = detail.logoNameText as TextView
                val genreText = detail.details as TextView
                val movieTitleText = detail.titleText as TextView
                logoNameText.contentDescription =
                    viewModel.getSection(context, R.string.talkback_media_title) + ", " + result.title
                movieTitleText.contentDescription =
                    viewModel.getSection(context, R.string.talkback_media_title) + ", " + movieTitleText.text
                genreText.contentDescription =
                    viewModel.getSection(context, R.string.talkback_year_genres) + ", " + genreText.text
                detail.ratingText.contentDescription =
                    viewModel.getSection(context, R.string.talkback_ratings) + ", " + result.contentRating
                (detail.voteText as TextView).contentDescription =
                    viewModel.getSection(context, R.string.talkback_scores) + ", " + result.voteAverage
                detail.overviewText.contentDescription =
                    viewModel.getSection(context, R.string.talkback_introduction) + ", " + result.overview
                mBinding.ratingText.contentDescription =
                    viewModel.getSection(context, R.string.portal_browse_movie_source_title)
                mBinding.overviewText.contentDescription =
                    viewModel.getSection(context, R.string.portal_browser_channel_like)
            }
            val providers = result.watchProviders
            val mediaType = result.mediaTypeList
            val title = result.title
            // A null provider list becomes empty. The copy keeps the filtering from changing
            // result.watchProviders itself.
            val origin = ArrayList(providers ?: listOf())
            // drop providers whose domain is empty, marked as NSFW or a cached adult domain
            var filterResult: MutableList<WatchProviderBean> = ArrayList()
            // Any exception here, such as malformed JSON, discards partial results and falls back
            // to the full unfiltered copy, so neither domain filter applies.
            try {
                val nsfwJson = PreferenceStore.getInstance(AppContext.get().applicationContext, "nsfw_domain")
                    .getString("nsfw_domain_json")
                var nsfwDomains = HashSet<String>()
                // A missing or empty JSON value leaves the set empty, so only the cached adult
                // domains are filtered.
                if (nsfwJson != null && nsfwJson.length > 0) {
                    val type = PlaybackEntranceTypeToken().type
                    nsfwDomains = Gson().fromJson(nsfwJson, type)
                }
                for (provider in origin) {
                    val domain = provider.domain
                    // Providers with a null or empty domain are dropped here and only logged.
                    if (domain != null && domain.length != 0) {
                        if (nsfwDomains.contains(domain)) {
                            LogUtil.logDebug("providePlaybackEntrance find nsfw domains : $domain ")
                            val bundle = Bundle()
                            bundle.putString("NSFW_DOMAIN", domain)
                            Analytics.getInstance().logEvent("FILTER_NSFW_DOMAIN", bundle)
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

            // With an empty mediaTypeList, or before any local sources have arrived, the local
            // merge and domain-type filtering are skipped and the domain-filtered list is shown as
            // is.
            if (mediaType.isEmpty()) {
                LogUtil.logDebug("MovieDetailFragment: ****** providePlaybackEntrance some null")
            } else {
                if (mLocalPlaySourceList.isEmpty()) {
                    Log.d("MovieDetailFragment", "mLocalPlaySourceList.isEmpty()")
                } else {
                    Log.d("MovieDetailFragment", "filter-mediaTypeList:$mediaType ")
                    Log.d("MovieDetailFragment", "filter-origin:$filterResult ")
                    Log.d("MovieDetailFragment", "local:$mLocalPlaySourceList ")
                    // Trimming first avoids leading or trailing dashes. Each run of whitespace
                    // becomes one "-", so "  The  Dark Knight " gives "The-Dark-Knight".
                    val keyword = title.trim()
                    val pattern2 = Pattern.compile("\\s+")
                    val matcher2 = pattern2.matcher(keyword)
                    val filterKeyword = matcher2.replaceAll("-")

                    // app disable source
                    val deleteList: MutableList<String?> = ArrayList<String?>()
                    for (item in mLocalPlaySourceList) {
                        if (!item.isDeleted && item.isEnabled) {
                            continue
                        } else {
                            deleteList.add(item.domain)
                        }
                    }

                    val filterList: MutableList<WatchProviderBean> = ArrayList<WatchProviderBean>()
                    for (cloud in filterResult) {
                        // Cloud entries with a null domain are never blocked by the delete list.
                        if (cloud.domain != null && deleteList.contains(cloud.domain)) {
                            Log.d("MovieDetailFragment", "!!!filterBlockList:${cloud.domain} ")
                            continue
                        }
                        filterList.add(cloud)
                    }

                    // cloud append
                    val addList: ArrayList<WatchProviderBean> = arrayListOf()
                    // Each enabled local source either rewrites the url of the first cloud entry
                    // with the same domain or becomes a new entry. A searchPath containing "?"
                    // takes the raw title (a query value); otherwise it takes the dashed keyword
                    // (a path segment). For example, "/s?q=%s" becomes "/s?q=The Dark Knight" and
                    // "/s/%s" becomes "/s/The-Dark-Knight".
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
                                    // The ArrayList copy at origin is shallow, so this url change
                                    // also lands on the bean inside result.watchProviders.
                                    cloud.url = local.searchPath.replace("%s", title)
                                } else {
                                    cloud.url = local.searchPath.replace("%s", filterKeyword)
                                }
                                isMatch = true
                                break
                            }
                        }
                        // Only local sources absent from the cloud list add a new entry, built
                        // entirely from local fields.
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
                        // New entries go right after the last "C"-type entry. For types [C, C, X],
                        // lastCIndex is 1, so the additions are inserted at index 2, ahead of X.
                        // With no "C" entry they are appended at the end.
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
                    // A provider whose domain matches a local source is kept only if that source's
                    // filterType is "All" or appears in mediaType. Providers with no local match
                    // are always kept. Entries built from local sources always have a match, so
                    // they pass through the same check.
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
                    filterResult = domainTypeList
                    Log.d("MovieDetailFragment", "final:$filterResult ")
                }
            }

            // The layout manager is set once per view. onDestroyView clears playbackSourceList so
            // a recreated view gets a fresh one.
            if (playbackSourceList == null) {
                playbackSourceList = mBinding.titleText as RecyclerView
                val linearLayoutManager = TvLinearLayoutManager(1)
                linearLayoutManager.r1(0)
                playbackSourceList?.layoutManager = linearLayoutManager
            }

            // The switch entry is added after all filtering, so no domain filter can remove it. It
            // is placed first, with an empty url and type "C", and only when no entry already has
            // its domain.
            if (searchSwitchEnabled) {
                val hasItem = filterResult.any { it.domain == AppFlags.CAPYBABA_DOMAIN }
                if (!hasItem) {
                    val playbackEntrance = WatchProviderBean().apply {
                        providerName = AppFlags.CAPYBABA_TITLE
                        domain = AppFlags.CAPYBABA_DOMAIN
                        url = ""
                        type = "C"
                    }
                    filterResult.add(0, playbackEntrance)
                }
            }
            val sourceAdapter = PlaybackSourceAdapter()
            sourceAdapter.dataList = filterResult
            sourceAdapter.listener = this
            // These values come from mBackBundle, which a recommendation click replaces. On the
            // episode route PARAM_TMDB_ID is absent, so tmdbId is 0.
            val _title = mBackBundle.getString(AppFlags.PARAM_TITLE) ?: ""
            val _tmdbId = mBackBundle.getLong(AppFlags.PARAM_TMDB_ID, 0L)
            sourceAdapter.title = _title
            sourceAdapter.tmdbId = _tmdbId
            sourceAdapter.checkedSourceCallback = {
                viewModel.checkedItemId
            }
            playbackSourceList?.adapter = sourceAdapter

            val recommendList = result.recommendationsDatas
            val mergeList = ArrayList<MediaRecommendBean>()

            //TIP
            val searchTipList = viewModel.recommendFromSearchTip
            // Search tips are merged only when there are at least two. They are consumed once, so
            // later binds show only API recommendations. A single tip is neither used nor cleared.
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
                LogUtil.logDebug("No recommended data to display!")
            } else {
                val ll = TvLinearLayoutManager(1)
                ll.r1(0)
                (mBinding.logoNameText as RecyclerView).layoutManager = ll
                val adapter = RecommendAdapter(0)
                adapter.items = mergeList
                adapter.listener = this
                (mBinding.logoNameText as RecyclerView).adapter = adapter
            }
            //focus on the list of playback sources if there is no content here.
            if (TextUtils.isEmpty(mediaDetail?.overview)) {
                playbackSourceList?.requestFocus()
            }
        }


    }


    /**
     * The loading indicator is shown for every click. A movie reloads in place and replaces
     * mBackBundle. A TV item navigates away after saving the current bundle for back navigation. A
     * null tmdbId throws at the !! below.
     */
    override fun itemViewClick(item: Any?) {
        val recommendBean = item as MediaRecommendBean?
        (mBinding.voteText as TCLLoading).isVisible = true

        recommendBean?.let { bean ->
            val itemVideoType = bean.videoType
            val movieTitle = bean.title
            val recommendTmdbId: Long? = bean.tmdbId
            if (itemVideoType == AppFlags.VIDEO_TYPE_MOVIE) {
                val movieBundle = Bundle()
                movieBundle.putString(AppFlags.BROWSE_TYPE, AppFlags.TO_MOVIE_DETAIL)
                movieBundle.putString("videoType", itemVideoType)
                movieBundle.putString(AppFlags.PARAM_TITLE, movieTitle)
                movieBundle.putLong(AppFlags.PARAM_TMDB_ID, recommendTmdbId!!)
                mBackBundle = movieBundle
                requestMediaDetailInfo(itemVideoType, movieTitle, recommendTmdbId)
            } else if (itemVideoType == AppFlags.VIDEO_TYPE_TV) {
                //TV Series Episode Information
                viewModel.backBundle = mBackBundle
                viewModel.lastFragmentType = AppFlags.TO_MOVIE_DETAIL
                val tvBundle = Bundle()
                tvBundle.putString(AppFlags.BROWSE_TYPE, AppFlags.TO_MOVIE_DETAIL)
                tvBundle.putString("videoType", itemVideoType)
                tvBundle.putString(AppFlags.PARAM_TITLE, movieTitle)
                tvBundle.putLong(AppFlags.PARAM_TMDB_ID, recommendTmdbId!!)
                NavHostFragment.findNavController(this)
                    .navigate(R.id.action_movieDetailFragment_to_seriesDetailFragment, tvBundle, null)
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == (mBinding.details as DialogMediaDetailBinding).overviewText) {
            // The dialog is created once and reused. Its content is rebuilt from a new binding on
            // every click.
            if (dialog == null) {
                dialog = AlertDialogBuilder(context, 2).create()
                val window = dialog?.window
                val layoutParams = window?.attributes
                layoutParams?.height = WindowManager.LayoutParams.MATCH_PARENT
                layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
                // The full-screen window is drawn without dimming the screen behind it.
                dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                dialog?.window?.attributes = layoutParams
            }

            val dialogBinding = DialogMediaDetailBinding.inflate(layoutInflater)
            val logoTextView = dialogBinding.logoNameText as TextView
            val logoDetailText = dialogBinding.overviewText
            val voteTxt = dialogBinding.voteText as TextView
            (dialogBinding.titleText as TextView).text = viewModel.getMediaTitle(context, mediaDetail)
            (dialogBinding.details as TextView).text = viewModel.getDateAndGenres(mediaDetail)

            //rating
            if (!TextUtils.isEmpty(mediaDetail?.contentRating)) {
                dialogBinding.ratingText.text = mediaDetail?.contentRating
            } else {
                dialogBinding.ratingText.isVisible = false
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
            // This lets a long overview scroll inside the TextView in the dialog.
            logoDetailText.movementMethod = ScrollingMovementMethod.getInstance()
            //logo
            if (TextUtils.isEmpty(mediaDetail?.logoPath)) {
                logoTextView.text = mediaDetail?.title  //不加载logo，显示正常的 title

            } else {
                //显示logo
                logoTextView.text = ""
                val logoWidth = resources.getDimension(R.dimen.dimen_720)
                val logoHeight = resources.getDimension(R.dimen.dimen_220)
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
            dialog?.setContentView(dialogBinding.root as ConstraintLayout)
            dialog?.show()
        }
    }
    override fun onDestroyView() {
        playbackSourceList = null
        super.onDestroyView()
    }
    /**
     * The highlight background marks focus on the overview, which is focusable only when it has
     * text.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (view == (mBinding.details as DialogMediaDetailBinding).overviewText) {
            if (hasFocus) {
                (mBinding.details as DialogMediaDetailBinding).overviewText
                    .setBackgroundResource(R.drawable.bg_media_content_detail)
            } else {
                (mBinding.details as DialogMediaDetailBinding).overviewText.background = null
            }

        }
    }

    override fun onItemClick(item: Any?) {
        //Click on a playback source rule
        item as Boolean?
        viewModel.sourceBundle = mBackBundle
        // Storing the current bundle lets the source preferences screen return to this media.
        viewModel.isOpenSourcePreferences = true
        NavHostFragment.findNavController(this)
            .navigate(R.id.action_movieDetailFragment_to_sourcePreferencesFragment, null, null)
    }

}
