/*
 * Shows the saved web videos in a RecyclerView and falls back to an empty page inflated from a
 * ViewStub, using the same activity-scoped BookMarkViewModel as its sibling fragments. Each result
 * from mGetWebVideoInfoMutable is copied into two parallel ViewModel lists, one wrapping every
 * item with 0 and one with 1. Delete mode is shown by binding the second list instead of changing
 * a style flag. BookMarkLiveBus strings swap between the lists or delete every video, and
 * "REFRESH" on CommonLiveData requests the data again. Each display call builds a new
 * WebVideoListAdapter whose deleteListener routes removals to deleteItem.
 */
package com.ralsadex.browser.iptv.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.viewmodel.CreationExtras
import com.ralsadex.browser.R
import com.ralsadex.browser.iptv.activity.viewmodel.BookMarkViewModel
import com.ralsadex.browser.model.data.kotlin.DeleteWebVideoInfo
import com.ralsadex.common.view.CommonLiveData
import com.ralsadex.common.mvvm.BaseMvvmFragment
import unnamed.ItemDeleteListener
import com.ralsadex.iptv.databinding.FragmentBookMarkBinding
import unnamed.LogUtil
import unnamed.BookMarkLiveBus
import unnamed.WebVideoListAdapter
import androidx.lifecycle.ViewModelProvider
import java.util.ArrayList
import java.util.Objects

