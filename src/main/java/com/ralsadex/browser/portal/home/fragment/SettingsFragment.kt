/*
 * Shows a settings screen whose rows either open another screen or flip a stored switch. initView
 * runs from onViewCreated. It loads the user config, seeds the cookie, JavaScript and dark mode
 * switches from it and from preference files, and makes this fragment the click listener for every
 * row and for those three switch widgets. onClick matches the clicked view by reference and either
 * navigates or persists the new switch state. Cookie changes go through setCookieSwitch, which
 * updates both the WebView CookieManager and the account manager, and turning cookies off goes
 * through a confirmation dialog that is built once and reused.
 */
package com.ralsadex.browser.portal.home.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.lifecycle.viewmodel.CreationExtras

import com.ralsadex.browser.R
import com.ralsadex.browser.api.DownloadModelApi
import com.ralsadex.browser.model.data.UserConfig
import com.ralsadex.browser.portal.home.activity.AboutActivity
import com.ralsadex.browser.portal.home.activity.LanguageSettingsActivity
import com.ralsadex.browser.portal.home.viewmodel.SettingsViewModel

import org.litepal.LitePal

import unnamed.ActivityLauncher
import unnamed.AppConstants
import unnamed.AlertDialogBuilder
import com.ralsadex.common.mvvm.BaseMvvmFragment
import unnamed.ConfigManager
import unnamed.ConfirmDialog
import unnamed.AppGlobals
import unnamed.LogUtil
import unnamed.PermissionRequestListener
import unnamed.PortalSettingsBinding
import unnamed.ServiceLocator2

class SettingsFragment : BaseMvvmFragment<PortalSettingsBinding, SettingsViewModel>(), View.OnClickListener {
    /**
     * Built on the first showCookieDialog call and reused afterwards, so its title, text and
     * button listeners are set only once.
     */
    private var mCookieDialog: ConfirmDialog? = null
    /**
     * Resolved on first access from the hosting activity's nav_host_fragment. The lazy result,
     * including null when there is no activity at that moment, is kept for the fragment's
     * lifetime, and every navigate call uses ?. so a null controller simply skips navigation.
     */
    private val mNavHostController: NavController? by lazy {
        activity?.let {
            Navigation.findNavController(it, R.id.nav_host_fragment)
        }
    }

    private fun initView() {
        val binding = mBinding
        
        // 获取当前用户配置，未缓存时从数据库读取，仍为空则新建
        val accountManager = ServiceLocator2.getInstance().accountManager
        // Lookup order is the cached config, then the database row with id 1, then a new default
        // UserConfig, so later reads get a non-null object when the setter stores what it is
        // given.
        if (accountManager.userConfig == null) {
            accountManager.userConfig = LitePal.find(UserConfig::class.java, 1L)
            if (accountManager.userConfig == null) {
                accountManager.userConfig = UserConfig()
            }
        }
        val userConfig = accountManager.userConfig
        val isAccessCookies = userConfig?.isAccessCookies ?: false


        val cookieItemView = binding.cookieItem
        val legalItemView = binding.legalItem
        val darkModeItemView = binding.darkModeItem
        
        // The cookie switch starts from the stored account flag and falls back to off when no
        // config is available.
        cookieItemView.switchStatus = isAccessCookies

        val prefs = ConfigManager.get(AppGlobals.getApplication(), "recommend")
        val javaScriptSetting = prefs.getString("java_script_switch")
        val javascriptItemView = binding.javascriptItem
        // Any stored value other than the exact string "off" shows JavaScript as enabled; for
        // example a missing value gives "off" != null, which is true, so the switch is on.
        javascriptItemView.switchStatus = "off" != javaScriptSetting
        
        val downloadItemView = binding.downloadItem
        downloadItemView.setOnClickListener(this)
        // When the download row is hidden, the legal row becomes the top row and takes the
        // rounded-top background.
        if (!DownloadModelApi.showSettingPageIcon()) {
            downloadItemView.visibility = View.GONE
            legalItemView.setBackgroundResource(R.drawable.bg_top_radius_selector)
        }
        
        legalItemView.setOnClickListener(this)
        binding.adBlockItem.setOnClickListener(this)
        cookieItemView.setOnClickListener(this)
        // Both the row and its inner switch report to onClick, so tapping either one runs the same
        // branch there.
        cookieItemView.getSwitch().setOnClickListener(this)
        javascriptItemView.setOnClickListener(this)
        javascriptItemView.getSwitch().setOnClickListener(this)
        // Dark mode is read from its own preference file, separate from the "recommend" file used
        // for JavaScript.
        darkModeItemView.switchStatus = ConfigManager.get(context, AppConstants.DARK_MODE_FILE_NAME).getBoolean(AppConstants.DARK_MODE_SETTING)
        darkModeItemView.setOnClickListener(this)
        darkModeItemView.getSwitch().setOnClickListener(this)
        binding.languageItem.setOnClickListener(this)
        binding.aboutItem.setOnClickListener(this)
        binding.privacySecurityItem.setOnClickListener(this)
        binding.sourcePreferencesItem.setOnClickListener(this)
        binding.detectManagerItem.setOnClickListener(this)
    }

