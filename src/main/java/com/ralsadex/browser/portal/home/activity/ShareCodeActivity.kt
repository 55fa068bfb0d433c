package com.ralsadex.browser.portal.home.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.ralsadex.browser.R
import com.ralsadex.browser.portal.home.fragment.ImportFragment
import com.ralsadex.browser.portal.home.fragment.ShareFragment
import com.ralsadex.browser.portal.home.fragment.ShareHistoryFragment
import com.ralsadex.browser.portal.home.viewmodel.ShareCodeViewModel
import com.ralsadex.common.mvvm.MvvmBaseActivity
import java.util.HashMap
import unnamed.ActivityLauncher
import unnamed.AlertDialogBuilder
import unnamed.ColorResolver
import unnamed.ConfirmDialog
import unnamed.Errors
import unnamed.FirebaseAnalyticsHelper
import unnamed.ShareCodeRedirectTimer
import unnamed.ShareTabsBinding

/**
 * @Description : Share code activity with tab functionality
 * This class is the entry point of the share code page, serving
 * as the managing Activity for the Import, Share, and History Fragments.
 * It handles UI navigation, tab interactions, and event responses to manage
 * switching between different functional fragments.
 */
class ShareCodeActivity : MvvmBaseActivity<ShareTabsBinding, ShareCodeViewModel>(),
    View.OnFocusChangeListener {

    /**
     * Values matched against the strings posted to eventLiveData in onShareEvent.
     */
    companion object {
        const val IMPORT_FAILURE = "import_failure"
        const val IMPORT_SUCCESS = "import_success"
        const val SHARE_FAILURE = "share_failure"
        const val SHARE_SUCCESS = "share_success"
        const val SHOW_LOADING = "show_loading"
    }

    /**
     * @Description : Variable currentFragmentTag is used to track the tag of the
     * currently displayed Fragment.
     */
    private var currentFragmentTag: String = "ImportFragment"

    /**
     * @Description : Variable fragmentMap is a Map that holds references to all Fragment instances.
     * This map allows for easy Fragment lookup and switching based on the provided Fragment tag.
     */
    private val fragmentMap = HashMap<String, androidx.fragment.app.Fragment>()

    /**
     * @Description : Variable allowTabFocusable is used to control whether the tab elements
     * are in a focusable state.
     */
    private var allowTabFocusable: Boolean = true

    /**
     * @Description : Variable countDownTimer is used to manage the countdown timer shown
     * in the import success dialog.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * @Description : Variable importSuccessDialog is the dialog shown after a successful import.
     */
    var importSuccessDialog: ConfirmDialog? = null


    override fun initVariableId(): Int = 1

    /**
     * @Description Returns the default empty `CreationExtras` object used for ViewModel creation.
     */
    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty

    override fun setLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_share_code

    override fun initViewModel(): ShareCodeViewModel =
        ViewModelProvider(this)[ShareCodeViewModel::class.java].also { mViewModel = it }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
        // init registers the event observer before these requests are made.
        mViewModel.requestShareCode()
        mViewModel.requestQuestionList()
    }

    override fun onDestroy() {
        super.onDestroy()
        // release resources
        countDownTimer?.cancel()
        if (importSuccessDialog != null && importSuccessDialog!!.isShowing) {
            importSuccessDialog?.dismiss()
        }
    }

    /**
     * @Description Initialize tab references and add listeners.
     * This function handles adding listeners to tabs for focus handling
     * and dynamically initializes and switches fragments.
     */
    private fun init() {
        // Add focus listeners to the tabs
        mBinding.tabImport.onFocusChangeListener = this
        mBinding.tabShare.onFocusChangeListener = this
        mBinding.tabHistory.onFocusChangeListener = this
        // Dynamically initialize Fragments
        fragmentMap["ImportFragment"] =
            supportFragmentManager.findFragmentByTag("ImportFragment") ?: ImportFragment()
        fragmentMap["ShareFragment"] =
            supportFragmentManager.findFragmentByTag("ShareFragment") ?: ShareFragment()
        fragmentMap["ShareHistoryFragment"] =
            supportFragmentManager.findFragmentByTag("ShareHistoryFragment") ?: ShareHistoryFragment()
        // If there is local data, show the Share page by default
        if (!mViewModel.isLocalDataEmpty()) {
            currentFragmentTag = "ShareFragment"
        }
        val fragment = fragmentMap[currentFragmentTag]
        if (fragment != null && !fragment.isAdded) {
            with(supportFragmentManager.beginTransaction()) {
                add(R.id.fragment_container, fragment, currentFragmentTag)
                show(fragment)
                commit()
            }
        } else if (fragment != null) {
            with(supportFragmentManager.beginTransaction()) {
                fragmentMap.values.filter { it !== fragment && it.isAdded }.forEach { hide(it) }
                show(fragment)
                commit()
            }
        }
        // currentFragmentTag already equals the Share tag, so this focus only highlights the tab
        // and does not trigger a second switch.
        if (currentFragmentTag == "ShareFragment") {
            mBinding.tabShare.requestFocus()
        }
        setObserver()
    }

    /**
     * @Description Observe event actions.
     */
    private fun setObserver() {
        mViewModel.eventLiveData.observe(this) { shareEvent -> onShareEvent(shareEvent as? String) }
    }

    /**
     * Only ever sets the flag to true; it is cleared only by a Down press in dispatchKeyEvent.
     */
    private fun setTabFocusable(isAllowFocusable: Boolean) {
        if (isAllowFocusable) {
            allowTabFocusable = true
        }
        mBinding.tabImport.isFocusable = isAllowFocusable
        mBinding.tabShare.isFocusable = isAllowFocusable
        mBinding.tabHistory.isFocusable = isAllowFocusable
    }

    /**
     * Only key-down events are inspected; key-up and null events always go straight to the default
     * dispatch.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event != null && event.action == KeyEvent.ACTION_DOWN) {
            if (event.keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                // Move focus back to the tab once the current fragment has reached its top
                val currentFragment = fragmentMap[currentFragmentTag]
                // Up is consumed only when the visible fragment reports it is at its top;
                // otherwise it falls through so the fragment can move focus or scroll itself.
                if (currentFragment is ImportFragment) {
                    if (currentFragment.isReachedTop()) {
                        // Tabs may have been made non-focusable after an earlier Down press, and a
                        // non-focusable view cannot take focus, so focusability is restored before
                        // requestFocus.
                        setTabFocusable(true)
                        mBinding.tabImport.requestFocus()
                        return true
                    }
                } else if (currentFragment is ShareFragment) {
                    if (currentFragment.isReachedTop()) {
                        setTabFocusable(true)
                        mBinding.tabShare.requestFocus()
                        return true
                    }
                } else if (currentFragment is ShareHistoryFragment) {
                    if (currentFragment.isReachedTop()) {
                        setTabFocusable(true)
                        mBinding.tabHistory.requestFocus()
                        return true
                    }
                }
            } else if (event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                // Key Event Handling for ShareHistoryFragment
                val currentFragment = fragmentMap[currentFragmentTag]
                if (currentFragment is ShareHistoryFragment) {
                    // With an empty history list there is nothing below to move to, so Down is
                    // consumed and focus stays on the tab; the flag below is left unchanged.
                    if (currentFragment.isEmptyView()) {
                        return true
                    }
                }
                // Marks that focus is heading into the fragment; when the tab then loses focus,
                // handleFocusState makes all tabs non-focusable so focus cannot drift back to them
                // sideways.
                this.allowTabFocusable = false
            }
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * @Description Handle focus change of tabs and switch Fragments.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Focus callbacks can still arrive while the activity is being torn down; a fragment
        // transaction at that point is skipped.
        if (isFinishing || isDestroyed) {
            return
        }
        // The listener is registered only on the three tab views in init, which this code treats
        // as TextViews.
        val tab = v as TextView
        handleFocusState(tab, hasFocus)
        when (tab.id) {
            R.id.tab_import -> {
                // Switches only on gaining focus and only to a different tab, so refocusing the
                // current tab commits no transaction.
                if (hasFocus && currentFragmentTag != "ImportFragment") {
                    switchToFragment("ImportFragment")
                }
            }
            R.id.tab_share -> {
                if (hasFocus && currentFragmentTag != "ShareFragment") {
                    switchToFragment("ShareFragment")
                }
            }
            R.id.tab_history -> {
                if (hasFocus && currentFragmentTag != "ShareHistoryFragment") {
                    switchToFragment("ShareHistoryFragment")
                }
            }
        }
    }


    /**
     * @Description Handle focus state and set UI accordingly.
     * @param tab The TextView
     * tab that received the focus or lost it.
     * @param hasFocus Whether the tab has focus or not.
     */
    private fun handleFocusState(tab: TextView, hasFocus: Boolean) {
        if (hasFocus) {
            tab.setTextColor(ColorResolver.resolve(R.color.element_primary_black_90))
            tab.setBackgroundResource(R.drawable.bg_tab_focus)
        } else {
            tab.setTextColor(ColorResolver.resolve(R.color.element_text_color_normal))

            // Check if any tab has focus after losing focus, and if not, set the second focus background
            if (!mBinding.tabImport.hasFocus() && !mBinding.tabShare.hasFocus() && !mBinding.tabHistory.hasFocus()) {
                tab.setBackgroundResource(R.drawable.bg_second_focus)
            } else {
                tab.background = null
            }

            // Tabs are locked only after focus has left them following a Down press.
            if (!allowTabFocusable) {
                setTabFocusable(false)
            }
        }
    }

    /**
     * @description Dynamically switch Fragments.
     * This function handles adding or showing Fragments based on the selected tab.
     * It checks if the Fragment is already added to avoid duplicate additions.
     * @param fragmentTag The tag of the Fragment to switch to.
     */
    private fun switchToFragment(fragmentTag: String) {
        if (isFinishing || isDestroyed) {
            return
        }
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // The currently displayed fragment
        val currentFragment = fragmentMap[currentFragmentTag]
        // Obtains the currently selected fragment by the user
        val selectedFragment = fragmentMap[fragmentTag]
        if (currentFragment != null && selectedFragment != null) {
            if (selectedFragment.isAdded) {
                // Hides the currently displayed fragment
                fragmentTransaction.hide(currentFragment)
                // Shows the fragment to be switched to
                fragmentTransaction.show(selectedFragment)
                // Focus changes can happen after the state has been saved, when commit() would
                // throw IllegalStateException; this commit tolerates losing the change instead.
                fragmentTransaction.commitAllowingStateLoss()
            } else {
                // Hides the currently displayed fragment
                fragmentTransaction.hide(currentFragment)
                // Adds the fragment to be switched to
                fragmentTransaction.add(R.id.fragment_container, selectedFragment, fragmentTag)
                // Shows the fragment to be switched to
                fragmentTransaction.show(selectedFragment)
                fragmentTransaction.commitAllowingStateLoss()
            }
        }
        // Updated after the transaction so the hide step above targets the previously shown
        // fragment.
        currentFragmentTag = fragmentTag
    }

    /**
     * @Description Shows the successful import dialog if it's not already showing.
     * This function initializes the `ImportSuccessDialog`,
     * sets the dialog's content view, and applies window parameters to make the dialog full screen without dimming.
     * In addition, it adds a countdown function to the dialog box and listens for clicks on the redirect button.
     * If the dialog is successfully created and is not showing, the dialog is displayed.
     */
    private fun showImportSuccessDialog() {
        // The dialog is built once and reused; later calls only show it again and restart the
        // countdown.
        if (importSuccessDialog == null) { // If importSuccessDialog is null, initialize it
            importSuccessDialog = AlertDialogBuilder(this, 2).create()
            val view: View =
                layoutInflater.inflate(R.layout.dialog_import_completed, null, false)// Inflate the dialog layout
            val redirectButton: TextView? = view.findViewById(R.id.btn_redirect)
            if (redirectButton == null) {
                // Without the redirect button the dialog cannot be used, so setup stops after
                // reporting the missing view.
                Errors.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_redirect))
                return
            }

            val layout = view as LinearLayout
            importSuccessDialog?.setContentView(layout)

            // Set listeners for buttons
            redirectButton.setOnClickListener { onRedirectButtonClick(it) }
            importSuccessDialog?.setOnDismissListener { onImportDialogDismiss(it) }

            // Apply layout parameters to make the dialog full-screen without dimming the background
            val lp: WindowManager.LayoutParams? =
                importSuccessDialog?.window?.attributes
            lp?.width = WindowManager.LayoutParams.MATCH_PARENT
            lp?.height = WindowManager.LayoutParams.MATCH_PARENT
            val window: Window? = importSuccessDialog?.window
            // Together with MATCH_PARENT size, clearing the dim flag gives a full-screen dialog
            // over an undimmed page.
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window?.attributes = lp
        }

        // Show the dialog if it's not already showing
        if (importSuccessDialog != null && !importSuccessDialog!!.isShowing) {
            importSuccessDialog?.show()
            startCountDownTimer()
        }
    }

    /**
     * @Description Navigate back to the main page, passing the import source via source_tag.
     */
    fun backAndRefreshMainPage() {
        val intent = Intent(this, MainPageActivity::class.java)
        // Source: ImportFragment
        intent.putExtra("source_tag", "ImportFragment")
        ActivityLauncher.launch(intent)
    }

    /**
     * @Description Start the countdown timer on the redirect button of the import success dialog.
     */
    private fun startCountDownTimer() {
        val redirectButton: TextView? =
            importSuccessDialog?.findViewById(R.id.btn_redirect)
        // A new timer is created on every show; dismissing the dialog cancels it through the
        // dismiss listener.
        countDownTimer = ShareCodeRedirectTimer(this, redirectButton).also { it.start() }
    }

    /**
     * @Description Called when the redirect button on the dialog is clicked.
     */
    private fun onRedirectButtonClick(view: View) {
        // Dismiss import dialog, return to MainPage, and set the homepage to refresh.
        importSuccessDialog?.dismiss()
        backAndRefreshMainPage()
    }

    /**
     * @Description Called when the dialog is dismissed to cancel the countdown timer.
     */
    private fun onImportDialogDismiss(dialog: DialogInterface) {
        countDownTimer?.cancel()
    }

    private fun setLoadingVisibility(isShow: Boolean) {
        mBinding.loadingView.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * @Description Called when the shareEvent is changed.
     * @param shareEvent The latest change of the shareEvent.
     */
    fun onShareEvent(shareEvent: String?) {
        // Null or unrecognised event values are ignored and leave the loading view as it is.
        when (shareEvent) {
            SHARE_SUCCESS -> {
                setLoadingVisibility(false)
                // Focus is about to move to the history tab, so the share tab's focused look is
                // cleared here; the history tab's focus callback then switches to the history
                // fragment.
                mBinding.tabShare.background = null
                mBinding.tabShare.setTextColor(ColorResolver.resolve(R.color.element_text_color_normal))
                setHistoryTabFocused()
                FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_SHARE_CODE_UPLOAD_SUC")
            }

            IMPORT_SUCCESS -> {
                setLoadingVisibility(false)
                showImportSuccessDialog()
                FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_SHARE_CODE_IMPORT_SUC")
            }

            SHARE_FAILURE -> {
                setLoadingVisibility(false)
                Toast.makeText(this, R.string.toast_share_failure, Toast.LENGTH_LONG).show()
                FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_SHARE_CODE_UPLOAD_FAIL")
            }

            IMPORT_FAILURE -> {
                setLoadingVisibility(false)
                Toast.makeText(this, R.string.toast_import_failure, Toast.LENGTH_LONG).show()
                FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_SHARE_CODE_IMPORT_FAIL")
            }

            SHOW_LOADING -> {
                setLoadingVisibility(true)
            }
        }
    }

    /**
     * @Description Set the history tab as focused.
     */
    fun setHistoryTabFocused() {
        // Tabs may be locked as non-focusable, so they are re-enabled first or requestFocus would
        // not take effect.
        setTabFocusable(true)
        mBinding.tabHistory.requestFocus()
    }

}