class WebVideoFragment : BaseMvvmFragment<FragmentBookMarkBinding, BookMarkViewModel>(),
    ItemDeleteListener<DeleteWebVideoInfo> {



    /**
     * Becomes true once the empty-page stub is inflated and is reset in onDestroyView so the next
     * view inflates its own stub.
     */
    private var isInflated: Boolean = false
    private var webVideoAdapter: WebVideoListAdapter? = null// 网页视频适配器

    override fun initVariableId(): Int {
        return 1
    }

    override fun initViewModel(): BookMarkViewModel {
        // The ViewModel is scoped to the activity, so mWebVideoInfoWeb and mWebVideoInfoWebDeleted
        // are shared with any other fragment that uses it.
        mViewModel =
            ViewModelProvider(Objects.requireNonNull(this@WebVideoFragment.requireActivity())).get(BookMarkViewModel::class.java)
        return mViewModel as BookMarkViewModel
    }

    override fun setLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): Int {
        return R.layout.fragment_book_mark
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil.logDebug("WebVideoFragment:onViewCreated")
        //请求网页视频数据
        mViewModel.getAllVideoInfo()
        // The fetch starts before observing, and the observer still receives the result because
        // LiveData delivers its latest value once the observer becomes active.
        initObserver()
    }

    /**
     * 观察liveData
     */
    private fun initObserver() {
        //查询网页视频的数据
        mViewModel.mGetWebVideoInfoMutable.observe(viewLifecycleOwner) {

            // An empty result empties the two lists and the adapter, then shows the empty page.
            mViewModel.mWebVideoInfoWeb.clear()
            // Both lists are cleared before refilling so that repeated results, such as after a
            // refresh, do not add duplicates.
            mViewModel.mWebVideoInfoWebDeleted.clear()
            if (it.isEmpty()){
                // Binding the just-cleared list first gives the adapter zero rows before the empty
                // page is shown.
                displayBookmarkView(mViewModel.mWebVideoInfoWeb)
                displayEmptyPageView()
                return@observe
            }
            // 把原始列表复制到新的列表中
            for (i in it.indices) {
                val item = it[i]
                // The same item is wrapped twice, so 3 results give 3 entries with 0 in
                // mWebVideoInfoWeb and 3 with 1 in mWebVideoInfoWebDeleted.
                mViewModel.mWebVideoInfoWeb.add(DeleteWebVideoInfo(item, 0))
                mViewModel.mWebVideoInfoWebDeleted.add(DeleteWebVideoInfo(item, 1))
            }
            //更新数据
            if (arguments?.getBoolean("mIsDelete", false) == true) {
                //delete
                displayBookmarkView(mViewModel.mWebVideoInfoWebDeleted)
            } else {
                displayBookmarkView(mViewModel.mWebVideoInfoWeb)
            }
        }

        //删除状态的切换与全部删除
        BookMarkLiveBus.getDeleteState().observe(viewLifecycleOwner) {
                // Unlike the bookmark tab, "yes" and "no" rebind without checking for an empty
                // list, and "video" deletes every entry.
                if(it =="yes"){
                    //delete
                    displayBookmarkView(mViewModel.mWebVideoInfoWebDeleted)
                }else if (it =="video"){
                    mViewModel.deleteAllVideoWebMarks()
                    webVideoAdapter?.let {
                        // The size is captured before clear(); 5 rows give a removal notice for
                        // positions 0 to 4.
                        val size = it.items.size
                        if(size != 0){
                            it.items.clear()
                            it.notifyItemRangeRemoved(0, size)
                        }
                    }
                    //刷新显示空页面
                    displayEmptyPageView()
                }else if (it =="no"){
                    //cancel_delete
                    displayBookmarkView(mViewModel.mWebVideoInfoWeb)
                }
            }
        //收到刷新消息时重新请求网页视频数据
        CommonLiveData.getInstance().observe(viewLifecycleOwner) {
            if (it is String && it == "REFRESH") {
                // A refresh repeats the full fetch, and the observer above rebuilds both lists.
                mViewModel.getAllVideoInfo()
            }
        }
    }


    /**
     * 显示空页面
     */
    private fun displayEmptyPageView() {
        // inflate emptyPageView
        if (!isInflated) {
            mBinding.vsEmptyBookmark.viewStub?.inflate()
            isInflated = true
        }

        mBinding.vsEmptyBookmark.root.visibility = View.VISIBLE
    }


    /**
     * 显示网页视频页面
     *
     * @param marks 网页视频数据
     */
    private fun displayBookmarkView(marks: ArrayList<DeleteWebVideoInfo>) {

            //网页视频
            if (webVideoAdapter == null || mBinding.rvList.layoutManager == null) {
                // The layout manager and cache settings are applied on the first call for each
                // list view.
                val mLayoutManager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }

                mBinding.rvList.run{
                    layoutManager = mLayoutManager
                    // Fixed size and a cache of 5 off-screen item views are set only when the
                    // layout manager is first attached to this view.
                    setHasFixedSize(true)
                    setItemViewCacheSize(5)
                }

            }
            // The empty page is hidden only if it was inflated, because before that the stub has
            // no root to hide.
            if (isInflated) {
                mBinding.vsEmptyBookmark.root.visibility = View.GONE
            }
            // A new adapter is created and attached on every call, so the list on screen is always
            // the one passed in.
            webVideoAdapter = WebVideoListAdapter(marks)
            webVideoAdapter?.deleteListener = this@WebVideoFragment
            mBinding.rvList.adapter = webVideoAdapter
    }

    /**
     * 删除网页视频
     *
     * @param data
     */
    override fun deleteItem(data: DeleteWebVideoInfo?) {
        data ?:return
        data.mWebVideoInfo?.let {
            // deleteVideoInfoByUrl receives the entry's id and returns the removed position. Only
            // an index of 0 or more notifies the adapter, for example notifyItemRemoved(0) for the
            // first row.
            val deleteFromIndex = mViewModel.deleteVideoInfoByUrl(it.id)
            if (deleteFromIndex >= 0) {
                webVideoAdapter?.notifyItemRemoved(deleteFromIndex)
            }
        }

        webVideoAdapter?.run {
            // When the adapter's own list is empty after a removal, the empty page is shown.
            if (items.size <= 0) {
                //刷新显示空页面
                displayEmptyPageView()
            }
        }
    }


    /**
     * 是否为首行数据或空数据
     */
    fun isFirstItemOrNullData(): Boolean {
        val isFocus = mBinding.rvList.hasFocus()
        // Returns true only when the list holds focus on adapter position 0. A missing focused
        // child maps to NO_POSITION, so an empty list gives false.
        val focusPosition: Int = mBinding.rvList.focusedChild?.let { mBinding.rvList.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
        return isFocus && focusPosition == 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtil.logDebug("WebVideoFragment:onDestroyView")
        // The adapter is detached and the binding released, and isInflated is reset because the
        // next view has a fresh stub.
        mBinding.rvList.adapter = null
        mBinding = null
        isInflated = false
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.logDebug("WebVideoFragment:onDestroy")
        // webVideoAdapter may still point to the last adapter after the view is gone, so its
        // listener reference to this fragment is cleared.
        webVideoAdapter?.deleteListener = null
    }

}
