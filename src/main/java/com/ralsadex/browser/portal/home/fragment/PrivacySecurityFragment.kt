/*
 * Privacy and security settings screen made of switch rows, each backed by a boolean in the
 * sp_setting preferences. initView loads each stored value into its row and registers this
 * fragment as the click listener on both the row and its inner switch, so onClick handles either
 * view the same way. onClick flips the row's displayed status and writes the new value. Some rows
 * also have side effects: opening parental controls, applying the GPC request header, or recording
 * most-visited timestamps and analytics events. Turning GPC on first checks two WebView features;
 * if either is missing, the value is not saved and a dialog offers the WebView store page instead.
 */
package com.ralsadex.browser.portal.home.fragment

import androidx.webkit.WebViewFeature
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.lifecycle.viewmodel.CreationExtras
import com.ralsadex.browser.R
import com.ralsadex.browser.nsfw.Nsfw
import com.ralsadex.browser.portal.home.viewmodel.SettingsViewModel
import java.io.File
import unnamed.AlertDialogBuilder
import unnamed.FirebaseAnalyticsHelper
import com.ralsadex.common.mvvm.BaseMvvmFragment
import unnamed.ConfigManager
import unnamed.ConfirmDialog
import unnamed.AppGlobals
import unnamed.PrivacySettingsBinding
import unnamed.SettingsChangeNotifier
import unnamed.PermissionRequestListener
import unnamed.ToastHelper
import unnamed.WebFeatureUtils

