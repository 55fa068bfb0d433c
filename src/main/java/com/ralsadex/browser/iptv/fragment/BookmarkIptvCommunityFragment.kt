/*
 * Shows the community IPTV stream list inside the bookmark screen, driven by a ViewModel shared
 * with the hosting activity. A status LiveData picks one of five layouts (unlock, loading, empty,
 * error, list), while the country and category LiveData fill the two spinners and the data
 * LiveData fills the grid adapter, either replacing it or appending a page. Views must be set up
 * before the observers are attached and before checkStatus is called. As the selection nears the
 * end of the grid, appendStreams posts APPEND_STREAMS to a StreamLoadHandler to fetch more. The
 * empty-state views come from a ViewStub inflated on first use.
 */
package com.ralsadex.browser.iptv.fragment

import android.os.Bundle
import android.util.LayoutDirection
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import com.ralsadex.browser.R
import com.ralsadex.browser.iptv.activity.BookMarkActivity
import com.ralsadex.browser.iptv.activity.viewmodel.BookMarkViewModel
import com.ralsadex.uicompat.TCLButton
import unnamed.AppDataUtils
import com.ralsadex.common.mvvm.BaseMvvmFragment
import com.ralsadex.iptv.databinding.FragmentBookMarkIptvCommunityBinding
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.ItemBridgeAdapter
import unnamed.BookmarkCategoryListener
import unnamed.BookmarkCommunityContext
import unnamed.CountryKeyListener
import unnamed.CountrySpinnerListener
import unnamed.DrawableUtils2
import unnamed.GridChildSelectedListener
import unnamed.StreamLoadHandler

