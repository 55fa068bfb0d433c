/*
 * Shows the list of play sources in a grid and lets the user edit or delete a single source
 * through two dialogs. On view creation the fragment wires the adapter, observes the view model's
 * source list and asks it to load. Each list that arrives replaces the adapter contents, and a
 * null or empty list shows an inflated empty state instead. Each dialog is built once, on first
 * use, and kept for the fragment's lifetime. Every later show re-binds it to the chosen item.
 * Edits and removals go to the view model and set a flag, and the fragment reports source info in
 * onStop while that flag is set.
 */
package com.ralsadex.browser.portal.home.fragment

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.ralsadex.browser.R
import com.ralsadex.browser.model.data.kotlin.PlaySourceItem
import com.ralsadex.browser.portal.home.viewmodel.SourcePreferencesViewModel
import com.ralsadex.common.view.SpinnerView
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout
import com.ralsadex.uicompat.TCLButton
import com.ralsadex.uicompat.TCLEditText
import com.ralsadex.common.mvvm.BaseMvvmFragment
import unnamed.ConfirmDialog
import unnamed.ActionViews
import unnamed.AlertDialogBuilder
import unnamed.EditDialogBinding
import unnamed.EditDialogMessageListener
import unnamed.ImageLoadCallback2
import unnamed.NoSuchElementReporter
import unnamed.SourceAdapter
import unnamed.SourcePreferencesBinding
import unnamed.ViewFinder
import unnamed.ToastHelper
import unnamed.WebMessageManager
import unnamed.BitmapStore
import unnamed.SourceSwitchSelectListener
import unnamed.SourceTypeSelectListener

class SourcePreferencesFragment : BaseMvvmFragment<SourcePreferencesBinding, SourcePreferencesViewModel>() {

    /**
     * Created on first access. initView gives it its item callback and attaches it to the grid,
     * and onPreferencesLoaded refills its dataList in place.
     */
    private val mSourceAdapter: SourceAdapter by lazy {
        SourceAdapter()
    }
    /**
     * Both dialog fields start null and are set on the first showDeleteDialog or
     * showSourceEditDialog call. They are never cleared afterwards, so later calls reuse the same
     * window and views.
     */
    private var mDeleteDialog: ConfirmDialog? = null
    private var mDeleteDialogBinding: ActionViews? = null
    /**
     * Localized labels for the type spinner, built lazily because resources need an attached
     * context. Index i here must match index i in mCategories: bindEditDialogItem and the OK
     * handler translate between the two lists by position.
     */
    private val mShowCategories: List<String> by lazy {
        listOf(
            resources.getString(R.string.all),
            resources.getString(R.string.portal_iptv_stream_vod),
            resources.getString(R.string.setting_source_media_type_tv_show),
            resources.getString(R.string.setting_source_media_type_anime)
        )
    }
    /**
     * Index 0 means enabled and index 1 means disabled. The OK handler treats only the exact index
     * 0 string as enabled.
     */
    private val mSwitch: List<String> by lazy {
        listOf(
            resources.getString(R.string.global_Yes),
            resources.getString(R.string.global_No)
        )
    }
    /**
     * The fixed keys stored in PlaySourceItem.filterType, in the same order as mShowCategories.
     * For example, the localized label at index 2 is saved as "TV Show".
     */
    private val mCategories: List<String> = listOf("All", "Movies", "TV Show", "Anime")
    var mEditDialogBinding: EditDialogBinding? = null
    private var mEditDialog: ConfirmDialog? = null
    /**
     * Holds the inflated ViewStub content. It is cleared in onDestroyView because it belongs to
     * the destroyed view hierarchy.
     */
    private var emptyView: View? = null
    private var mInputMethodManager: InputMethodManager? = null
    /**
     * Set to true when an update or removal is sent to the view model, and checked in onStop.
     */
    private var mNeedReport = false

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun initVariableId() = 1

    override fun setLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        R.layout.fragment_source_preferences

