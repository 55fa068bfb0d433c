/*
 * Shows a podcast show's detail header and hosts a navigation graph that lists the show's episodes
 * or opens one episode. On create, parseIntent picks the deep-link path when the intent has a URI
 * with a scheme, and the extras path otherwise. Both paths start one detail request and set the
 * graph's start destination with the same ids as arguments. The request result fills the header
 * views and is stored in the view model, where the click handlers read it later. onNewIntent
 * reuses the existing graph and replaces the current destination instead of rebuilding it.
 */
package com.ralsadex.browser.portal.browse.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment

import com.ralsadex.browser.R
import com.ralsadex.browser.api.BrowseApi
import com.ralsadex.browser.model.data.podcast.PodcastShowDto
import com.ralsadex.browser.portal.browse.fragment.ProgramIntroductionFragment
import com.ralsadex.browser.portal.browse.viewmodel.PodcastDetailViewModel
import com.ralsadex.common.mvvm.MvvmBaseActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.jsoup.Jsoup
import org.jsoup.parser.Parser

import com.ralsadex.browser.model.api.PodcastApi
import unnamed.ColorResolver
import unnamed.DimenResolver
import unnamed.LogUtil
import unnamed.PodcastDetailBinding
import unnamed.ServiceLocator3

class PodcastDetailPageActivity :
    MvvmBaseActivity<PodcastDetailBinding, PodcastDetailViewModel>(),
    View.OnFocusChangeListener, View.OnClickListener {

    /**
     * Holds the single detail request so that both the success and error callbacks and onDestroy
     * can dispose it.
     */
    private var showDisposable: Disposable? = null
    /**
     * Null until showStartFragment runs, so the navigate calls in onClick and onNewIntent do
     * nothing before a graph is set.
     */
    private var navController: NavController? = null

    /**
     * Reads every value from query parameters, not extras. Unlike handleIntent, it leaves spotId
     * at the view model's own value. An ID that is missing or not numeric falls back to 0L, so
     * itunesId=abc gives 0.
     */
    private fun handleDeeplink(uri: Uri) {
        LogUtil.logDebug("receive deeplink: $uri")
        var showType = uri.getQueryParameter("podcastType")
        // Only the two known podcastType values go on. A missing parameter (null) or any other
        // value sends the user back to the main page and starts no request, which leaves the
        // loading animation to whatever the redirect does.
        if (showType != "showType" && showType != "episodeType") {
            mViewModel.redirectToMainPage()
            return
        }
        val oriItunesId = uri.getQueryParameter("itunesId")
        val oriIndexId = uri.getQueryParameter("indexId")
        val itunesId = oriItunesId?.let { oriItunesId.toLongOrNull() } ?: 0L
        val indexId = oriIndexId?.let { oriIndexId.toLongOrNull() } ?: 0L
        val feedUrl = uri.getQueryParameter("feedUrl")
        requestShowDetailData(itunesId, indexId, feedUrl, currentPageNum = 1)
        val bundle = Bundle()
        bundle.apply {
            putLong("itunesId", itunesId)
            putLong("indexId", indexId)
            putString("feedUrl", feedUrl)
            putString("sourceTag", SOURCE_SHOW_DETAIL)
        }
        // The episode case adds the episode ids to the same bundle, so the detail destination
        // receives both the show ids and the episode ids.
        if (showType == "episodeType") {
            val oriItunesEpId = uri.getQueryParameter("itunesEpId")
            val oriIndexEpId = uri.getQueryParameter("indexEpId")
            val itunesEpId = oriItunesEpId?.let { oriItunesEpId.toLongOrNull() } ?: 0L
            val indexEpId = oriIndexEpId?.let { oriIndexEpId.toLongOrNull() } ?: 0L
            val feedUrlItem = uri.getQueryParameter("feedUrlItem")
            bundle.apply {
                putLong("itunesEpId", itunesEpId)
                putLong("indexEpId", indexEpId)
                putString("feedUrlItem", feedUrlItem)
            }
            showStartFragment(fragmentTag = "PodcastEpisodeDetailFragment", bundle = bundle)
        } else {
            showStartFragment(fragmentTag = "PodcastEpisodesFragment", bundle = bundle)
        }
    }

    /**
     * Missing long extras become 0 and a missing spotId becomes Int.MIN_VALUE. The episode choice
     * is keyed on the "source_tag" extra, while the bundle's own "sourceTag" entry always carries
     * SOURCE_SHOW_DETAIL.
     */
    private fun handleIntent(intent: Intent) {
        val itunesId = intent.getLongExtra("itunesId", 0)
        val indexId = intent.getLongExtra("indexId", 0)
        val feedUrl = intent.getStringExtra("feedUrl")
        mViewModel.spotId = intent.getIntExtra("spotId", Int.MIN_VALUE)
        requestShowDetailData(itunesId, indexId, feedUrl, currentPageNum = 1)
        val bundle = Bundle()
        bundle.apply {
            putLong("itunesId", itunesId)
            putLong("indexId", indexId)
            putString("feedUrl", feedUrl)
            putString("sourceTag", SOURCE_SHOW_DETAIL)
        }
        if (intent.getStringExtra("source_tag") == "episodeType") {
            val itunesEpId = intent.getLongExtra("itunesEpId", 0)
            val indexEpId = intent.getLongExtra("indexEpId", 0)
            val feedUrlItem = intent.getStringExtra("feedUrlItem")
            bundle.apply {
                putLong("itunesEpId", itunesEpId)
                putLong("indexEpId", indexEpId)
                putString("feedUrlItem", feedUrlItem)
            }
            showStartFragment("PodcastEpisodeDetailFragment", bundle)
        } else {
            showStartFragment(fragmentTag = "PodcastEpisodesFragment", bundle = bundle)
        }
    }

    /**
     * A URI counts as a deep link only when it has a scheme. Without one, the intent is treated as
     * coming from inside the app. fromDeepLink is set before handleDeeplink runs, so anything that
     * reads it afterwards sees true.
     */
    private fun parseIntent() {
        if (intent == null) {
            LogUtil.logDebug("PodcastDetailPageActivity: intent is null")
            setLoadingVisibility(false)
        } else {
            val data = intent.data
            if (data != null && data.scheme != null) {
                mViewModel.fromDeepLink = true
                handleDeeplink(data)
            } else {
                handleIntent(intent)
            }
        }
    }

    /**
     * Both callers pass page 1. The page size comes from the view model so that it matches what
     * the episode list expects.
     */
    private fun requestShowDetailData(
        itunesId: Long,
        indexId: Long,
        feedUrl: String?,
        currentPageNum: Int
    ) {
        LogUtil.logDebug("requestShowDetailData: itunesId = $itunesId, indexId = $indexId, feedUrl = $feedUrl")
        val defaultPageSize = mViewModel.defaultPageSize
        // The request runs on the background scheduler. Results come back on the main thread
        // because the callbacks update views. A reply without data fails in map and takes the
        // error path.
        val observable = PodcastApi<Any>().getShowDetail(itunesId, indexId, feedUrl, currentPageNum, defaultPageSize)
            .map { it.data }
            .toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        showDisposable = observable.subscribe(
            { data: PodcastShowDto? ->
                if (data != null) {
                    mViewModel.podcastShowDto = data
                    // The episode list is posted only when it is non-empty. A show with no
                    // episodes leaves the LiveData at its earlier value.
                    if (!data.episodes.isNullOrEmpty()) {
                        mViewModel.episodeListLiveData.postValue(data.episodes!!)
                    }
                    // podcastShowDto is assigned before the views are filled, so the description
                    // and source clicks that setShowDetailView enables can already read it.
                    setShowDetailView(data)
                } else {
                    LogUtil.logDebug("requestShowDetailData: data is null")
                    mViewModel.redirectToMainPage()
                }
                showDisposable?.dispose()
                setLoadingVisibility(false)
            },
            { e: Throwable ->
                showDisposable?.dispose()
                setLoadingVisibility(false)
                mViewModel.redirectToMainPage()
            })
        // Kept (above) so onDestroy can dispose it and drop the callbacks once the activity is gone.
    }

    private fun setLoadingVisibility(isVisible: Boolean) {
        mBinding.loadingAnimation.setVisibility(if (isVisible) View.VISIBLE else View.GONE)
    }

    /**
     * Optional parts stay hidden unless their data is present. The rating icon appears only for
     * rating 1. The description appears only when it is non-empty. The source row appears only
     * when both the source name and its image URL are non-empty. The poster and background are
     * always requested.
     */
    private fun setShowDetailView(showDto: PodcastShowDto) {
        mBinding.programTitle.setText(showDto.showName)
        mBinding.programAuthor.setText(showDto.creator)
        mBinding.categoryAndFrequency.setText(
            mViewModel.formatPublishInfo(
                showDto.categoryList,
                showDto.frequency,
                showDto.rating
            )
        )
        if (showDto.rating == 1) {
            mBinding.ratingIcon.setVisibility(View.VISIBLE)
        }
        if (showDto.desc?.isNotEmpty() == true) {
            mBinding.programDescription.setVisibility(View.VISIBLE)
            // The description is parsed as XML and reduced to its text, so "<p>Hi
            // <b>there</b></p>" is shown as "Hi there".
            mBinding.programDescription.setText(showDto.desc?.let { Jsoup.parse(it, "", Parser.xmlParser()).text() })
            mBinding.programDescription.setOnClickListener(this)
        }
        if (showDto.source?.isNotEmpty() == true && showDto.sourceImageUrl?.isNotEmpty() == true) {
            mBinding.programSourceLayout.setVisibility(View.VISIBLE)
            mBinding.programSourceName.setText(showDto.source)
            // The focus listener scales and recolours the row, and the click listener opens its
            // sourceUrl. Both are attached only when the row becomes visible.
            mBinding.programSourceLayout.setOnFocusChangeListener(this)
            mBinding.programSourceLayout.setOnClickListener(this)
            mViewModel.setImageDrawable(
                mBinding.programSourceIcon,
                showDto.sourceImageUrl,
                DimenResolver.pixelSize(R.dimen.dimen_8)
            )
        }
        mViewModel.setImageDrawable(
            mBinding.programPoster,
            showDto.imageUrl,
            DimenResolver.pixelSize(R.dimen.dimen_16)
        )
        mViewModel.setBackgroundDrawable(mBinding.backgroundPoster, showDto.imageUrl)
    }

    /**
     * Requires the layout's fragment_container to hold a NavHostFragment. Otherwise the !! or the
     * cast throws. Any tag other than "PodcastEpisodesFragment" starts at the episode detail. The
     * bundle becomes the start destination's arguments.
     */
    private fun showStartFragment(fragmentTag: String, bundle: Bundle) {
        val fragment: Fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        val hostFragment = fragment as NavHostFragment
        navController = hostFragment.navController
        val navInflater = navController?.navInflater
        val navGraph = navInflater?.inflate(R.xml.nav_graph_podcast)
        if (fragmentTag == "PodcastEpisodesFragment") {
            navGraph?.setStartDestination(R.id.podcastEpisodesFragment)
        } else {
            navGraph?.setStartDestination(R.id.podcastEpisodeDetailFragment)
        }
        navGraph?.let {
            navController?.setGraph(navGraph, bundle)
        }
    }

    override fun setLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_podcast_detail_page
    }

    override fun initVariableId(): Int {
        return 1
    }

    override fun initViewModel(): PodcastDetailViewModel {
        mViewModel = ViewModelProvider(this).get(PodcastDetailViewModel::class.java)
        return mViewModel
    }

    /**
     * Returns empty extras, so the view model created through ViewModelProvider(this) gets no
     * default creation extras from this activity.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The loading animation is shown first. Every exit of parseIntent hides it again, except
        // the redirect taken for an unknown deep-link type.
        setLoadingVisibility(true)
        parseIntent()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.program_description -> {
                // This skips navigation when the introduction is already on screen, so repeated
                // clicks don't stack copies of it. The full unparsed description is passed, not
                // the stripped text shown in the view.
                if (getCurrentFragment() !is ProgramIntroductionFragment) {
                    val bundle = Bundle()
                    bundle.putString("showContentDescription", mViewModel.podcastShowDto?.desc)
                    navController?.navigate(R.id.programIntroductionFragment, bundle, null)
                }
            }
            R.id.ll_program_source -> {
                val sourceUrl = mViewModel.podcastShowDto?.sourceUrl
                // Nothing opens when the stored show has no sourceUrl, or when no show has loaded
                // yet.
                if (sourceUrl != null) {
                    ServiceLocator3.get(BrowseApi::class.java)
                        .openBrowsePage(sourceUrl, true)
                }
            }
        }
    }

    /**
     * Returns the fragment that the NavHostFragment's child manager marks as primary, which is the
     * destination currently shown. It fails in the same way as showStartFragment if the container
     * holds no NavHostFragment.
     */
    private fun getCurrentFragment(): Fragment? {
        val fragment: Fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        val hostFragment = fragment as NavHostFragment
        return hostFragment.childFragmentManager.getPrimaryNavigationFragment()
    }

    override fun onDestroy() {
        super.onDestroy()
        showDisposable?.dispose()
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // The source row is enlarged by 8% and recoloured while focused, and reset to scale 1.0
        // when focus leaves.
        if (v?.id == R.id.ll_program_source) {
            if (hasFocus) {
                mBinding.programSourceName.setTextColor(ColorResolver.getColor(R.color.element_primary_black_90))
                mBinding.programSourceLayout.setScaleX(1.08f)
                mBinding.programSourceLayout.setScaleY(1.08f)
            } else {
                mBinding.programSourceName.setTextColor(ColorResolver.getColor(R.color.element_text_color_focus))
                mBinding.programSourceLayout.setScaleX(1.0f)
                mBinding.programSourceLayout.setScaleY(1.0f)
            }
        }
    }

    /**
     * Does not request show data again or update the header. It only moves the navigation graph to
     * the destination named by the new intent's extras. This bundle carries no sourceTag entry.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        LogUtil.logDebug("PodcastDetailPageActivity: onNewIntent")
        intent?.apply {
            val itunesId = getLongExtra("itunesId", 0)
            val indexId = getLongExtra("indexId", 0)
            val feedUrl = getStringExtra("feedUrl")
            val bundle = Bundle()
            bundle.apply {
                putLong("itunesId", itunesId)
                putLong("indexId", indexId)
                putString("feedUrl", feedUrl)
            }
            val sourceTag = getStringExtra("source_tag")
            val currentFragment = getCurrentFragment()
            if (sourceTag == "episodeType") {
                val itunesEpId = getLongExtra("itunesEpId", 0)
                val indexEpId = getLongExtra("indexEpId", 0)
                val feedUrlItem = getStringExtra("feedUrlItem")
                bundle.apply {
                    putLong("itunesEpId", itunesEpId)
                    putLong("indexEpId", indexEpId)
                    putString("feedUrlItem", feedUrlItem)
                }
                // Navigates only when a destination fragment and a current destination id both
                // exist. Popping that id inclusively replaces the current screen, so back does not
                // return to it. The value -1 passed for each animation is the value NavOptions
                // uses when no animation resource is set.
                currentFragment?.let { navController?.currentDestination?.id }?.also { fragmentId ->
                    navController?.navigate(
                        R.id.podcastEpisodeDetailFragment,
                        bundle,
                        NavOptions.Builder()
                            .setLaunchSingleTop(false)
                            .setPopUpTo(fragmentId, true)
                            .setEnterAnim(-1)
                            .setExitAnim(-1)
                            .setPopEnterAnim(-1)
                            .setPopExitAnim(-1)
                            .build()
                    )
                }
            } else {
                // Staying on the episode list when it is already shown avoids replacing it with a
                // copy that has the same destination.
                if (currentFragment == null || navController?.currentDestination?.id == R.id.podcastEpisodesFragment) {
                    return
                }
                navController?.currentDestination?.id?.also { fragmentId ->
                    navController?.navigate(
                        R.id.podcastEpisodesFragment,
                        bundle,
                        NavOptions.Builder()
                            .setLaunchSingleTop(false)
                            .setPopUpTo(fragmentId, true)
                            .setEnterAnim(-1)
                            .setExitAnim(-1)
                            .setPopEnterAnim(-1)
                            .setPopExitAnim(-1)
                            .build()
                    )
                }
            }
        }
    }

    /**
     * Passed as the sourceTag argument in both start bundles, so destinations can tell they were
     * opened from this show detail page.
     */
    companion object {
        const val SOURCE_SHOW_DETAIL = "source_show_detail"
    }
}
