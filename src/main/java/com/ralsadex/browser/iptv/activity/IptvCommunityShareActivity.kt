/*
 * Lets the user pick a region and a genre, submits an IPTV share through
 * IptvCommunityShareViewModel and shows the outcome. onCreate sets up the two spinners and
 * buttons. initData then parses the launch intent, observes the view model's country, category and
 * share-result data, and only after that requests both lists. Submit sends the current values of
 * mCurrentCountryCode and mCurrentCategoryId. A true result records the share time, swaps the form
 * for a lazily inflated success view and finishes after 3 seconds, while any other result only
 * shows a toast and leaves the form in place.
 */
package com.ralsadex.browser.iptv.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ralsadex.browser.R
import com.ralsadex.browser.api.IptvApi
import com.ralsadex.browser.iptv.activity.viewmodel.IptvCommunityShareViewModel
import com.ralsadex.common.mvvm.MvvmBaseActivity
import com.ralsadex.uicompat.TCLButton
import unnamed.CommunityCategoryListener
import unnamed.CommunityCountryListener
import unnamed.DrawableUtils2
import unnamed.ToastHelper
import androidx.lifecycle.ViewModelProvider
import com.ralsadex.iptv.databinding.ActivityIptvCommunityShareBinding

class IptvCommunityShareActivity : MvvmBaseActivity<ActivityIptvCommunityShareBinding, IptvCommunityShareViewModel>() {
    /**
     * These start as null and -1 and are passed unchanged to shareIptvCommunity, so pressing
     * Submit before any selection sends null and -1.
     */
    var mCurrentCountryCode: String? = null
    var mCurrentCategoryId = -1
    /**
     * These three stay null until showEmptyView inflates the stub, and every use is null-safe, so
     * touching them before inflation does nothing.
     */
    private var mEmptyImage: ImageView? = null
    private var mEmptyText: TextView? = null
    private var mEmptyBtn: TCLButton? = null
    /**
     * A ViewStub can be inflated only once, so this flag makes the inflate call and the view
     * lookups run only on the first showEmptyView(true).
     */
    private var isInflated: Boolean = false

    override fun initVariableId(): Int {
        return 1
    }

