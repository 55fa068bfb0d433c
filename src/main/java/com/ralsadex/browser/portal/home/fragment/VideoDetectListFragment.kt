/*
 * Lists video detection entries in a vertical RecyclerView and hands a clicked entry back to
 * PortalVideoManager. onViewCreated creates the adapter first and then loads the list in a
 * coroutine tied to the fragment lifecycle. Loading and sending both run on Dispatchers.IO under a
 * handler that swallows every exception, so a failure leaves the list unchanged with no message.
 */
package com.ralsadex.browser.portal.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import com.ralsadex.browser.R
import com.ralsadex.browser.model.data.VideoDetect
import com.ralsadex.common.manager.VerticalItemLinearLayoutManager
import com.ralsadex.common.mvvm.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.ralsadex.common.mvvm.BaseMvvmFragment
import com.ralsadex.browser.portal.home.databinding.FragmentVideoDetectListBinding
import unnamed.PortalVideoManager
import unnamed.ServiceLocator2
import unnamed.VideoDetectAdapter

class VideoDetectListFragment: BaseMvvmFragment<FragmentVideoDetectListBinding, BaseViewModel>() {

    val webPageModel = ServiceLocator2.getInstance().getWebPageQuery()

    /**
     * Assigned in initRecyclerView, which initView runs before loadData, because loadData uses it.
     */
    lateinit var videoDetectListAdapter: VideoDetectAdapter

    /**
     * Catches any exception thrown in the coroutines below and discards it without logging.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, _ -> }

    override fun setLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int = R.layout.fragment_video_detect_list

    override fun initVariableId(): Int = 1

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        initRecyclerView()
        loadData()
    }

    private fun initRecyclerView() {
        videoDetectListAdapter = VideoDetectAdapter()
        videoDetectListAdapter.onItemClick = { detectItem: VideoDetect ->
            onVideoDetectSelected(detectItem)
        }
        mBinding.rvList.apply {
            layoutManager = VerticalItemLinearLayoutManager(RecyclerView.VERTICAL).apply {
                orientation = RecyclerView.VERTICAL
            }
            // Tells the RecyclerView that adapter changes do not alter its own size, so it can
            // skip a full relayout.
            setHasFixedSize(true)
            setItemViewCacheSize(8)
            adapter = videoDetectListAdapter
        }
    }

    /**
     * A picked row's site goes back to video detection (also ActionHandler's row case).
     */
    fun onVideoDetectSelected(detectItem: VideoDetect) {
        // The lifecycleScope job is cancelled when the fragment is destroyed. If the fragment is
        // detached first, requireContext throws, and the handler absorbs the exception.
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            PortalVideoManager.getInstance().sendVideoDetection(requireContext(), detectItem)
        }
    }

    private fun loadData(){
        lifecycle.coroutineScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            // The whole list returned by getVideoDetectList is handed to the adapter in a single
            // add call.
            videoDetectListAdapter.add(PortalVideoManager.getInstance().getVideoDetectList())
        }
    }
}
