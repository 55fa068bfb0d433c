/*
 * Shows and edits one website list, approved or blocked, chosen by the "type" argument read in
 * onCreate; every type-dependent step compares mType against those two strings. The view model's
 * LiveData delivers the list, which is copied into the adapter, while add, delete and delete-all
 * go back through the view model and set isModified. When isModified is set, Back opens a restart
 * dialog instead of simply popping the screen. The add dialog is built lazily and registers this
 * fragment with BitmapStore's servers, so text arriving through onMessage fills its URL field;
 * onDestroy unregisters it.
 */
package com.ralsadex.browser.portal.home.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.NavHostFragment
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.ralsadex.browser.R
import com.ralsadex.browser.crash_tools.tool.CrashToolUtils
import com.ralsadex.browser.model.data.kotlin.WebsiteFilterItem
import com.ralsadex.browser.portal.home.activity.HomePageActivity
import com.ralsadex.browser.portal.home.viewmodel.WebsiteFilterViewModel
import com.ralsadex.common.mvvm.BaseMvvmFragment
import com.ralsadex.iptv.databinding.DialogAddM3uUrlLayoutBinding
import unnamed.AlertDialogBuilder
import unnamed.ConfigManager
import unnamed.ConfirmDialog
import unnamed.DimenResolver
import unnamed.PermissionRequestListener
import unnamed.WebsiteFilterBinding
import unnamed.BitmapStore
import unnamed.MessageListener
import unnamed.WebsiteFilterAdapter
import java.util.ArrayList
import org.java_websocket.WebSocket

class WebsiteFilterFragment : BaseMvvmFragment<WebsiteFilterBinding, WebsiteFilterViewModel>(), MessageListener {

    /**
     * Returning Empty means no default arguments or saved-state entries reach the view model
     * factory through creation extras.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * Filled from the "type" argument. Any value other than "approved" or "blocked" makes every
     * type branch a no-op: nothing loads or is added, and the restart tip stays blank.
     */
    private var mType = ""

    /**
     * Each of the three dialogs is built on first use, reused afterwards, and dismissed and
     * cleared in onDestroyView.
     */
    private var mDeleteDialog: ConfirmDialog? = null

    private var mEditDialog: ConfirmDialog? = null

    private var mRestartDialog: ConfirmDialog? = null

    /** 编辑弹窗View绑定对象 */
    private var mEditDialogBinding: DialogAddM3uUrlLayoutBinding? = null

    // Tracks whether any allow/block list change happened so we can prompt for restart on back.
    private var isModified = false

    /**
     * Mirrors the switch image. The initial true is overwritten by initView for both known types.
     */
    private var mSwitch = true

    /**
     * Lazy, so it is created on first access in initView and kept across view recreation; its
     * listener is cleared in onDestroy.
     */
    private val mWebsiteFilterAdapter by lazy {
        createWebsiteFilterAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before any view exists, so initView and initData already see the final type; the
        // elvis keeps it non-null.
        arguments?.let {
            mType = it.getString("type","") ?: ""
        }
    }

    override fun initVariableId(): Int {
        return 1
    }

