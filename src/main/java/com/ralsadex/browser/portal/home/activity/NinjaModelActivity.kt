/*
 * Shows a two-button choice that turns incognito browsing on (OK) or off (Exit) through the shared
 * AppGlobals flags, then closes and starts MainPageActivity. initView routes both buttons' clicks
 * and focus changes to this activity. It then puts the select icon on the button picked last time,
 * while giving focus and the selected state to the other one. After that, each focus change moves
 * the selected state to whichever button reported it.
 */
package com.ralsadex.browser.portal.home.activity

import androidx.lifecycle.viewmodel.CreationExtras
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.ralsadex.browser.R
import com.ralsadex.ff.component.utils.common.DimenUtils
import java.util.Objects
import com.ralsadex.common.mvvm.BaseViewModel
import com.ralsadex.common.mvvm.MvvmBaseActivity
import unnamed.ActivityLauncher
import unnamed.AppGlobals
import unnamed.PortalHomeBinding

class NinjaModelActivity : MvvmBaseActivity<PortalHomeBinding, BaseViewModel>(), View.OnClickListener,
    View.OnFocusChangeListener {

    /**
     * Fetched once on first use. The same drawable instance is placed on only one button.
     */
    private val mSelectDrawable by lazy(LazyThreadSafetyMode.NONE) {
        ContextCompat.getDrawable(this, R.drawable.element_button_select_selector)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun setLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_ninjia
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun initVariableId(): Int {
        return 1
    }

    override fun onClick(v: View?) {
        // Exit stores true and OK stores false; the flag decides which button carries the select
        // icon the next time this screen opens. OK enters incognito (ninja) mode and Exit leaves
        // it: the home page and the browser read AppGlobals.ninjaMode.
        if (Objects.equals(v, mBinding.exitButton)) {
            AppGlobals.selectedLeft = true
            AppGlobals.ninjaMode = false
            finish()
            ActivityLauncher.start(MainPageActivity::class.java)
        } else if (Objects.equals(v, mBinding.okButton)){
            AppGlobals.selectedLeft = false
            AppGlobals.ninjaMode = true
            finish()
            ActivityLauncher.start(MainPageActivity::class.java)
        }
    }

    /**
     * Only the reporting view decides the result and hasFocus is not read, so a focus loss on
     * exitButton also marks it selected.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (Objects.equals(mBinding.exitButton, v)) {
            mBinding.okButton.isSelected = false
            mBinding.exitButton.isSelected = true
        } else {
            mBinding.okButton.isSelected = true
            mBinding.exitButton.isSelected = false
        }
    }

    private fun initView() {
        mBinding.exitButton.setOnClickListener(this);
        mBinding.okButton.setOnClickListener(this);
        mBinding.exitButton.onFocusChangeListener = this
        mBinding.okButton.onFocusChangeListener = this
        // setCompoundDrawables needs explicit bounds, so the icon is sized to dimen_42 square
        // first.
        mSelectDrawable?.setBounds(
            0,
            0,
            DimenUtils.getDimensionPixelSize(R.dimen.dimen_42),
            DimenUtils.getDimensionPixelSize(R.dimen.dimen_42)
        )
        // selectedLeft true means Exit was chosen last: Exit keeps the icon, while OK gets focus
        // and selection. The else branch mirrors this for OK.
        if (AppGlobals.selectedLeft) {
            mBinding.exitButton.setCompoundDrawables(mSelectDrawable, null, null, null)
            mBinding.okButton.requestFocus()
            mBinding.okButton.isSelected = true
        } else {
            mBinding.okButton.setCompoundDrawables(mSelectDrawable, null, null, null)
            mBinding.exitButton.requestFocus()
            mBinding.exitButton.isSelected = true
        }
    }
}
