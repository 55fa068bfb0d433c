/*
 * Lists legal and privacy entries and opens the matching page when one is clicked. Each click
 * records the clicked view's id. Then it opens a browse page for a MiddleWareApi URL, navigates to
 * showTextFragment with a type value, opens a locale-specific page or starts ImprovementActivity.
 * onResume posts a focus restore to the recorded item and hides three entries when MiddleWareApi
 * reports Korea.
 */
package com.ralsadex.browser.portal.home.fragment

import androidx.lifecycle.viewmodel.CreationExtras
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import com.ralsadex.browser.R
import com.ralsadex.browser.api.MiddleWareApi
import com.ralsadex.browser.portal.home.activity.ImprovementActivity
import com.ralsadex.browser.portal.home.viewmodel.SettingsViewModel
import unnamed.ActivityLauncher
import unnamed.AppGlobals
import com.ralsadex.common.mvvm.BaseMvvmFragment
import unnamed.BrowsePageHelper
import unnamed.LocaleProvider
import unnamed.ServiceLocator3
import unnamed.SettingsBinding

class LegalInfoFragment : BaseMvvmFragment<SettingsBinding, SettingsViewModel>(),
    View.OnClickListener {

    private val mMiddleWareApi by lazy { createMiddleWareApi() }
    /**
     * The lazy value is cached, so if the activity is absent on first use it stays null and the
     * navigate calls below are skipped.
     */
    private val mNavHostController by lazy { createNavHostController(this) }
    /**
     * Null until the first click; restoreFocus then falls back to the terms item.
     */
    private var mLastFocusedViewId: Int? = null

    /**
     * All six items share this fragment as click listener, and onClick tells them apart by view
     * identity.
     */
    private fun initView() {
        mBinding.termsItem.setOnClickListener(this)
        mBinding.globalPrivacyItem.setOnClickListener(this)
        mBinding.adTrackingItem.setOnClickListener(this)
        mBinding.adPrivacyItem.setOnClickListener(this)
        mBinding.notSellItem.setOnClickListener(this)
        mBinding.experienceItem.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Recorded before acting, so returning to this fragment puts focus back on the same item.
        mLastFocusedViewId = v?.id
        when (v) {
            mBinding.termsItem -> {
                BrowsePageHelper.openBrowsePage(
                    mMiddleWareApi.termsUrl,
                    "LegalInfoFragment",
                    true
                )
            }
            mBinding.globalPrivacyItem -> {
                BrowsePageHelper.openBrowsePage(
                    mMiddleWareApi.noticeUrl,
                    "LegalInfoFragment",
                    true
                )
            }
            // The target fragment receives only a "type" int; this item passes 102, the ad privacy
            // item 101.
            mBinding.adTrackingItem -> {
                val bundle = Bundle()
                bundle.putInt("type", 102)
                mNavHostController?.navigate(R.id.showTextFragment, bundle, null)
            }
            mBinding.adPrivacyItem -> {
                val bundle = Bundle()
                bundle.putInt("type", 101)
                mNavHostController?.navigate(R.id.showTextFragment, bundle, null)
            }
            mBinding.notSellItem -> {
                // The current locale's language code is appended to the base URL, so English gives
                // the base followed by "en".
                val url = AppGlobals.languagePageBaseUrl + LocaleProvider.getLocale().language
                BrowsePageHelper.openBrowsePage(url, "LegalInfoFragment", true)
            }
            mBinding.experienceItem -> {
                ActivityLauncher.start(ImprovementActivity::class.java)
            }
        }
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun initVariableId(): Int {
        return 1
    }

    override fun setLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_leagl_info
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()

        // Posted so the focus request runs after the resumed view has been laid out.
        view?.post {
            restoreFocus(this)
        }

        // Hiding is one-way: nothing here makes these items visible again.
        if (mMiddleWareApi.isKorea) {
            mBinding.notSellItem.visibility = View.GONE
            mBinding.adTrackingItem.visibility = View.GONE
            mBinding.adPrivacyItem.visibility = View.GONE
        }
    }

    companion object {
        const val TAG = "LegalInfoFragment"

        @JvmStatic
        private fun createMiddleWareApi(): MiddleWareApi {
            return ServiceLocator3.get(MiddleWareApi::class.java)
        }

        @JvmStatic
        private fun createNavHostController(fragment: LegalInfoFragment) =
            fragment.activity?.let { Navigation.findNavController(it, R.id.nav_host_fragment) }

        // Falls back to the terms item only when the last focused view is not found
        @JvmStatic
        private fun restoreFocus(fragment: LegalInfoFragment) {
            // A found view that refuses focus returns false, not null, and so does not trigger the
            // fallback.
            val lastFocusedViewId = fragment.mLastFocusedViewId
            if (lastFocusedViewId == null || fragment.mBinding.root.findViewById<View?>(
                    lastFocusedViewId
                )?.requestFocus() == null
            ) {
                fragment.mBinding.termsItem.requestFocus()
            }
        }
    }
}