    override fun setLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_iptv_community_share
    }

    override fun initViewModel(): IptvCommunityShareViewModel {
        return ViewModelProvider(this).get(IptvCommunityShareViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    private fun initView() {
        // Both spinners get the same icon offset and item height, and each listener is constructed
        // with this activity.
        mBinding.spinnerCountry.run {
            setTitle(getString(R.string.region))
            setIcon(DrawableUtils2.getDrawable(this@IptvCommunityShareActivity, R.drawable.iptv_community_coutry_icon))
            setIconTop(this@IptvCommunityShareActivity.resources.getDimensionPixelSize(R.dimen.dimen_16))
            setItemHeight(this@IptvCommunityShareActivity.resources.getDimensionPixelSize(R.dimen.dimen_96))
            setOnItemSelectedListener(CommunityCountryListener(this@IptvCommunityShareActivity))
        }

        mBinding.spinnerCategory.run {
            setTitle(getString(R.string.genre))
            setIcon(DrawableUtils2.getDrawable(this@IptvCommunityShareActivity, R.drawable.iptv_community_category_icon))
            setIconTop(this@IptvCommunityShareActivity.resources.getDimensionPixelSize(R.dimen.dimen_16))
            setItemHeight(this@IptvCommunityShareActivity.resources.getDimensionPixelSize(R.dimen.dimen_96))
            setOnItemSelectedListener(CommunityCategoryListener(this@IptvCommunityShareActivity))
        }

        mBinding.btnCancel.setOnClickListener { onBackClicked(it) }
        mBinding.btnSubmit.setOnClickListener { onShareClicked(it) }

        // Initial focus goes to the submit button.
        mBinding.btnSubmit.requestFocus()
    }

    private fun initData() {
        mViewModel.parseIntent(intent)
        // Seeds the spinners with whatever the lists already hold, which can be null before the
        // fetches at the end of this method return.
        mBinding.spinnerCountry.setList(mViewModel.mCommunityCountryList.value)
        mBinding.spinnerCategory.setList(mViewModel.mCommunityCategoryList.value)

        // A null or empty list shows a toast and leaves the spinner's previous list unchanged.
        mViewModel.mCommunityCountryList.observe(this) { countryList ->
            if (!countryList.isNullOrEmpty()) {
                mBinding.spinnerCountry.setList(countryList)
            } else {
                ToastHelper.show(R.string.something_wrong, 1)
            }
        }
        mViewModel.mCommunityCategoryList.observe(this) { categoryList ->
            if (!categoryList.isNullOrEmpty()) {
                mBinding.spinnerCategory.setList(categoryList)
            } else {
                ToastHelper.show(R.string.something_wrong, 1)
            }
        }
        // Any value other than true, including null, goes to showErrorUI, so the form stays
        // visible and the user can submit again.
        mViewModel.mShareResult.observe(this) { result ->
            if (result == true) {
                IptvApi.updateCommunityShareTime()
                showSucceedUI()
            } else {
                showErrorUI()
            }
        }

        // The fetches start only after the observers are registered, so their results reach the
        // spinners.
        mViewModel.getCommunityCountry()
        mViewModel.getCommunityCategory()
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onShareClicked(view: View) {
        mViewModel.shareIptvCommunity(mCurrentCountryCode, mCurrentCategoryId)
    }

    private fun showNormalUI(bShow: Boolean) {
        val visibility = if (bShow) View.VISIBLE else View.GONE
        mBinding.spinnerCountry.visibility = visibility
        mBinding.spinnerCategory.visibility = visibility
        mBinding.btnCancel.visibility = visibility
        mBinding.btnSubmit.visibility = visibility
    }

    /**
     * Hides the empty view's button, so the success screen offers no way back to the form and the
     * activity closes through mRedirectRunnable.
     */
    private fun showSucceedUI() {
        showNormalUI(false)
        showEmptyView(true)
        mEmptyImage?.setImageResource(R.drawable.iptv_community_shared)
        mEmptyText?.setText(R.string.submitted_successfully)
        mEmptyBtn?.visibility = View.GONE

        // The 3000 ms delay is posted on mEmptyText, so if the inflated layout had no empty_text
        // view, nothing is posted and the activity stays open.
        ToastHelper.show(R.string.portal_iptv_community_share_succeed_redirect, 1)

        // 延迟 3 秒再关闭 Activity
        mEmptyText?.postDelayed(mRedirectRunnable, 3000)
    }

    /**
     * Hands RESULT_OK with isNeedRedirect set to true back to the caller, then finishes.
     */
    private val mRedirectRunnable = Runnable {
        val i = Intent()
        i.putExtra("isNeedRedirect", true)
        setResult(RESULT_OK, i)
        finish()
    }

    private fun showErrorUI() {
        ToastHelper.show(R.string.portal_iptv_community_share_failed, 1)
    }

    /**
     * Passing true inflates on the first call and shows all three views. Passing false only hides
     * them and never inflates, so before inflation it is a no-op.
     */
    private fun showEmptyView(bShow: Boolean) {
        if (bShow) {
            if (!isInflated) {
                mBinding.vsEmptyBookmark.viewStub?.inflate()
                isInflated = true

                // These views come from the inflated stub layout, so they are looked up from the
                // root rather than read from binding fields.
                mEmptyImage = mBinding.root.findViewById(R.id.empty_image)
                mEmptyText = mBinding.root.findViewById(R.id.empty_text)
                mEmptyBtn = mBinding.root.findViewById(R.id.empty_btn)

                mEmptyBtn?.setOnClickListener { onEmptyButtonClicked(it) }
            }
            mEmptyImage?.visibility = View.VISIBLE
            mEmptyText?.visibility = View.VISIBLE
            mEmptyBtn?.visibility = View.VISIBLE
        } else {
            mEmptyImage?.visibility = View.GONE
            mEmptyText?.visibility = View.GONE
            mEmptyBtn?.visibility = View.GONE
        }
    }

    private fun onEmptyButtonClicked(view: View) {
        showEmptyView(false)
        showNormalUI(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending redirect so that setResult and finish do not run after the activity is
        // destroyed.
        mEmptyText?.removeCallbacks(mRedirectRunnable)
    }
}