    /**
     * Applies the cookie choice in two places, the process-wide WebView CookieManager and the
     * account manager. Turning cookies off also sets block_third_cookies to true in sp_setting,
     * and turning them on leaves that flag as it is.
     */
    private fun setCookieSwitch(status: Boolean) {
        LogUtil.logDebug("setCookieSwitch : $status")
        if (status) {
            CookieManager.getInstance().setAcceptCookie(true)
            ServiceLocator2.getInstance().accountManager.setAcceptCookies(true)
        } else {
            CookieManager.getInstance().setAcceptCookie(false)
            ServiceLocator2.getInstance().accountManager.setAcceptCookies(false)
            ConfigManager.getPrefs("sp_setting").putBoolean("block_third_cookies", true)
        }
    }

    private fun setJavaScriptSwitch(status: Boolean) {
        LogUtil.logDebug("setJavaScriptSwitch : $status")
        if (status) {
            ConfigManager.get(context, "recommend").putString("java_script_switch", "on")
        } else {
            ConfigManager.get(context, "recommend").putString("java_script_switch", "off")
        }
    }

    private fun showCookieDialog() {
        if (mCookieDialog == null) {
            val builder = AlertDialogBuilder(context, 2)
            mCookieDialog = builder.apply {
                title = getString(R.string.portal_home_setting_dialog_cookies_title)
                message = getString(R.string.portal_home_setting_dialog_cookies_desc)
                positiveText = getString(R.string.portal_home_setting_dialog_cookies_left_btn)
                // The positive button only closes the dialog, so cookies stay enabled.
                positiveListener = PermissionRequestListener { dialog -> dismissCookieDialog(dialog) }
                negativeText = getString(R.string.portal_home_setting_dialog_cookies_right_btn)
                // The negative button is the only path in this class that turns cookies off.
                negativeListener = PermissionRequestListener { dialog -> denyCookiesAndDismiss(dialog) }
            }.build()
            // Marquee ellipsizing lets a long title or message scroll instead of being cut with an
            // ellipsis.
            mCookieDialog?.titleView?.ellipsize = TextUtils.TruncateAt.MARQUEE
            mCookieDialog?.messageView?.ellipsize = TextUtils.TruncateAt.MARQUEE
        }
        mCookieDialog?.show()
    }

    /**
     * Persists the off state before updating the switch, so the row reflects the stored value by
     * the time the dialog closes.
     */
    private fun denyCookiesAndDismiss(dialog: Dialog) {
        setCookieSwitch(false)
        mBinding.cookieItem.switchStatus = false
        dialog.dismiss()
    }

    private fun dismissCookieDialog(dialog: Dialog) {
        dialog.dismiss()
    }

    override fun initVariableId(): Int {
        return 1
    }

    override fun setLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_settings
    }


    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * Branches compare view references, so the switch widget of a row must be listed alongside the
     * row itself to be handled.
     */
    override fun onClick(v: View) {
        when (v) {
            mBinding.downloadItem -> {
                DownloadModelApi.startDownloadManagerActivity()
            }
            mBinding.legalItem -> {
                mNavHostController?.navigate(R.id.legalInfoFragment, null, null)
            }
            mBinding.aboutItem -> {
                ActivityLauncher.startActivity(AboutActivity::class.java)
            }
            mBinding.adBlockItem -> {
                mNavHostController?.navigate(R.id.adBlockInfoFragment, null, null)
            }
            mBinding.privacySecurityItem -> {
                mNavHostController?.navigate(R.id.privacySecurityFragment, null, null)
            }
            // An enabled switch opens the confirmation dialog, and cookies are disabled only from
            // its negative button. A disabled switch is turned on directly without asking.
            mBinding.cookieItem, mBinding.cookieItem.getSwitch() -> {
                if (mBinding.cookieItem.switchStatus) {
                    // 显示Cookie对话框
                    showCookieDialog()
                } else {
                    // 直接启用Cookie
                    setCookieSwitch(true)
                    mBinding.cookieItem.switchStatus = true
                }
            }
            mBinding.javascriptItem, mBinding.javascriptItem.getSwitch() -> {
                // The new state is the inverse of what the switch shows, then it is stored and
                // displayed; for example, on becomes false and the stored value becomes "off".
                val newStatus = !mBinding.javascriptItem.switchStatus
                setJavaScriptSwitch(newStatus)
                mBinding.javascriptItem.switchStatus = newStatus
            }
            mBinding.darkModeItem, mBinding.darkModeItem.getSwitch() -> {
                val newStatus = !mBinding.darkModeItem.switchStatus
                // Only the preference is written here, and nothing in this class applies the theme
                // itself.
                ConfigManager.get(context, AppConstants.DARK_MODE_FILE_NAME).putBoolean(AppConstants.DARK_MODE_SETTING, newStatus)
                mBinding.darkModeItem.switchStatus = newStatus
            }
            mBinding.languageItem -> {
                ActivityLauncher.startActivity(LanguageSettingsActivity::class.java)
            }
            mBinding.sourcePreferencesItem -> {
                mNavHostController?.navigate(R.id.sourcePreferencesFragment, null, null)
            }
            mBinding.detectManagerItem -> {
                mNavHostController?.navigate(R.id.videoDetectManagerFragment, null, null)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Initial focus goes to the top visible row, following the same download-row visibility
        // decision made in initView.
        if (mBinding.downloadItem.visibility == View.VISIBLE) {
            mBinding.downloadItem.requestFocus()
        } else {
            mBinding.legalItem.requestFocus()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