    /**
     * The provider is scoped to this fragment, so the view model lives as long as the fragment,
     * not its view.
     */
    override fun initViewModel(): SourcePreferencesViewModel = ViewModelProvider(this).get(SourcePreferencesViewModel::class.java)

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener that createQrcodeView added to the manager's servers, so the
        // manager no longer holds a reference to this fragment.
        WebMessageManager.lazyInstance.run {
            BitmapStore.getManager().servers.remove(qrListener)
        }
        mInputMethodManager = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        emptyView = null
        // Dismisses the dialogs only while the activity is still alive, because they stay attached
        // to its window. The dialogs are kept, not nulled, so they can be shown again after the
        // view is recreated.
        if (!requireActivity().isDestroyed && !requireActivity().isFinishing) {
            mDeleteDialog?.dismiss()
            mEditDialog?.dismiss()
        }
    }

    override fun onStop() {
        super.onStop()
        // Reporting is delayed until the fragment stops, so any number of edits and deletions lead
        // to a single report call per stop.
        if (mNeedReport) {
            Log.d(TAG, "reportPlaySourceInfo: ")
            mViewModel.reportPlaySourceInfo()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
        // Loads only after the observer is registered, so the first result reaches
        // onPreferencesLoaded.
        mViewModel.loadSourceList()
    }

    /**
     * Runs on every showSourceEditDialog call, before bindEditDialogItem. It sizes the window,
     * sets window flags, sets the tip text and refills both spinners each time.
     */
    private fun setupSourceEditDialog() {
        val dialog = mEditDialog?.window
        // lp is the window's own attributes object, so the size changes below edit it directly.
        // Assigning it back to attributes afterwards is what makes the window apply them.
        val lp = if (dialog != null && dialog.attributes != null) dialog.attributes else null
        lp?.height = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        mEditDialog?.window?.apply {
            // FLAG_NOT_TOUCH_MODAL passes touches outside the dialog's bounds to the windows
            // behind it. Clearing FLAG_DIM_BEHIND leaves the content behind undimmed.
            setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            attributes = lp
        }
        mEditDialogBinding?.apply {
            val sourcePathBorder: View = etSourcePathBorder
            val mSourceTypeSpinner: SpinnerView = spinnerSourceType
            val root: TextView = tipsPath
            val ping = context?.getString(R.string.setting_source_search_path_tip)
            root.setText("%s $ping")
            // The scan hint is only shown while the path box has focus
            sourcePathBorder.setOnFocusChangeListener { v, hasFocus -> handleFocusChange(this, v, hasFocus) }
            // This click listener is replaced by the one set in bindEditDialogItem, which runs
            // right after this method. A view keeps only its last click listener.
            sourcePathBorder.setOnClickListener {
                mEditDialogBinding!!.etSourcePath.requestFocus()
            }

            // Both spinners get the same style settings. setList then supplies their options:
            // mShowCategories for the type spinner and mSwitch for the on/off spinner.
            mSourceTypeSpinner.setItemMargin()
            mSourceTypeSpinner.setSpinnerStyleMode(1)
            mSourceTypeSpinner.setSpinnerCurrentLayoutBackground(R.drawable.bg_edit_source_box)
            mSourceTypeSpinner.setWithoutIcon(true)
            mSourceTypeSpinner.setItemHeight(resources.getDimensionPixelSize(R.dimen.dimen_64))
            mSourceTypeSpinner.run {
                setOnItemSelectedListener(SourceTypeSelectListener())
                setList(mShowCategories)
            }
        }

        mEditDialogBinding?.apply {
            spinnerSourceSwitch.setItemMargin()
            spinnerSourceSwitch.setSpinnerStyleMode(1)
            spinnerSourceSwitch.setSpinnerCurrentLayoutBackground(R.drawable.bg_edit_source_box)
            spinnerSourceSwitch.setWithoutIcon(true)
            spinnerSourceSwitch.setItemHeight(resources.getDimensionPixelSize(R.dimen.dimen_64))
            spinnerSourceSwitch.run {
                setOnItemSelectedListener(SourceSwitchSelectListener())
                setList(mSwitch)
            }
        }
    }

    /**
     * Fills the reused edit dialog with one item's values and replaces the OK, cancel and path-box
     * click listeners. Because the listeners are replaced, each one captures the item currently
     * shown rather than an earlier one.
     */
    private fun bindEditDialogItem(bean: PlaySourceItem) {
        mEditDialogBinding?.apply {
            val mIconView: ImageView = sourceIcon
            val mSourceTypeSpinner: SpinnerView = spinnerSourceType
            btnOk.setOnClickListener {
                // Reads the values from the binding when OK is pressed, not when the dialog is
                // bound, so whatever the user changed is used.
                val isEnable = mEditDialogBinding!!.spinnerSourceSwitch.currentSelect == mSwitch[0]
                // Turns the selected localized label into its stored key by position. For example,
                // selecting mShowCategories[3] gives type = mCategories[3] = "Anime".
                val index = mShowCategories.indexOf(mEditDialogBinding!!.spinnerSourceType.currentSelect.toString())
                val type = mCategories[index]
                val path = mEditDialogBinding!!.etSourcePath.text.toString()
                if (!path.isBlank()) {
                    // Only update when something actually changed
                    if (isEnable != bean.isEnabled || bean.filterType != type || bean.searchPath != path) {
                        Log.d(
                            TAG,
                            "updateSourceItem:isEnable$isEnable type: ${mEditDialogBinding!!.spinnerSourceType.currentSelect}"
                        )
                        // The flag is raised only when at least one of enabled, type or path
                        // differs from the bound item. The update is sent with the item's domain.
                        mNeedReport = true
                        mViewModel.updateSourceItem(bean.domain, isEnable, type, path)
                    }
                    // A non-blank path always closes the dialog, whether or not anything changed.
                    // A blank path shows the toast and leaves the dialog open.
                    mEditDialog?.dismiss()
                } else {
                    ToastHelper.show(requireContext().getString(R.string.setting_source_tip_path), 1)
                }
            }
            btnCancel.setOnClickListener {
                mEditDialog?.dismiss()
            }
            // Gives the field focus and asks for the soft keyboard. The InputMethodManager is
            // fetched once, cached in the field, and released in onDestroy.
            etSourcePathBorder.setOnClickListener {
                mEditDialogBinding?.etSourcePath?.requestFocus()
                if (mInputMethodManager == null) {
                    mInputMethodManager = mEditDialogBinding?.etSourcePath?.context
                        ?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                }
                mInputMethodManager?.showSoftInput(mEditDialogBinding?.etSourcePath, InputMethodManager.SHOW_IMPLICIT)
            }
            titleText.text = bean.sourceName
            // Shows the stored path through createSpForUrl, so each "%s" placeholder is colored
            // apart from the rest of the text.
            etSourcePath.setText(createSpForUrl(bean.searchPath))
            bean.iconPath?.let {
                Glide.with(mIconView.context)
                    .load(bean.iconPath)
                    .placeholder(R.drawable.ic_web_selector)
                    .error(R.drawable.ic_web_selector)
                    .into(mIconView)
            }
            // Selects the on/off spinner entry from the item's enabled state: index 0 for enabled
            // and index 1 for disabled.
            if (bean.isEnabled) {
                spinnerSourceSwitch.setCurrentSelectedItem(mSwitch[0])
            } else {
                spinnerSourceSwitch.setCurrentSelectedItem(mSwitch[1])
            }
            // Maps the stored filterType key back to the localized label at the same index in
            // mShowCategories.
            if (bean.filterType == mCategories[0]) {
                mSourceTypeSpinner.setCurrentSelectedItem(mShowCategories[0])
            } else if (bean.filterType == mCategories[1]) {
                mSourceTypeSpinner.setCurrentSelectedItem(mShowCategories[1])
            } else if (bean.filterType == mCategories[2]) {
                mSourceTypeSpinner.setCurrentSelectedItem(mShowCategories[2])
            } else if (bean.filterType == mCategories[3]) {
                mSourceTypeSpinner.setCurrentSelectedItem(mShowCategories[3])
            }
        }
    }

    private val qrListener = EditDialogMessageListener(this)
    /**
     * Called only while the edit dialog is first being built. That keeps the listener from being
     * added more than once per fragment instance.
     */
    private fun createQrcodeView() {
        mEditDialogBinding?.let {
            WebMessageManager.lazyInstance.run {
                BitmapStore.getManager().servers.add(qrListener)
                // Loads the manager's thumbnail into the dialog's QR image with rounded corners.
                // The request is tied to this fragment's lifecycle.
                Glide.with(this@SourcePreferencesFragment)
                    .load(BitmapStore.getManager().thumbnail)
                    .transform(RoundedCorners(resources.getDimensionPixelSize(R.dimen.dimen_8)))
                    .into(mEditDialogBinding!!.imgQrcode)
            }
        }
    }

    private fun initObserver() {
        // Observes with viewLifecycleOwner, so updates stop once the view is destroyed and start
        // again for a new view.
        mViewModel.mSourceListData.observe(viewLifecycleOwner) { list -> onPreferencesLoaded(list) }
    }

    /** The source list observer (also ActionHandler's case 17). */
    fun onPreferencesLoaded(list: MutableList<PlaySourceItem?>?) {
        // A null or empty list shows the empty state. Any other list replaces the adapter's
        // contents, and the change is announced in one notification.
        if (list != null && !list.isEmpty()) {
            Log.d(TAG, "upDataAllData: ")
            val dataList = mSourceAdapter.dataList
            dataList.clear()
            dataList.addAll(list)
            mSourceAdapter.notifyDataChanged()
        } else {
            setEmptyView()
        }
    }

    private fun initView() {
        mSourceAdapter.itemCallback = ImageLoadCallback2(this, 16)
        mBinding.gridviewSourceList.run {
            // Turns off the grid's item animator, so no item animations play when the list is
            // replaced.
            itemAnimator = null
            adapter = mSourceAdapter
        }
    }

    private fun setEmptyView() {
        // Inflates the stub only once. A ViewStub removes itself from its parent when inflated and
        // cannot be inflated a second time.
        if (emptyView == null) {
            emptyView = mBinding.vsEmptyBookmark.viewStub?.inflate()
        }
        mBinding.gridviewSourceList.visibility = View.GONE
        emptyView?.run {
            findViewById<ImageView>(R.id.empty_image)?.setImageResource(R.drawable.iptv_community_error)
        }
        emptyView?.run {
            findViewById<TextView>(R.id.empty_text)?.setText(R.string.setting_source_tip_empty)
        }
        emptyView?.visibility = View.VISIBLE
    }

    /**
     * Makes the delete dialog fill the screen and leaves the content behind it undimmed. Unlike
     * the edit dialog, it does not set FLAG_NOT_TOUCH_MODAL.
     */
    private fun setupDeleteDialog() {
        val dialog = mDeleteDialog?.window
        val lp = if (dialog != null && dialog.attributes != null) dialog.attributes else null
        lp?.height = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        mDeleteDialog?.window?.run {
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            attributes = lp
        }
    }

    /**
     * Re-binds the reused delete dialog to one item each time it is shown, so the button listeners
     * capture the current item.
     */
    private fun bindDeleteDialogItem(bean: PlaySourceItem) {
        mDeleteDialogBinding?.let {
            val mIconView: ImageView = it.icon
            // Only this button sends the removal to the view model and raises the report flag. The
            // other button just closes the dialog.
            it.negativeButton.setOnClickListener {
                mNeedReport = true
                mViewModel.removeSourceItem(bean)
                mDeleteDialog?.dismiss()
            }
            it.positiveButton.setOnClickListener {
                mDeleteDialog?.dismiss()
            }
            val spannableString = SpannableString(bean.sourceName)
            // Underlines the whole source name, from 0 to its length.
            spannableString.setSpan(UnderlineSpan(), 0, bean.sourceName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            it.message.text = spannableString
            bean.iconPath?.let { iconPath ->
                Glide.with(mIconView.context)
                    .load(iconPath)
                    .placeholder(R.drawable.ic_web_selector)
                    .error(R.drawable.ic_web_selector)
                    .into(mIconView)
            }
        }
    }

    /**
     * On first use, builds the dialog from its layout and checks each required child view. If any
     * is missing, its resource name is reported and the method returns early. After that, every
     * call binds the given item, shows the dialog and moves focus to a button.
     */
    fun showDeleteDialog(item: PlaySourceItem) {
        if (mDeleteDialog == null) {
            context?.let {
                mDeleteDialog = AlertDialogBuilder(it, 2).build()
                val view = layoutInflater.inflate(R.layout.dialog_delete_source, null, false)
                val cancelButton = ViewFinder.findChildViewById(view, R.id.btn_cancel) as TCLButton? ?: run {
                    NoSuchElementReporter.report("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.btn_cancel)))
                    return
                }
                val deleteButton = ViewFinder.findChildViewById(view, R.id.btn_delete) as TCLButton? ?: run {
                    NoSuchElementReporter.report("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.btn_delete)))
                    return
                }
                if ((ViewFinder.findChildViewById(view, R.id.source_delete_dialog) as ConstraintLayout?) == null) {
                    NoSuchElementReporter.report("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.source_delete_dialog)))
                    return
                }
                val mIconView = ViewFinder.findChildViewById(view, R.id.source_icon) as ImageView? ?: run {
                    NoSuchElementReporter.report("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.source_icon)))
                    return
                }
                val message = ViewFinder.findChildViewById(view, R.id.source_subtitle) as TextView? ?: run {
                    NoSuchElementReporter.report("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.source_subtitle)))
                    return
                }
                if ((ViewFinder.findChildViewById(view, R.id.title_text) as TextView?) == null) {
                    NoSuchElementReporter.report("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.title_text)))
                    return
                }
                // The cast requires the layout's root view to be a RelativeLayout. Any other root
                // type throws here.
                mDeleteDialogBinding = ActionViews(
                    view as RelativeLayout,
                    cancelButton,
                    deleteButton,
                    mIconView,
                    message,
                )
                mDeleteDialog?.setContentView(view)
                setupDeleteDialog()
            }
        }
        bindDeleteDialogItem(item)
        mDeleteDialog?.show()
        // Initial focus goes to the button whose handler only dismisses the dialog, not to the one
        // that removes the source.
        mDeleteDialogBinding?.positiveButton?.requestFocus()
    }

    /**
     * Follows the same build-once pattern as showDeleteDialog, with more required child views.
     * Afterwards the call order matters: setupSourceEditDialog configures the views and then
     * bindEditDialogItem loads the item. bindEditDialogItem must run second so its listeners and
     * spinner selections replace the defaults.
     */
    fun showSourceEditDialog(item: PlaySourceItem) {
        if (mEditDialog == null) {
            context?.let {
                mEditDialog = AlertDialogBuilder(it, 2).build()
                val view = layoutInflater.inflate(R.layout.dialog_edit_source, null, false)
                val cancelButton = ViewFinder.findChildViewById(view, R.id.btn_cancel) as TCLButton? ?: run {
                    NoSuchElementReporter.report("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.btn_cancel)))
                    return
                }
                val okButton = ViewFinder.findChildViewById(view, R.id.btn_ok) as TCLButton? ?: run {
                    NoSuchElementReporter.report("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.btn_ok)))
                    return
                }
                val sourcePath = ViewFinder.findChildViewById(view, R.id.et_source_path) as TCLEditText? ?: run {
                    NoSuchElementReporter.report("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.et_source_path)))
                    return
                }
                val sourcePathBorder = ViewFinder.findChildViewById(view, R.id.et_source_path_border) as AllCellsGlowLayout? ?: run {
                    NoSuchElementReporter.report("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.et_source_path_border)))
                    return
                }
                val qrcodeView = ViewFinder.findChildViewById(view, R.id.img_qrcode) as ImageView? ?: run {
                    NoSuchElementReporter.report("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.img_qrcode)))
                    return
                }
                val scanView = ViewFinder.findChildViewById(view, R.id.scan_view) as LinearLayout? ?: run {
                    NoSuchElementReporter.report("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.scan_view)))
                    return
                }
                if ((ViewFinder.findChildViewById(view, R.id.source_edit_dialog) as ConstraintLayout?) == null) {
                    NoSuchElementReporter.report("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.source_edit_dialog)))
                    return
                }
                val iconView = ViewFinder.findChildViewById(view, R.id.source_icon) as ImageView? ?: run {
                    NoSuchElementReporter.report("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.source_icon)))
                    return
                }
                val switchSpinner = ViewFinder.findChildViewById(view, R.id.spinner_source_switch) as SpinnerView? ?: run {
                    NoSuchElementReporter.report("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.spinner_source_switch)))
                    return
                }
                val typeSpinner = ViewFinder.findChildViewById(view, R.id.spinner_source_type) as SpinnerView? ?: run {
                    NoSuchElementReporter.report("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.spinner_source_type)))
                    return
                }
                val tipsView = ViewFinder.findChildViewById(view, R.id.tips_path) as TextView? ?: run {
                    NoSuchElementReporter.report("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tips_path)))
                    return
                }
                val titleView = ViewFinder.findChildViewById(view, R.id.title_text) as TextView? ?: run {
                    NoSuchElementReporter.report("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.title_text)))
                    return
                }
                mEditDialogBinding = EditDialogBinding(
                    view as RelativeLayout,
                    cancelButton,
                    okButton,
                    sourcePath,
                    sourcePathBorder,
                    qrcodeView,
                    scanView,
                    iconView,
                    switchSpinner,
                    typeSpinner,
                    tipsView,
                    titleView
                )
                mEditDialog?.setContentView(view)
                // Registers the QR listener and loads the QR image once, at the time the dialog is
                // first built.
                createQrcodeView()
            }
        }
        // Runs on every call, even when the dialog already exists, so the spinner lists and window
        // settings are applied again before binding.
        setupSourceEditDialog()
        bindEditDialogItem(item)
        mEditDialog?.show()
        mEditDialogBinding?.btnCancel?.requestFocus()
    }

    /**
     * Returns the text with each "%s" placeholder in one color and every stretch between
     * placeholders in another. For example, for "a%sb" the placeholder covers [1,3) and the gaps
     * are [0,1) and [3,4). Empty input gives an empty string with no spans.
     */
    fun createSpForUrl(inputText: String): SpannableString {
        val ssb = SpannableString(inputText)

        // Highlight every "%s" placeholder
        var pos = inputText.indexOf("%s", 0)
        while (pos != -1) {
            val colorSpan = ForegroundColorSpan(0xFF0091FF.toInt())
            ssb.setSpan(colorSpan, pos, pos + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The next search starts after the current match, so matches never overlap. "%s%s"
            // gives placeholder spans at [0,2) and [2,4).
            pos = inputText.indexOf("%s", pos + 2)
        }

        // Taken before any gap spans exist, so the loop below sees only placeholder spans. These
        // are in left-to-right order because they were added that way.
        val spans = ssb.getSpans(0, inputText.length, ForegroundColorSpan::class.java)

        // Color the text between the placeholders
        var totalStart = 0
        // totalStart marks the end of the previous placeholder. A gap is colored only when it is
        // non-empty, so two adjacent placeholders add no span between them.
        for (span in spans) {
            val start = ssb.getSpanStart(span)
            val end = ssb.getSpanEnd(span)
            if (totalStart < start) {
                ssb.setSpan(
                    ForegroundColorSpan(0xE6FFFFFF.toInt()),
                    totalStart,
                    start,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            totalStart = end
        }

        // Colors the text after the last placeholder. When there are no placeholders, totalStart
        // is still 0 and the whole text gets this color.
        if (totalStart < inputText.length) {
            ssb.setSpan(
                ForegroundColorSpan(0xE6FFFFFF.toInt()),
                totalStart,
                inputText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return ssb
    }

    companion object {
        private const val TAG = "SourcePreferences"

        /** The path box's focus listener: the scan hint shows while it has focus (also FocusChangeHandler's type 6). */
        @JvmStatic
        fun handleFocusChange(binding: EditDialogBinding, v: View, hasFocus: Boolean) {
            // The binding is passed in explicitly because this function lives in the companion
            // object and cannot reach the fragment's fields.
            if (hasFocus) {
                binding.scanView.visibility = View.VISIBLE
            } else {
                binding.scanView.visibility = View.GONE
            }
        }
    }
}