    override fun setLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_website_filter
    }

    /**
     * Dialogs are dismissed before super so none stays on screen after the view is gone; nulling
     * them forces a rebuild when the view is recreated.
     */
    override fun onDestroyView() {
        mDeleteDialog?.dismiss()
        mDeleteDialog = null
        mEditDialog?.dismiss()
        mEditDialog = null
        mRestartDialog?.dismiss()
        mRestartDialog = null

        super.onDestroyView()
    }

    /**
     * initView installs the adapter before initListener's observer can call updateWebsiteList, and
     * initData runs last, after the observer is attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initData()
    }

    private fun initData() {
        if (mType == "approved") {
            mViewModel.loadWebsiteFilterApprovedData()
        } else if (mType == "blocked") {
            mViewModel.loadWebsiteFilterBlockedData()
        }
    }

    /**
     * 根据不同 type，从缓存取密码并初始化开关状态与列表标题。
     */
    private fun initView() {
        // 删除按钮图标
        val drawable =
            activity?.let { ContextCompat.getDrawable(it, R.drawable.element_button_delete_selector) }
        // setCompoundDrawables draws using the drawable's bounds, so without this setBounds call
        // the icon would have zero size.
        drawable?.setBounds(0, 0, DimenResolver.pixelSize(R.dimen.dimen_32), DimenResolver.pixelSize(R.dimen.dimen_32))
        mBinding.deleteAllButton.setCompoundDrawables(drawable, null, null, null)

        // Gives the adapter a reference back to this fragment; onDestroy clears it.
        mWebsiteFilterAdapter.mListener = this
        // With no item animator, the full notifyDataSetChanged in updateWebsiteList redraws
        // without change animations.
        mBinding.websiteList.itemAnimator = null
        mBinding.websiteList.layoutManager = LinearLayoutManager(activity)
        mBinding.websiteList.adapter = mWebsiteFilterAdapter

        if (mType == "approved") {
            // The page is reused for both lists; adjust labels and switch state based on the type argument.
            mBinding.titleView.text = getString(R.string.setting_approved_sites_title)
            mBinding.subtitleView.text = getString(R.string.setting_approved_sites_list)
            mBinding.addButton.text = getString(R.string.setting_btn_add_approved)
            // A stored non-empty password turns the switch on. For example, a stored "1234" shows
            // it on, while null or "" shows it off.
            val pwd = approvedPassword()
            if (!pwd.isNullOrEmpty()) {
                mBinding.filterSwitch.setBackgroundResource(R.drawable.ic_switch_on)
                mSwitch = true
            } else {
                mBinding.filterSwitch.setBackgroundResource(R.drawable.ic_switch_off)
                mSwitch = false
            }
        } else if (mType == "blocked") {
            mBinding.titleView.text = getString(R.string.setting_block_sites_title)
            mBinding.subtitleView.text = getString(R.string.setting_block_sites_list)
            mBinding.addButton.text = getString(R.string.setting_btn_add_blocked)
            val pwd = blockPassword()
            if (!pwd.isNullOrEmpty()) {
                mBinding.filterSwitch.setBackgroundResource(R.drawable.ic_switch_on)
                mSwitch = true
            } else {
                mBinding.filterSwitch.setBackgroundResource(R.drawable.ic_switch_off)
                mSwitch = false
            }
        }
    }

    /**
     * The adapter starts with an empty mutable list, so updateWebsiteList can clear and refill
     * that same list in place.
     */
    private fun createWebsiteFilterAdapter(): WebsiteFilterAdapter {
        val websiteFilterAdapter = WebsiteFilterAdapter()
        websiteFilterAdapter.items = ArrayList()
        return websiteFilterAdapter
    }

    /**
     * 初始化编辑二维码Dialog
     */
    private fun setupEditDialog() {
        // Width and height of -1 make the dialog window fill the screen. The attributes are
        // assigned back below so the window applies them.
        val layoutParams = mEditDialog?.window?.attributes
        layoutParams?.apply {
            width = -1
            height = -1
        }

        mEditDialog?.window?.apply {
            // Clearing FLAG_DIM_BEHIND leaves the screen behind the dialog undimmed.
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            attributes = layoutParams
        }

        mEditDialogBinding?.apply {
            val editUrl=editUrl
            // Registers this fragment for messages and loads the thumbnail into the dialog's image
            // before the field is styled.
            initQrCode()

            val drawableRight = activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_scan_normal) }
            if (drawableRight != null) {
                drawableRight.setBounds(0, 0, DimenResolver.pixelSize(R.dimen.dimen_48), DimenResolver.pixelSize(R.dimen.dimen_48))
                editUrl.setCompoundDrawables(null, null, drawableRight, null)
            }

            // 输入框提示
            editUrl.hint = getString(R.string.setting_parental_control_url_or_domain)
            scanView.visibility = View.VISIBLE
            editTip.visibility = View.GONE

            // The shared layout's name, username and password fields are hidden, leaving only the
            // URL field for a filter entry.
            playlistName.visibility = View.GONE
            editUsername.visibility = View.GONE
            editPassword.visibility = View.GONE
            val urlLayoutParams = editUrl.layoutParams as? ViewGroup.MarginLayoutParams
            // The changed params are reassigned to editUrl, so the new top margin takes effect on
            // the next layout.
            urlLayoutParams?.topMargin = DimenResolver.pixelSize(R.dimen.dimen_88)
            urlLayoutParams?.let {
                editUrl.layoutParams = it
            }

            // Passes this dialog binding to the companion handler, which toggles the filter tip.
            editUrl.setOnFocusChangeListener { v, hasFocus -> onUrlFieldFocusChanged(this, v, hasFocus) }
        }
    }

    /**
     * 初始化编辑二维码Dialog绑定的Listener
     */
    private fun bindEditDialog() {
        // Called once per dialog creation from showAddWebsiteDialog, so the listeners follow the
        // current binding.
        mEditDialogBinding?.btnOk?.setOnClickListener {
            onAddConfirmClick(it)
        }

        mEditDialogBinding?.btnBack?.setOnClickListener {
            onEditCancelClick(it)
        }
    }

    private fun onEditCancelClick(view: View) {
        mEditDialog?.dismiss()
    }

    /**
     * Null or empty text adds nothing and leaves isModified untouched, but the dialog closes in
     * every case. The text is not trimmed, so an entry of only spaces is still passed on.
     */
    private fun onAddConfirmClick(view: View) {
        val url = mEditDialogBinding?.editUrl?.text?.toString()
        if (!url.isNullOrEmpty()) {
            if (mType == "approved") {
                mViewModel.addWebsiteFilterApproved(url)
            } else if (mType == "blocked") {
                mViewModel.addWebsiteFilterBlocked(url)
            }
            isModified = true
        }
        mEditDialog?.dismiss()
    }

    private fun initListener() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and resume on a
        // recreated view.
        mViewModel.mWebsiteFilterList.observe(
            viewLifecycleOwner
        ) {
            updateWebsiteList(it)
        }

        mBinding.addButton.setOnClickListener {
            onAddWebsiteClick(it)
        }

        mBinding.deleteAllButton.setOnClickListener {
            onDeleteAllClick(it)
        }

        // Registered against the view lifecycle and always enabled, so it handles every back press
        // while the view exists and is removed with it.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isModified) {
                    showRestartDialog()
                } else {
                    NavHostFragment.findNavController(this@WebsiteFilterFragment).popBackStack()
                }
            }
        })

        mBinding.filterSwitch.setOnClickListener{
            onSwitchClick(it)
        }
        // Scales the switch while it has focus.
        mBinding.filterSwitch.setOnFocusChangeListener { view, b ->
            onFocusScaleChanged(view, b)
        }
    }

    override fun end() {

    }

    override fun error(conn: WebSocket?, ex: Exception?) {
    }

    override fun start() {

    }

    /**
     * Called with incoming text; if the add dialog was never built, the binding is null and
     * nothing is written.
     */
    override fun onMessage(message: String): Int {
        mEditDialogBinding?.editUrl?.setText(message)
        return 0
    }

    /**
     * isModified is set before dispatch, so even an unknown type marks the page as changed.
     */
    fun onDeleteWebsiteClick(websiteFilterItem: WebsiteFilterItem) {
        isModified = true
        if (mType == "approved") {
            mViewModel.deleteWebsiteFilterApproved(websiteFilterItem.webUrl)
        } else if (mType == "blocked") {
            mViewModel.deleteWebsiteFilterBlocked(websiteFilterItem.webUrl)
        }
    }

    /**
     * Toggles the stored state, but only the off direction writes anything: it stores an empty
     * password, which initView later reads as off.
     */
    private fun onSwitchClick(view: View){
        if (mSwitch) {
            mSwitch = false
            mBinding.filterSwitch.setBackgroundResource(R.drawable.ic_switch_off)
        } else {
            mSwitch = true
            mBinding.filterSwitch.setBackgroundResource(R.drawable.ic_switch_on)
        }
        if (mType == "approved") {
            if (!mSwitch) {
                ConfigManager.of("sp_setting").putString("approved_password", "")
            }
        } else if (mType == "blocked") {
            if (!mSwitch) {
                ConfigManager.of("sp_setting").putString("block_password", "")
            }
        }
        // The screen is popped directly here, so this path never shows the restart prompt, even
        // when isModified is set.
        NavHostFragment.findNavController(this).popBackStack()
    }

    /** 获取approved密码 */
    private fun approvedPassword(): String? {
        // Both passwords live in the "sp_setting" store and are read fresh on each call.
        return ConfigManager.of("sp_setting").getString("approved_password")
    }

    private fun blockPassword(): String? {
        return ConfigManager.of("sp_setting").getString("block_password")
    }

    /**
     * A null list is ignored, keeping what is shown. Otherwise the contents are replaced; for
     * example, 3 shown items and a new list of 1 leave 1 row.
     */
    private fun updateWebsiteList(list: ArrayList<WebsiteFilterItem>?) {
        val adapter = mWebsiteFilterAdapter
        val items = adapter.items
        list?.let {
            items.clear()
            items.addAll(it)
            adapter.notifyDataSetChanged()
        }
    }

    private fun onFocusScaleChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            // Grows the view to 108% over 200 ms on focus, then returns it to 100% when focus
            // leaves.
            view.animate().scaleX(1.08f).scaleY(1.08f).setDuration(200).start()
        }else {
            view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200).start()
        }
    }

    private fun onAddWebsiteClick(view: View) {
        showAddWebsiteDialog()
    }

    private fun onDeleteAllClick(view: View) {
        showDeleteAllDialog()
    }

    private fun showDeleteAllDialog() {
        // Built once and reused; the isShowing check avoids calling show on a dialog that is
        // already open.
        if (mDeleteDialog == null) {
            val builder = AlertDialogBuilder(activity, 2)
            builder.message = getString(R.string.portal_home_recycle_btn_delete_all_tips)
            // 点击取消
            builder.negativeText = getString(R.string.portal_browser_btn_cancel)
            // 点击清除
            builder.positiveText = getString(R.string.portal_home_recycle_btn_delete_all)

            builder.positiveListener = PermissionRequestListener {
                confirmDeleteAll(it)
            }
            builder.negativeListener = PermissionRequestListener {
                dismissDialog(it)
            }

            mDeleteDialog = builder.build()
            // Marquee ellipsizing lets long button labels scroll instead of being cut off.
            mDeleteDialog?.secondaryButton?.ellipsize = TextUtils.TruncateAt.MARQUEE
            mDeleteDialog?.primaryButton?.ellipsize = TextUtils.TruncateAt.MARQUEE
        }

        if (mDeleteDialog?.isShowing != true) {
            mDeleteDialog?.show()
        }
    }

    /**
     * Clears the whole list for the current type, marks the page modified, then closes the dialog.
     */
    private fun confirmDeleteAll(dialog: Dialog) {
        if (mType == "approved") {
            mViewModel.deleteAllWebsiteFilterApproved()
        } else if (mType == "blocked") {
            mViewModel.deleteAllWebsiteFilterBlocked()
        }
        isModified = true
        dialog.dismiss()
    }

    private fun dismissDialog(dialog: Dialog) {
        dialog.dismiss()
    }


    /**
     * The first call inflates the layout with no parent, then sets up and binds it. Later calls
     * only clear the URL text so no previous entry remains.
     */
    private fun showAddWebsiteDialog() {
        if (mEditDialog == null) {
            mEditDialog = AlertDialogBuilder(activity, 2).build()
            val layoutInflater = layoutInflater
            mEditDialogBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_add_m3u_url_layout, null, false)
            mEditDialog?.setContentView(mEditDialogBinding!!.root)
            setupEditDialog()
            bindEditDialog()
        }
        mEditDialogBinding?.editUrl?.text = null
        mEditDialog?.show()
    }

    private fun showRestartDialog() {
        // The tip is computed on every call but used only when the dialog is first built; later
        // calls show the dialog's existing message.
        var tips = ""
        when {
            mType == "approved" -> {
                tips = getString(R.string.setting_approved_restart_tips)
            }
            mType == "blocked" -> {
                tips = getString(R.string.setting_blocked_restart_tips)
            }
        }
        if (mRestartDialog == null) {
            val builder = AlertDialogBuilder(activity, 2)
            builder.message = tips
            // 点击未来
            builder.positiveText = getString(R.string.setting_btn_later)
            // 点击立即
            builder.negativeText = getString(R.string.setting_btn_restart_now)

            // The positive button, labelled later, returns to the privacy screen. The negative
            // button, labelled restart now, restarts the app.
            builder.positiveListener = PermissionRequestListener {
                navigateToPrivacySecurity(it)
            }
            builder.negativeListener = PermissionRequestListener {
                restartApp(it)
            }

            mRestartDialog = builder.build()
            mRestartDialog?.secondaryButton?.ellipsize = TextUtils.TruncateAt.MARQUEE
            mRestartDialog?.primaryButton?.ellipsize = TextUtils.TruncateAt.MARQUEE
        }

        if (mRestartDialog?.isShowing != true) {
            mRestartDialog?.show()
            // Focus moves to secondaryButton only after show, once the dialog's views are
            // attached.
            mRestartDialog?.secondaryButton?.requestFocus()
        }
    }

    private fun navigateToPrivacySecurity(dialog: Dialog) {
        // Pops back to privacySecurityFragment; false keeps that destination on the stack as the
        // visible screen.
        NavHostFragment.findNavController(this).popBackStack(R.id.privacySecurityFragment, false)
        dialog.dismiss()
    }

    private fun restartApp(dialog: Dialog) {
        // The application context is null if the fragment is already detached from its activity.
        CrashToolUtils.reStartNormal(
            activity?.applicationContext,
            100,
            HomePageActivity::class.java
        )

        dialog.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Focus returns to the add button on every resume, including after a dialog closes.
        mBinding.addButton.requestFocus()
    }

    override fun onDestroy() {
        super.onDestroy()
        mWebsiteFilterAdapter.mListener = null
        // Undoes the registration made in initQrCode, so messages stop reaching a destroyed
        // fragment.
        BitmapStore.getManager().servers.remove(this)
    }

    private fun initQrCode() {
        // Skips all work until the dialog binding exists; the image view comes from that binding.
        if (mEditDialogBinding != null) {
            BitmapStore.getManager().servers.add(this)
            val builder = Glide.with(this)
                .load(BitmapStore.getManager().thumbnail)
                .transform(RoundedCorners(DimenResolver.pixelSize(R.dimen.dimen_8)))
            builder.into(mEditDialogBinding!!.imgQrcode)
        }
    }

    companion object {
        /** The address field's focus listener: its tip shows while it has focus (also FocusChangeHandler's type 9). */
        @JvmStatic
        fun onUrlFieldFocusChanged(binding: DialogAddM3uUrlLayoutBinding, v: View, hasFocus: Boolean) {
            if (hasFocus) {
                binding.editTipWebsiteFilter.visibility = View.VISIBLE
            } else {
                binding.editTipWebsiteFilter.visibility = View.GONE
            }
        }
    }
}
