/*
 * Shows the settings layout on the shared MVVM base activity, using a plain data binding and the
 * base view model, and adds no behaviour of its own.
 */
package com.ralsadex.browser.portal.home.activity

import androidx.lifecycle.viewmodel.CreationExtras
import android.os.Bundle
import com.ralsadex.browser.R
import com.ralsadex.common.mvvm.BaseViewModel
import com.ralsadex.common.mvvm.MvvmBaseActivity
import androidx.databinding.ViewDataBinding

class SettingsActivity : MvvmBaseActivity<ViewDataBinding, BaseViewModel>() {


    /**
     * Supplies no creation extras, so view model factories get none of the entries
     * ComponentActivity passes by default.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun initVariableId(): Int {
        return 1
    }

    override fun setLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_settings
    }
}
