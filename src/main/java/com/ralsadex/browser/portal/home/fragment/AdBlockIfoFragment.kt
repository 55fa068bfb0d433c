package com.ralsadex.browser.portal.home.fragment

import androidx.lifecycle.viewmodel.CreationExtras
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ralsadex.browser.R
import com.ralsadex.browser.portal.home.viewmodel.SettingsViewModel

import unnamed.AdBlockBinding
import unnamed.AppCore
import com.ralsadex.common.mvvm.BaseMvvmFragment
import unnamed.LogUtil

class AdBlockIfoFragment : BaseMvvmFragment<AdBlockBinding, SettingsViewModel>(),
    View.OnClickListener {
    override fun setLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_adl_block
    }

    override fun initVariableId(): Int {
        return 1
    }

    private fun initView() {
        val value = AppCore.getPreferences(context, "recommend").getString("recommend_adblocck")
        // Only the exact stored value "off" shows the switch as off; anything else, including
        // null, shows it as on.
        mBinding.adBlockItem.switchStatus = !TextUtils.equals(
            value,
            "off"
        )
        mBinding.adBlockItem.run {
            setOnClickListener(this@AdBlockIfoFragment)
            switch.setOnClickListener(this@AdBlockIfoFragment)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onClick(v: View?) {

        if (v == mBinding.adBlockItem || v == mBinding.adBlockItem.switch) {
            // The row and its inner switch both end up here. The new state is taken from the
            // current display, saved first, and then shown.
            setAdBlockSwitch(!mBinding.adBlockItem.switchStatus)
            mBinding.adBlockItem.switchStatus = !mBinding.adBlockItem.switchStatus
        }
    }

    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    private fun setAdBlockSwitch(isChecked: Boolean) {
        LogUtil.logDebug("setAdBlockSwitch : $isChecked")
        if (isChecked) {
            AppCore.getPreferences(context, "recommend")
                .putString("recommend_adblocck", "on")
        } else {
            AppCore.getPreferences(context, "recommend")
                .putString("recommend_adblocck", "off")
        }
    }

    override fun onResume() {
        super.onResume()
        // Focus returns to the ad-block row every time the fragment resumes.
        mBinding.adBlockItem.requestFocus()
    }

}
