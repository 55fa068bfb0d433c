/*
 * Keeps parental control's three switches in step with the PINs stored in "sp_setting". Tapping a
 * row or its switch records that row's key in mPendingKey, and a single reused PinDialog either
 * creates a PIN or checks the stored one. The dialog calls back into completeSetPassword or
 * verifyPasswordSuccess, which both go through onPasswordReady to set the PIN lock switch or to
 * open a site list. onResume reads the stored passwords again, so the switches match anything
 * other screens changed.
 */
package com.ralsadex.browser.portal.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.NavHostFragment
import com.ralsadex.browser.R
import com.ralsadex.browser.portal.home.viewmodel.SettingsViewModel
import com.ralsadex.common.mvvm.BaseMvvmFragment
import unnamed.ConfigManager
import unnamed.PasswordVerifyCallback
import unnamed.PinDialog
import unnamed.SettingsPrivacyBinding

/**
 * Parental control, opened from privacy and security: the PIN lock of the app's start and the
 * approved and blocked site lists. A row that is off asks for a new PIN (the dialog's create mode)
 * and stores it under its key in "sp_setting"; a row that is on asks for the PIN first. The PIN
 * lock then turns off, and a site row opens its list (WebsiteFilterFragment, whose own switch
 * turns it off).
 */
class ParentalControlFragment : BaseMvvmFragment<SettingsPrivacyBinding, SettingsViewModel>(),
    View.OnClickListener, PasswordVerifyCallback {

    private var mPinDialog: PinDialog? = null

    /** The password key of the row waiting for the PIN dialog. */
    private var mPendingKey = ""

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun initVariableId(): Int {
        return 1
    }

    override fun setLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_parental_control
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A row and its switch share one handler, so tapping either one does the same thing.
        for (row in listOf(mBinding.settingPinLock, mBinding.settingApprovedSites, mBinding.settingBlockedSites)) {
            row.setOnClickListener(this)
            row.switch.setOnClickListener(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // The lists' own switch may have cleared a password meanwhile.
        mBinding.settingPinLock.setSwitchStatus(!password(PIN_LOCK).isNullOrEmpty())
        mBinding.settingApprovedSites.setSwitchStatus(!password(APPROVED).isNullOrEmpty())
        mBinding.settingBlockedSites.setSwitchStatus(!password(BLOCKED).isNullOrEmpty())
        mBinding.settingPinLock.requestFocus()
    }

    override fun onDestroyView() {
        // Dismissed here so that the dialog does not outlive the view whose binding its callbacks
        // use.
        mPinDialog?.dismiss()
        mPinDialog = null
        super.onDestroyView()
    }

    /**
     * A missing key and an empty string both mean no PIN, because every check uses isNullOrEmpty.
     */
    private fun password(key: String): String? = ConfigManager.of("sp_setting").getString(key)

    override fun onClick(v: View) {
        // Any other view returns before the dialog opens and leaves the pending key as it was.
        mPendingKey = when (v) {
            mBinding.settingPinLock, mBinding.settingPinLock.switch -> PIN_LOCK
            mBinding.settingApprovedSites, mBinding.settingApprovedSites.switch -> APPROVED
            mBinding.settingBlockedSites, mBinding.settingBlockedSites.switch -> BLOCKED
            else -> return
        }
        // Created on the first click and reused after that, with this fragment as its listener.
        val dialog = mPinDialog ?: PinDialog(requireActivity()).also {
            it.listener = this
            mPinDialog = it
        }
        // Mode 0 creates a PIN (completeSetPassword), mode 1 checks the entered one.
        dialog.showWithMode(if (password(mPendingKey).isNullOrEmpty()) 0 else 1)
    }

    override fun completeSetPassword(password: String) {
        // Stored under the pending key, so the same dialog serves all three rows.
        ConfigManager.of("sp_setting").putString(mPendingKey, password)
        mPinDialog?.dismiss()
        onPasswordReady(true)
    }

    override fun verifyPasswordSuccess() {
        mPinDialog?.dismiss()
        // A correct PIN clears only the PIN lock; the site passwords stay and their list opens.
        if (mPendingKey == PIN_LOCK) {
            ConfigManager.of("sp_setting").putString(PIN_LOCK, "")
        }
        onPasswordReady(false)
    }

    override fun verifyPasswordFail() {
        // The dialog marks and clears its boxes; it stays open.
    }

    private fun onPasswordReady(created: Boolean) {
        when (mPendingKey) {
            // The switch is set to true after a PIN is created and to false after the PIN lock was
            // cleared.
            PIN_LOCK -> mBinding.settingPinLock.setSwitchStatus(created)
            APPROVED, BLOCKED -> {
                val bundle = Bundle()
                bundle.putString("type", if (mPendingKey == APPROVED) "approved" else "blocked")
                NavHostFragment.findNavController(this).navigate(R.id.websiteFilterFragment, bundle, null)
            }
        }
    }

    companion object {
        const val PIN_LOCK = "pin_lock_password"
        const val APPROVED = "approved_password"
        const val BLOCKED = "block_password"
    }
}
