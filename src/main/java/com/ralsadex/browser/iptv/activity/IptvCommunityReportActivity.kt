/*
 * Lets the user pick a complaint reason for one IPTV item and submit it. onCreate builds the
 * buttons and grid first, then initData reads the item from the "iptv_m3u" extra, observes
 * mComplaintList and mReportResult, and calls getCommunityCountry on the view model. Clicking a
 * row stores it in mCurrentSelectedItem, and Submit sends that reason's id with the item. A
 * successful report closes the screen.
 */
package com.ralsadex.browser.iptv.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.ralsadex.browser.R
import com.ralsadex.browser.iptv.activity.viewmodel.IptvCommunityReportViewModel
import com.ralsadex.browser.repository.IptvCommunityRepository
import com.ralsadex.common.mvvm.MvvmBaseActivity
import com.ralsadex.iptv.databinding.ActivityIptvCommunityReportBinding
import unnamed.ComplaintAdapter
import unnamed.ContentClickListener
import unnamed.ToastHelper

class IptvCommunityReportActivity : MvvmBaseActivity<ActivityIptvCommunityReportBinding, IptvCommunityReportViewModel>() {
    private var mCurrentIptv: IptvCommunityRepository.IptvItem? = null
    private var mStreamAdapter: ArrayObjectAdapter? = null

    override fun initVariableId(): Int = 1

    override fun setLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_iptv_community_report

    override fun initViewModel(): IptvCommunityReportViewModel? {
        // The view model is scoped to this activity, so it is reused for the activity's lifetime.
        return ViewModelProvider(this).get(IptvCommunityReportViewModel::class.java)
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    private fun initView() {
        mBinding.btnCancel.setOnClickListener {
            finish()
        }

        mBinding.btnSubmit.setOnClickListener {
            // Submit only works after a Complaint row has been clicked. With nothing selected
            // (null) it logs and shows the failure toast. mCurrentIptv may be null if the extra
            // was absent.
            if (mCurrentSelectedItem is IptvCommunityRepository.Complaint) {
                mViewModel.complainIptvItem(
                    (mCurrentSelectedItem as IptvCommunityRepository.Complaint).id,
                    mCurrentIptv
                )
            } else {
                Log.d("IptvCommunity", "report submit currentSelectedItem: $mCurrentSelectedItem")
                ToastHelper.show(R.string.portal_iptv_community_complain_failed, Toast.LENGTH_LONG)
            }
        }

        // The presenter is created before the adapter because ArrayObjectAdapter takes it as an
        // argument.
        mStreamPresenter = ComplaintAdapter()
        // A clicked reason becomes the one Submit sends.
        mStreamPresenter?.setOnItemStateChangedListener(object : ContentClickListener {
            override fun onFocusChanged(view: View?, data: Any?, hasFocus: Boolean) {
            }

            override fun onClick(data: Any?) {
                mCurrentSelectedItem = data
            }
        })
        mStreamAdapter = ArrayObjectAdapter(mStreamPresenter)
        mBinding.gridviewStream.adapter = ItemBridgeAdapter(mStreamAdapter)
    }

    private var mStreamPresenter: ComplaintAdapter? = null

    private fun initData() {
        var item : IptvCommunityRepository.IptvItem? = null
        val intent = intent
        if (null != intent) {
            // The cast is to a nullable type, so a missing extra gives null; a value of another
            // type would throw.
            item = intent.getSerializableExtra("iptv_m3u") as IptvCommunityRepository.IptvItem?
        }
        mCurrentIptv = item
        mViewModel.mComplaintList.observe(this) { complaintList ->
            if (complaintList.isNullOrEmpty()) {
                ToastHelper.show(R.string.something_wrong, Toast.LENGTH_LONG)
            } else {
                mStreamAdapter?.let {
                    it.clear()
                    mStreamAdapter?.addAll(0, complaintList)
                    // Focus is requested 50 ms after the rows are handed to the grid, not right
                    // away.
                    mBinding.gridviewStream.postDelayed( {
                        mBinding.gridviewStream.requestFocus()
                    }, 50)
                }
            }
        }

        mViewModel.mReportResult.observe(this) { success ->
            if (true==success) {
                ToastHelper.show(R.string.portal_iptv_community_complain_succeed, Toast.LENGTH_LONG)
                finish()
            } else {
                ToastHelper.show(R.string.portal_iptv_community_complain_failed, Toast.LENGTH_LONG)
            }
        }
        mViewModel.getCommunityCountry()

    }

    /**
     * Last clicked reason row. It stays null until the first click, and each later click replaces
     * it.
     */
    @JvmField
    var mCurrentSelectedItem: Any? = null

}
