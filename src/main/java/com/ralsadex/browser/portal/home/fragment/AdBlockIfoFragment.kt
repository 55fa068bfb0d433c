/*
 * Shows a single ad-block toggle whose state is kept in the "recommend" config under the key
 * "recommend_adblocck" as the string "on" or "off". When the view is created, the stored value
 * sets the switch. A click on the row or on its inner switch stores the inverted state and then
 * flips the displayed switch to match.
 */
package com.ralsadex.browser.portal.home.fragment

import androidx.lifecycle.viewmodel.CreationExtras
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ralsadex.browser.R
import com.ralsadex.browser.portal.home.viewmodel.SettingsViewModel

import com.ralsadex.browser.portal.home.databinding.FragmentAdlBlockBinding
import unnamed.ConfigManager
import com.ralsadex.common.mvvm.BaseMvvmFragment
import unnamed.LogUtil

class AdBlockIfoFragment : BaseMvvmFragment<FragmentAdlBlockBinding, SettingsViewModel>(),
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
        // Any value other than exactly "off", including a null result, shows the switch as on.
        val value = ConfigManager.get(context, "recommend").getString("recommend_adblocck")
        mBinding.settingsAdBlock.switchStatus = !TextUtils.equals(
            value,
            "off"
        )
        mBinding.settingsAdBlock.run {
            setOnClickListener(this@AdBlockIfoFragment)
            switch.setOnClickListener(this@AdBlockIfoFragment)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onClick(v: View?) {

        if (v == mBinding.settingsAdBlock || v == mBinding.settingsAdBlock.switch) {
            // The stored value and the new switch state both come from the same current status, so
            // they stay in step: a status of true stores "off" and then shows false.
            setAdBlockSwitch(!mBinding.settingsAdBlock.switchStatus)
            mBinding.settingsAdBlock.switchStatus = !mBinding.settingsAdBlock.switchStatus
        }
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    private fun setAdBlockSwitch(isChecked: Boolean) {
        LogUtil.logDebug("setAdBlockSwitch : $isChecked")
        if (isChecked) {
            ConfigManager.get(context, "recommend")
                .putString("recommend_adblocck", "on")
        } else {
            ConfigManager.get(context, "recommend")
                .putString("recommend_adblocck", "off")
        }
    }

    override fun onResume() {
        super.onResume()
        // Focus goes back to the toggle row every time the fragment resumes.
        mBinding.settingsAdBlock.requestFocus()
    }

}
