package com.ralsadex.browser.iptv.activity

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.ralsadex.browser.R
import com.ralsadex.browser.iptv.activity.viewmodel.IptvCommunityReportViewModel
import com.ralsadex.browser.repository.IptvCommunityRepository
import com.ralsadex.common.mvvm.MvvmBaseActivity
import unnamed.ActivityIptvCommunityReportBinding
import unnamed.ComplaintAdapter
import unnamed.ContentListAdapter
import unnamed.PresenterAdapter
import unnamed.ReportManager
import unnamed.ToastUtils

/**
 * Lists complaint reasons for the IPTV item passed as "iptv_m3u" and submits the chosen one.
 * Closes on success.
 */
class IptvCommunityReportActivity : MvvmBaseActivity<ActivityIptvCommunityReportBinding, IptvCommunityReportViewModel>() {
    private var mCurrentIptv: IptvCommunityRepository.IptvItem? = null
    private var mStreamAdapter: ContentListAdapter? = null

    override fun initVariableId(): Int = 1

    override fun setLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_iptv_community_report

    override fun initViewModel(): IptvCommunityReportViewModel? {
        return ViewModelProvider(this).get(IptvCommunityReportViewModel::class.java)
    }

    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    private fun initView() {
        mBinding.closeButton.setOnClickListener {
            finish()
        }

        mBinding.submitButton.setOnClickListener {
            // Submitting needs a Complaint to be selected. Anything else, including no selection,
            // only shows the failure toast.
            if (mCurrentSelectedItem is IptvCommunityRepository.Complaint) {
                mViewModel.complainIptvItem(
                    (mCurrentSelectedItem as IptvCommunityRepository.Complaint).id,
                    mCurrentIptv
                )
            } else {
                Log.d("IptvCommunity", "report submit currentSelectedItem: $mCurrentSelectedItem")
                ToastUtils.show(R.string.portal_iptv_community_complain_failed, Toast.LENGTH_LONG)
            }
        }

        mStreamPresenter = ComplaintAdapter()
        mStreamPresenter?.setOnItemStateChangedListener(ReportManager(this))
        mStreamAdapter = ContentListAdapter(mStreamPresenter)
        mBinding.streamList.adapter = PresenterAdapter(mStreamAdapter)
    }

    private var mStreamPresenter: ComplaintAdapter? = null

    private fun initData() {
        var item : IptvCommunityRepository.IptvItem? = null
        val intent = intent
        if (null != intent) {
            // A missing extra leaves mCurrentIptv null, and it is still passed on submit.
            item = intent.getSerializableExtra("iptv_m3u") as IptvCommunityRepository.IptvItem?
        }
        mCurrentIptv = item
        mViewModel.mComplaintList.observe(this) { complaintList ->
            if (complaintList.isNullOrEmpty()) {
                ToastUtils.show(R.string.something_wrong, Toast.LENGTH_LONG)
            } else {
                mStreamAdapter?.let {
                    // Each result replaces the rows instead of appending to them.
                    it.clear()
                    mStreamAdapter?.insertItems(0, complaintList)
                    mBinding.streamList.postDelayed( {
                        mBinding.streamList.requestFocus()
                    }, 50)
                }
            }
        }

        mViewModel.mReportResult.observe(this) { success ->
            if (true==success) {
                ToastUtils.show(R.string.portal_iptv_community_complain_succeed, Toast.LENGTH_LONG)
                finish()
            } else {
                ToastUtils.show(R.string.portal_iptv_community_complain_failed, Toast.LENGTH_LONG)
            }
        }
        // Runs after both observers are registered, so its results reach them.
        mViewModel.getCommunityCountry()

    }

    @JvmField
    var mCurrentSelectedItem: Any? = null

}
