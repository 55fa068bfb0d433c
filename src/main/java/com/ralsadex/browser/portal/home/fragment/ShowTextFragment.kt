/*
 * Shows one of two screens, chosen by the int stored under TYPE in the arguments. Type 102 shows
 * the ad tracking text with on and off buttons, and type 101 shows the do-not-sell text with a
 * clickable privacy link. The ad tracking choice is kept in the "recommend" ConfigManager store
 * under ad_tracking_switch: initView reads it to focus and mark the matching button, and onClick
 * writes the new value and moves the mark. A missing or other type leaves the layout as it was
 * inflated.
 */
package com.ralsadex.browser.portal.home.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.core.content.ContextCompat
import com.ralsadex.browser.R
import com.ralsadex.ff.component.utils.common.DimenUtils
import com.ralsadex.browser.api.MiddleWareApi
import com.ralsadex.browser.portal.home.viewmodel.SettingsViewModel
import unnamed.AppContext
import com.ralsadex.common.mvvm.BaseMvvmFragment
import unnamed.ConfigManager
import unnamed.ErrorLogger4
import unnamed.ServiceLocator3
import unnamed.ShowTextFragmentLink
import unnamed.ToggleDialogBinding

/**
 * Shows the ad tracking switch or the privacy text, depending on the type argument.
 */
class ShowTextFragment : BaseMvvmFragment<ToggleDialogBinding, SettingsViewModel>(), View.OnClickListener {

    /**
     * Loaded once and shared by both buttons, so marking one button takes the same Drawable object
     * away from the other.
     */
    private val mSelectDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(
            AppContext.getApplication(),
            R.drawable.element_button_select_selector
        )
    }
    val mMiddleWareApi: MiddleWareApi by lazy {
        ServiceLocator3.get(MiddleWareApi::class.java)
    }

    override fun setLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = R.layout.fragment_show_text

    override fun initVariableId() = 1

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    private fun initView() {
        val type = arguments?.getInt(TYPE)
        // setCompoundDrawables draws a drawable within its own bounds, so without this 42-dimen
        // square the mark would not appear.
        mSelectDrawable?.setBounds(0, 0, DimenUtils.getDimensionPixelSize(R.dimen.dimen_42), DimenUtils.getDimensionPixelSize(R.dimen.dimen_42))
        when (type){
            102 -> {
                mBinding.title.text = getString(R.string.portal_home_setting_ad_tracking)
                mBinding.content.text = getString(R.string.portal_home_setting_ad_tracking_content)
                mBinding.llButton.visibility = View.VISIBLE
                var ad_tracking=ConfigManager.getInstance(context,"recommend").getString("ad_tracking_switch")
                // An empty stored value means on only when isEurope is true. Otherwise it falls
                // through to off.
                if (TextUtils.isEmpty(ad_tracking) && ServiceLocator3.get(MiddleWareApi::class.java).isEurope()){
                    ad_tracking = "on"
                }
                // Any value other than "on", empty included, focuses and marks the off button.
                var isToggle=ad_tracking== "on"
                if (isToggle){
                    mBinding.buttonOn.requestFocus()
                    mBinding.buttonOn.setCompoundDrawables(mSelectDrawable,null,null,null)
                }else{
                    mBinding.buttonOff.requestFocus()
                    mBinding.buttonOff.setCompoundDrawables(mSelectDrawable,null,null,null)
                }
                mBinding.buttonOn.setOnClickListener(this)
                mBinding.buttonOff.setOnClickListener(this)

            }
            101 -> {
                mBinding.title.text = getString(R.string.portal_home_setting_not_sell)
                val content="${getString(R.string.do_not_shell_my_information)}"
                val link=getString(R.string.portal_home_start_privacy)
                // indexOf returns -1 when the link text is not inside content. setSpan then gets a
                // negative start and throws, and the catch below lets the text show without a
                // link.
                val startIndex=content.indexOf(link)
                val endIndex= startIndex + link.length
                val style=SpannableString(content)
                try {
                    style.setSpan(ShowTextFragmentLink(this), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // LinkMovementMethod lets the span's click handler fire on the TextView.
                    mBinding.content.movementMethod = LinkMovementMethod.getInstance()
                } catch (e: Exception) {
                    ErrorLogger4.logError("**showTextFragment** ",e)
                }
                mBinding.content.text = style
                mBinding.content.requestFocus()
                mBinding.content.setSelected(true)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

    }

    /**
     * Each click writes the choice to the store straight away. Clicks on any other view change
     * nothing.
     */
    override fun onClick(v: View?) {
        if (mBinding.buttonOn == v){
            mBinding.buttonOn.setCompoundDrawables(mSelectDrawable,null,null,null)
            mBinding.buttonOff.setCompoundDrawables(null,null,null,null)
            ConfigManager.getInstance(context,"recommend").putString("ad_tracking_switch","on")
        }else if (mBinding.buttonOff == v) {
            ConfigManager.getInstance(context,"recommend").putString("ad_tracking_switch","off")
            mBinding.buttonOn.setCompoundDrawables(null,null,null,null)
            mBinding.buttonOff.setCompoundDrawables(mSelectDrawable,null,null,null)
        }

    }


    companion object {
        const val TYPE = "type"
    }

}