class PrivacySecurityFragment : BaseMvvmFragment<PrivacySettingsBinding, SettingsViewModel>(),
    View.OnClickListener {

    private var webkitUnavailableDialog: ConfirmDialog? = null

    private fun initView() {
        mBinding.parentalControlSwitch.apply {
            // The switch starts off and turns on if any of the three parental passwords is stored.
            // The checks run in order, so when several passwords are set the last subtitle wins:
            // block sites over approved sites over PIN lock.
            setOnClickListener(this@PrivacySecurityFragment)
            setSwitchStatus(false)
            if (!pinPassword.isNullOrEmpty()) {
                setSwitchStatus(true)
                setDotStatus(true)
                setSubTitleText(getString(R.string.setting_parental_control_activated) + " " + getString(R.string.setting_pin_lock_title))
            }
            if (!approvedPassword.isNullOrEmpty()) {
                setSwitchStatus(true)
                setDotStatus(true)
                setSubTitleText(getString(R.string.setting_parental_control_activated) + " " + getString(R.string.setting_approved_sites_title))
            }
            if (!blockPassword.isNullOrEmpty()) {
                setSwitchStatus(true)
                setDotStatus(true)
                setSubTitleText(getString(R.string.setting_parental_control_activated) + " " + getString(R.string.setting_block_sites_title))
            }
        }

        val nswfModelFile = File(
            AppGlobals.getApplication().cacheDir,
            "nswf.tflite"
        )
        // The row is visible only when the model file exists in the cache dir and Nsfw reports it
        // is initialised. Its stored value is still read and applied either way.
        mBinding.sensitiveContentSwitch.visibility =
            if (nswfModelFile.exists() && Nsfw.isInit()) View.VISIBLE else View.GONE
        // Missing keys fall back to defaults: off for sensitive content, GPC and third-party
        // cookie blocking, and on for personalized recommendations, most visited and trending
        // search.
        val sensitiveContentSwitch = (ConfigManager.getInstance(context, "sp_setting").preferences as SharedPreferences)
            .getBoolean("sensitive_content_setting", false)
        mBinding.sensitiveContentSwitch.apply {
            setSwitchStatus(sensitiveContentSwitch)
            setOnClickListener(this@PrivacySecurityFragment)
            switch.setOnClickListener(this@PrivacySecurityFragment)
        }

        val personalizedRecommendSwitch = (ConfigManager.getInstance(context, "sp_setting").preferences as SharedPreferences)
            .getBoolean("personalized_recommend_setting", true)
        mBinding.personalizedRecommendSwitch.apply {
            setSwitchStatus(personalizedRecommendSwitch)
            setOnClickListener(this@PrivacySecurityFragment)
            switch.setOnClickListener(this@PrivacySecurityFragment)
        }

        val gpcSwitch = ConfigManager.of("sp_setting").preferences.getBoolean("global_privacy_control_switch", false)
        mBinding.globalPrivacyControlSwitch.apply {
            setSwitchStatus(gpcSwitch)
            setOnClickListener(this@PrivacySecurityFragment)
            switch.setOnClickListener(this@PrivacySecurityFragment)
        }

        val mostVisitedSwitch = ConfigManager.of("sp_setting").preferences.getBoolean("most_visited_setting", true)
        mBinding.mostVisitedSwitch.apply {
            setSwitchStatus(mostVisitedSwitch)
            setOnClickListener(this@PrivacySecurityFragment)
            switch.setOnClickListener(this@PrivacySecurityFragment)
        }

        val blockThirdCookiesSwitch = ConfigManager.of("sp_setting").preferences.getBoolean("block_third_cookies", false)
        mBinding.blockThirdCookiesSwitch.apply {
            setSwitchStatus(blockThirdCookiesSwitch)
            setOnClickListener(this@PrivacySecurityFragment)
            switch.setOnClickListener(this@PrivacySecurityFragment)
        }

        val trendsSearchSwitch = ConfigManager.of("sp_setting").preferences.getBoolean("trending_search", true)
        mBinding.trendSearchSwitch.apply {
            setSwitchStatus(trendsSearchSwitch)
            setOnClickListener(this@PrivacySecurityFragment)
            switch.setOnClickListener(this@PrivacySecurityFragment)
        }
    }

    /**
     * Each of these password getters reads preferences on every access; nothing is cached.
     */
    private val pinPassword: String?
        get() = ConfigManager.getInstance(context, "sp_setting").getString("pin_lock_password")

    private val approvedPassword: String?
        get() = ConfigManager.of("sp_setting").getString("approved_password")

    private val blockPassword: String?
        get() = ConfigManager.of("sp_setting").getString("block_password")

    /**
     * Does nothing when there is no activity. The dialog is built once and reused. It is shown
     * only if it isn't already showing, so repeated taps don't stack it. The update button passes
     * the dialog to openWebViewStore, which dismisses it.
     */
    private fun showWebkitUnavailableDialog() {
        activity?.let {
            if (webkitUnavailableDialog == null) {
                val builder = AlertDialogBuilder(it, 2)
                builder.message = getString(R.string.portal_browser_btn_update_tips)
                builder.positiveText = getString(R.string.portal_browser_btn_update)
                builder.positiveListener = PermissionRequestListener { dialog ->
                    openWebViewStore(dialog)
                }
                builder.negativeText = getString(R.string.portal_browser_btn_cancel)
                builder.negativeListener = PermissionRequestListener { dialog ->
                    dialog.dismiss()
                }
                webkitUnavailableDialog = builder.build()
                // Long title and message text is set to marquee instead of being truncated with an
                // ellipsis.
                webkitUnavailableDialog?.titleView?.ellipsize = TextUtils.TruncateAt.MARQUEE
                webkitUnavailableDialog?.messageView?.ellipsize = TextUtils.TruncateAt.MARQUEE

            }
            if (webkitUnavailableDialog?.isShowing == false) {
                webkitUnavailableDialog?.show()
            }
        }
    }

    /**
     * The update button of the WebView-unavailable dialog (DispatchingConsumer's confirm too).
     * setPackage limits the intent to the store app. If no activity can handle it, startActivity
     * throws: the failure is logged and a toast shown. The dialog is dismissed in both cases.
     */
    fun openWebViewStore(dialog: ConfirmDialog) {
        try {
            val uri = Uri.parse("market://details?id=com.google.android.webview")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setPackage("com.android.vending")
            startActivity(intent)
        } catch (e: Throwable) {
            FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_LAUNCH_WEBVIEW_STORE_FAIL")
            ToastHelper.showToast(
                R.string.portal_home_launch_app_tips,
                1
            )
        }
        dialog.dismiss()
    }

    override fun initVariableId(): Int {
        return 1
    }

    override fun setLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_privacy_security
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onClick(v: View) {
        when (v) {
            // Both parental-control views open the parental control screen whatever the current
            // status. Its switch is never toggled here.
            mBinding.parentalControlSwitch, mBinding.parentalControlSwitch.switch -> {
                val navController = NavHostFragment.findNavController(this)
                navController.navigate(R.id.parentalControlFragment, null, null)
            }

            mBinding.sensitiveContentSwitch, mBinding.sensitiveContentSwitch.switch -> {
                // For this row and the other plain toggles, the displayed status decides the new
                // value: its opposite is written to preferences and then shown.
                val sensitiveContentSwitch = mBinding.sensitiveContentSwitch.switchStatus
                ConfigManager.getInstance(context, "sp_setting").putBoolean("sensitive_content_setting", !sensitiveContentSwitch)
                mBinding.sensitiveContentSwitch.setSwitchStatus(!sensitiveContentSwitch)
            }

            mBinding.personalizedRecommendSwitch, mBinding.personalizedRecommendSwitch.switch -> {
                val personalizedRecommendSwitch = mBinding.personalizedRecommendSwitch.switchStatus
                ConfigManager.getInstance(context, "sp_setting").putBoolean("personalized_recommend_setting", !personalizedRecommendSwitch)
                mBinding.personalizedRecommendSwitch.setSwitchStatus(!personalizedRecommendSwitch)
            }

            mBinding.globalPrivacyControlSwitch, mBinding.globalPrivacyControlSwitch.switch -> {
                val currentStatus = mBinding.globalPrivacyControlSwitch.switchStatus
                // Turning GPC off skips the feature check. If the check fails, the method returns
                // before writing, so the stored value, the switch and the request header stay
                // unchanged.
                val newStatus = !currentStatus
                // When attempting to enable GPC, ensure the multi-profile and custom request headers features are available.
                if (newStatus) {
                    when {
                        !WebViewFeature.isFeatureSupported(WebViewFeature.MULTI_PROFILE) ||
                            !WebViewFeature.isFeatureSupported(WebViewFeature.CUSTOM_REQUEST_HEADERS) -> {
                            showWebkitUnavailableDialog()
                            return
                        }
                    }
                }
                ConfigManager.of("sp_setting").putBoolean("global_privacy_control_switch", newStatus)
                mBinding.globalPrivacyControlSwitch.setSwitchStatus(newStatus)
                // Runs after saving, so the GPC request header matches the new stored value.
                WebFeatureUtils.applyGpcRequestHeader(newStatus)
            }

            mBinding.mostVisitedSwitch, mBinding.mostVisitedSwitch.switch -> {
                val mostVisitedSwitch = mBinding.mostVisitedSwitch.switchStatus
                // status is the new value. The if branch runs when the old value was off, meaning
                // the user is turning it on. Each direction stores its own timestamp in
                // main_page_most_visited and logs a matching event.
                val status = !mostVisitedSwitch
                ConfigManager.of("sp_setting").putBoolean("most_visited_setting", status)
                if (!mostVisitedSwitch) {
                    ConfigManager.of("main_page_most_visited").preferences.edit()
                        .putLong("most_visited_on_date", System.currentTimeMillis())
                        .apply()
                    FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_MOSTVISITED_ON")
                } else {
                    ConfigManager.of("main_page_most_visited").preferences.edit()
                        .putLong("most_visited_off_date", System.currentTimeMillis())
                        .apply()
                    FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_MOSTVISITED_OFF")
                }
                mBinding.mostVisitedSwitch.setSwitchStatus(status)
                // Listeners are notified only after the new status is stored and shown.
                SettingsChangeNotifier.getInstance().notifyChanged(2)
            }

            mBinding.blockThirdCookiesSwitch, mBinding.blockThirdCookiesSwitch.switch -> {
                val blockThirdCookies = mBinding.blockThirdCookiesSwitch.switchStatus
                ConfigManager.of("sp_setting").putBoolean("block_third_cookies", !blockThirdCookies)
                mBinding.blockThirdCookiesSwitch.setSwitchStatus(!blockThirdCookies)
            }

            mBinding.trendSearchSwitch, mBinding.trendSearchSwitch.switch -> {
                val trendsSearchSwitch = mBinding.trendSearchSwitch.switchStatus
                ConfigManager.of("sp_setting").putBoolean("trending_search", !trendsSearchSwitch)
                mBinding.trendSearchSwitch.setSwitchStatus(!trendsSearchSwitch)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The dialog is dismissed when the screen pauses, but the instance is kept so it can be
        // shown again.
        webkitUnavailableDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Focus returns to the parental control row every time the screen resumes.
        mBinding.parentalControlSwitch.requestFocus()
    }

    override fun onDestroyView() {
        webkitUnavailableDialog?.dismiss()
        // The dialog was built for the old view's lifetime. Clearing it makes
        // showWebkitUnavailableDialog build a fresh one next time.
        webkitUnavailableDialog = null
        super.onDestroyView()
    }
}