class BookmarkIptvCommunityFragment : BaseMvvmFragment<FragmentBookMarkIptvCommunityBinding, BookMarkViewModel>(),
    View.OnClickListener {
    companion object {
        const val TAG = "IptvCommunityFragment"
    }

    /**
     * Guards the one-time ViewStub inflation; until it flips, the three empty-state fields below
     * stay null.
     */
    private var isInflated: Boolean = false
    /**
     * Created in initView and filled only by the mCommunityDataList observer; notifyStreamItem and
     * appendStreams read it.
     */
    private var mStreamAdapter: ArrayObjectAdapter? = null
    private var mHandler: StreamLoadHandler? = null
    private var mEmptyImage: ImageView? = null
    private var mEmptyText: TextView? = null
    private var mEmptyBtn: TCLButton? = null
    /**
     * Distance from the last item at which paging is triggered: with 50 items loaded, selecting
     * position 50 - 1 - 20 = 29 asks for more.
     */
    private val QUERY_WHEN_POSITION: Int = 20
    val APPEND_STREAMS: Int = 11
    var mIsRTL: Boolean = false

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun setLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_book_mark_iptv_community
    }


    override fun initVariableId(): Int {
        return 1
    }

    override fun initViewModel(): BookMarkViewModel {
        // Scoped to requireActivity(), so this fragment shares one BookMarkViewModel instance with
        // its activity.
        mViewModel = ViewModelProvider(requireActivity())[BookMarkViewModel::class.java]
        return mViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first so the adapter and spinner listeners exist before initData
        // attaches observers and calls checkStatus.
        initView()
        initData()
    }

    private fun initData() {
        mHandler = StreamLoadHandler(this@BookmarkIptvCommunityFragment)

        // Null or unrecognised status values match no branch and leave the current layout
        // unchanged.
        mViewModel.mCurrentStatus.observe(viewLifecycleOwner) { value ->
            Log.d(TAG, "mCurrentStatus observe: $value")
            if (value != null && value == mViewModel.STATUS_UNLOCK) {
                showUnlockUI()
            } else if (value != null && value == mViewModel.STATUS_LOADDING) {
                showLoadingUI()
            } else if (value != null && value == mViewModel.STATUS_LOAD_EMPTY) {
                showEmptyUI()
            } else if (value != null && value == mViewModel.STATUS_LOAD_ERROR) {
                showErrorUI()
            } else if (value != null && value == mViewModel.STATUS_LOAD_SUCCEED) {
                showCommunityList()
            }
        }

        // Seeds the spinners with whatever the lists hold now, which may be null, before the
        // observers deliver later updates.
        mBinding.spinnerCountry.setList(mViewModel.mCommunityCountryList.value)
        mBinding.spinnerCategory.setList(mViewModel.mCommunityCategoryList.value)

        mViewModel.mCommunityCountryList.observe(viewLifecycleOwner) { list ->
            mBinding.spinnerCountry.setList(list)
        }

        mViewModel.mCommunityCategoryList.observe(viewLifecycleOwner) { list ->
            mBinding.spinnerCategory.setList(list)
        }
        mViewModel.mCommunityDataList.apply {
            observe(viewLifecycleOwner) { list ->
                mStreamAdapter?.let {
                    // Pages after the first are appended after the existing items, for example 20
                    // new items land at index 40 when 40 are shown. Page 1 or lower clears the
                    // grid and replaces its contents.
                    if (mViewModel.mCurrentQueryPageNum > 1) {
                        it.addAll(it.size(), list)
                    } else {
                        it.clear()
                        it.addAll(0, list)
                    }
                }
            }
        }

        // Called last, so every observer above is registered before the first status change
        // arrives.
        mViewModel.checkStatus()
    }

    private fun initView() {
        mIsRTL = resources.configuration.layoutDirection == LayoutDirection.RTL

        mBinding.spinnerCountry.setIcon(
            DrawableUtils2.getDrawable(requireContext(), R.drawable.iptv_community_coutry_icon)
        )
            .setIconWidthHeight(resources.getDimensionPixelSize(R.dimen.dimen_38), resources.getDimensionPixelSize(R.dimen.dimen_38))
            .setIconTop(resources.getDimensionPixelSize(R.dimen.dimen_13))
            .setOnItemSelectedListener(CountrySpinnerListener(this@BookmarkIptvCommunityFragment))
            .setOnKeyListener(CountryKeyListener(this@BookmarkIptvCommunityFragment, 0))

        mBinding.spinnerCategory.setIcon(
            DrawableUtils2.getDrawable(requireContext(), R.drawable.iptv_community_category_icon)
        )
            .setIconWidthHeight(
                resources.getDimensionPixelSize(R.dimen.dimen_38),
                resources.getDimensionPixelSize(R.dimen.dimen_38)
            )
            .setIconTop(resources.getDimensionPixelSize(R.dimen.dimen_13))
            .setOnItemSelectedListener(BookmarkCategoryListener(this@BookmarkIptvCommunityFragment))

        val presenter = BookmarkCommunityContext(this, requireContext())
        presenter.setOnItemStateChangedListener(AppDataUtils(7))
        mStreamAdapter = ArrayObjectAdapter(presenter)

        mBinding.gridviewStream.adapter = ItemBridgeAdapter(mStreamAdapter)
        // With no item animator, the single-item refresh in notifyStreamItem redraws in place
        // without a change animation.
        mBinding.gridviewStream.itemAnimator = null

        mBinding.gridviewStream.setOnChildViewHolderSelectedListener(
            GridChildSelectedListener(this@BookmarkIptvCommunityFragment, 0)
        )
    }

    /**
     * True only while the country spinner has focus and its drop-down list is closed.
     */
    fun isFirstItemOrNullData(): Boolean {
        return mBinding.spinnerCountry.hasFocus() && !(mBinding.spinnerCountry.isSpinnerListShowing)
    }

    /**
     * Fires only on the exact position size - 1 - QUERY_WHEN_POSITION; position 0 and a null
     * adapter never trigger a request.
     */
    fun appendStreams(gridView: BaseGridView, childPosition: Int) {
        if (childPosition > 0) {
            if ((mStreamAdapter?.let { it.size() - 1 - QUERY_WHEN_POSITION } == childPosition)) {
                Log.d(
                    TAG,
                    "appendStreams childPosition: $childPosition"
                )
                // While idle, a message is sent at once unless one is already queued. While
                // scrolling, any pending message is replaced by one delayed 300 ms, so continued
                // scrolling keeps pushing the request back.
                if (gridView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mHandler?.hasMessages(APPEND_STREAMS) == false) {
                        mHandler?.sendEmptyMessage(APPEND_STREAMS)
                    }
                } else {
                    mHandler?.removeMessages(APPEND_STREAMS)
                    mHandler?.sendEmptyMessageDelayed(APPEND_STREAMS, 300)
                }
            }
        }
    }

    /**
     * Shows the spinners and grid and hides the loading view and empty-state views.
     */
    private fun showCommunityList() {
        showEmptyView(false)

        mBinding.loadingView.visibility = View.GONE
        mBinding.spinnerCountry.visibility = View.VISIBLE
        mBinding.spinnerCategory.visibility = View.VISIBLE
        mBinding.gridviewStream.visibility = View.VISIBLE
    }

    /**
     * Hides the spinners and grid too, leaving only the empty-state image, text and a share
     * button.
     */
    private fun showUnlockUI() {
        showEmptyView(true)

        mBinding.loadingView.visibility = View.GONE
        mBinding.spinnerCountry.visibility = View.GONE
        mBinding.spinnerCategory.visibility = View.GONE
        mBinding.gridviewStream.visibility = View.GONE

        mEmptyImage?.setImageResource(R.drawable.iptv_community_unlock)

        mEmptyText?.setText(R.string.portal_iptv_community_unlock)

        mEmptyBtn?.setText(R.string.share)
    }

    private fun showLoadingUI() {
        // The loading state hides the empty button, so focus is moved to the country spinner first
        // rather than left on a hidden view.
        if (mEmptyBtn?.hasFocus() == true) {
            mBinding.spinnerCountry.requestFocus()
        }
        showEmptyView(false)

        mBinding.loadingView.visibility = View.VISIBLE
        mBinding.spinnerCountry.visibility = View.VISIBLE
        mBinding.spinnerCategory.visibility = View.VISIBLE
        mBinding.gridviewStream.visibility = View.GONE
    }

    /**
     * Keeps the spinners visible so the user can change the filters; the grid is hidden.
     */
    private fun showEmptyUI() {
        showEmptyView(true)

        mBinding.loadingView.visibility = View.GONE
        mBinding.spinnerCountry.visibility = View.VISIBLE
        mBinding.spinnerCategory.visibility = View.VISIBLE
        mBinding.gridviewStream.visibility = View.GONE

        mEmptyImage?.setImageResource(R.drawable.iptv_community_error)

        mEmptyText?.setText(R.string.portal_iptv_community_empty)

        mEmptyBtn?.setText(R.string.share)
    }

    /**
     * Uses the refresh label; a click on the button in this state reruns checkStatus in onClick.
     */
    private fun showErrorUI() {
        showEmptyView(true)

        mBinding.loadingView.visibility = View.GONE
        mBinding.spinnerCountry.visibility = View.VISIBLE
        mBinding.spinnerCategory.visibility = View.VISIBLE
        mBinding.gridviewStream.visibility = View.GONE

        mEmptyImage?.setImageResource(R.drawable.iptv_community_error)

        mEmptyText?.setText(R.string.something_wrong)

        mEmptyBtn?.setText(R.string.portal_home_refresh_data)
    }

    /**
     * The item is found by indexOf, so an item not in the adapter gives -1 and nothing is
     * refreshed.
     */
    fun notifyStreamItem(targetItem: Any?) {
        if (targetItem != null) {
            mStreamAdapter?.let { adapter ->
                val index = adapter.indexOf(targetItem)
                Log.d(TAG, "notifyStreamItem index: $index")
                if (index >= 0) {
                    adapter.notifyArrayItemRangeChanged(index, 1)
                }
            }
        }
    }

    // The empty-state views live in a ViewStub that is inflated on first use.
    private fun showEmptyView(show: Boolean) {
        if (show) {
            if (!isInflated) {
                // After the first inflate the flag skips this block, so the stub is never inflated
                // twice.
                mBinding.vsEmptyBookmark.viewStub?.inflate()
                isInflated = true
                // Looked up from the root because the inflated layout replaces the stub in the
                // hierarchy.
                mEmptyImage = mBinding.root.findViewById<ImageView>(R.id.empty_image)
                mEmptyText = mBinding.root.findViewById<TextView>(R.id.empty_text)
                mEmptyBtn = mBinding.root.findViewById<TCLButton>(R.id.empty_btn)
                mEmptyBtn?.setOnClickListener(this)
                // Left and right point back to the button itself, so horizontal D-pad presses keep
                // focus on it; up moves to the title view.
                mEmptyBtn?.nextFocusUpId = R.id.portal_home_iptv_community_title
                mEmptyBtn?.nextFocusLeftId = R.id.empty_btn
                mEmptyBtn?.nextFocusRightId = R.id.empty_btn
            }
            mEmptyImage?.visibility = View.VISIBLE
            mEmptyText?.visibility = View.VISIBLE
            mEmptyBtn?.visibility = View.VISIBLE
        } else {
            // Before the first inflation these fields are null, so hiding does nothing.
            mEmptyImage?.visibility = View.GONE
            mEmptyText?.visibility = View.GONE
            mEmptyBtn?.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        // Only the empty-state button is handled; the action depends on the current status.
        if (v == mEmptyBtn) {
            Log.d(
                TAG, "onClick mCurrentStatus " +
                        "mViewModel.mCurrentStatus.value: ${mViewModel.mCurrentStatus.value}"
            )
            val value = mViewModel.mCurrentStatus.value
            // Unlock and empty both go to the bookmark IPTV page through the host, which must be a
            // BookMarkActivity for the cast to succeed.
            if (value != null && value == mViewModel.STATUS_UNLOCK) {
                (requireActivity() as BookMarkActivity).showBookmarkIptvPage()
            } else if (value != null && value == mViewModel.STATUS_LOAD_EMPTY) {
                (requireActivity() as BookMarkActivity).showBookmarkIptvPage()
            } else if (value != null && value == mViewModel.STATUS_LOAD_ERROR) {
                // Focus moves to the spinner before reloading because the loading state then hides
                // this button.
                mBinding.spinnerCountry.requestFocus()
                mViewModel.checkStatus()
            }
        }
    }

    /**
     * Tries the country spinner, then the empty button, then the grid. It returns true without
     * moving focus when none of them is visible.
     */
    fun requestFocus(): Boolean{
        return if (mBinding.spinnerCountry.visibility == View.VISIBLE){
            mBinding.spinnerCountry.requestFocus()
        } else if(mEmptyBtn?.visibility == View.VISIBLE){
            mEmptyBtn?.requestFocus() == true
        } else if(mBinding.gridviewStream.visibility == View.VISIBLE) {
            mBinding.gridviewStream.requestFocus()
        } else{
            true
        }
    }
}
