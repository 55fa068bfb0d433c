package com.ralsadex.browser.portal.home.activity

import android.os.Bundle
import com.ralsadex.browser.R
import com.ralsadex.common.mvvm.BaseViewModel
import com.ralsadex.common.mvvm.MvvmBaseActivity
import unnamed.BaseMapHolder
import unnamed.EmptyMapHolder
import unnamed.SettingsBinding

/**
 * A layout-only screen: it uses the base view model and needs no setup beyond its layout.
 */
class SettingsActivity : MvvmBaseActivity<SettingsBinding, BaseViewModel>() {


    override fun getDefaultViewModelCreationExtras(): BaseMapHolder {
        return EmptyMapHolder
    }

    override fun initVariableId(): Int {
        return 1
    }

    override fun setLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_settings
    }
}
