/*
 * Shows a consent screen either as a fixed-size dialog (displayType 1) or as a view inside the
 * host's layout (any other value), so displayType must be set before onCreate reads it. onCreate
 * picks the style, onCreateDialog and onViewCreated attach the back handling for each mode, and
 * onViewCreated hands the one ConsentViewModel to the child views and feeds its state to
 * ConsentUiEventHandler. Every dismissal reports DISMISS back to that model. bindButtons and
 * applyTitleStyle apply config to the title and buttons, and ConsentUtils.pageType is shared
 * state: it is set to 0 here and decides whether the link buttons show.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.ralsadex.browser.R
import com.ralsadex.ff.component.oversea.CmpConfigParams
import com.ralsadex.ff.component.oversea.listener.OnCustomClickListener
import com.ralsadex.ff.component.oversea.model.data.CMPButton
import com.ralsadex.ff.component.oversea.model.data.Campaign
import com.ralsadex.ff.component.oversea.model.data.CmpJumpBean
import com.ralsadex.ff.component.oversea.model.data.GvlBean
import com.ralsadex.ff.component.oversea.model.data.StyleConfig
import com.ralsadex.ff.component.oversea.view.widget.ButtonZoneView
import com.ralsadex.ff.component.oversea.view.widget.purpose.MainContentView
import com.ralsadex.ff.component.oversea.view.widget.vendor.VendorsSecondView
import com.ralsadex.ff.component.oversea.viewmodel.ConsentViewModel
import com.ralsadex.ff.component.overseabase.base.util.AppUtils
import com.ralsadex.ff.component.overseabase.base.util.Logger

class CmpDialogFragment : DialogFragment() {

    /**
     * 1 means dialog mode, and any other value means the fragment is shown as an ordinary view;
     * see isDialogType.
     */
    @JvmField
    var displayType = 1
    @JvmField
    var configParams: CmpConfigParams? = null
    @JvmField
    var buttonZone: ButtonZoneView? = null
    @JvmField
    var campaign: Campaign? = null
    @JvmField
    var onCustomClickListener: OnCustomClickListener? = null

    /**********************CMP vendor List*********************/
    @JvmField
    var gvlBean: GvlBean? = null

    /**********************CMP vendor list ENd*********************/

    @JvmField
    var dialogHint: TextView? = null
    @JvmField
    var dialogTitle: TextView? = null
    @JvmField
    var contentScrollView: ScrollView? = null
    @JvmField
    var contentTextView: TextView? = null
    @JvmField
    var vendorSecondView: VendorsSecondView? = null
    @JvmField
    var mainContentView: MainContentView? = null

    /**
     * The same instance is passed to the button zone, vendor view and main content view, and its
     * state drives the screen; it must be set before onViewCreated or nothing is bound or
     * observed.
     */
    @JvmField
    var cmpViewModel: ConsentViewModel? = null

    companion object {

        @JvmStatic
        fun jumpToPage(fragment: CmpDialogFragment, jumpParams: CmpJumpBean?) {
            // Nothing is launched while the fragment is not attached to a context.
            val context = fragment.context ?: return
            Logger.d("CmpJumpUtils", "jumpToPage jumpParams=$jumpParams")
            // With null jumpParams every value below is null, so neither branch runs and no intent
            // is started.
            val packageName = jumpParams?.packageName
            val activityName = jumpParams?.activityName
            val action = jumpParams?.action
            val bundle = AppUtils.bundleOf(jumpParams?.extraMap)
            Logger.d(
                "CmpJumpUtils", "jumpToPage packageName=$packageName" +
                        " activityName=$activityName" +
                        " action=$action" +
                        " bundle=$bundle"
            )

            //使用ComponentName启动Intent
            if (!packageName.isNullOrEmpty() && !activityName.isNullOrEmpty()) {
                val jumpIntent = Intent()
                jumpIntent.setClassName(packageName, activityName)
                if (bundle != null) {
                    jumpIntent.putExtras(bundle)
                }
                AppUtils.startIntent(context, jumpIntent)
            } else if (!action.isNullOrEmpty()) {
                //使用action启动Intent
                val intent = Intent(action)
                // When packageName is null the action intent is not limited to one package, so any
                // app handling the action may receive it.
                intent.setPackage(packageName)
                if (bundle != null) {
                    intent.putExtras(bundle)
                }
                AppUtils.startIntent(context, intent)
            }
        }

    }

    override fun dismiss() {
        Logger.d("CMPFragment", "dismiss---")
        super.dismiss()
    }

    /** Closes the screen, the way the states that end it ask. */
    fun dismissDialog() {
        // Unlike dismiss(), this does not throw when called after the host has saved its state.
        dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Logger.d("CMPFragment", "onCreateDialog---")
        val dialog = super.onCreateDialog(savedInstanceState)
        // The back key listener is added only in dialog mode; the embedded mode handles back
        // through the FragmentBackCallback registered in onViewCreated.
        if (isDialogType()) {
            dialog.setOnKeyListener(BackKeyListener(this, 1))
        }
        return dialog
    }

    fun isDialogType(): Boolean {
        Logger.d("CMPFragment", "displayType=$displayType")
        // Called from onCreate, onCreateDialog, onStart and onViewCreated, so changing displayType
        // after creation makes these steps disagree.
        return displayType == 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.d("CMPFragment", "onCreate---")
        super.onCreate(savedInstanceState)
        // Style 0 keeps the theme's default; in embedded mode showsDialog is false, so no dialog
        // window is made and the inflated view goes into the container.
        var style = 0
        if (isDialogType()) {
            showsDialog = true
            style = R.style.OverSeaAdCMPExitNoTitle
        } else {
            showsDialog = false
        }
        setStyle(STYLE_NORMAL, style)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Logger.d("CMPFragment", "onCreateView---")
        return inflater.inflate(R.layout.oversea_ad_cmp_layout, container, false)
    }

    /**
     * Runs on every kind of close, including the back key and dismissDialog, so the view model
     * always hears of it.
     */
    override fun onDismiss(di: DialogInterface) {
        Logger.d("CMPFragment", "onDismiss---")
        super.onDismiss(di)
        cmpViewModel?.dispatch(ConsentAction.DISMISS)
    }

    override fun onStart() {
        Logger.d("CMPFragment", "onStart---")
        // Focus is asked for before super.onStart(), on the button zone kept from the current
        // view.
        buttonZone?.requestFocus()
        super.onStart()
        if (isDialogType()) {
            val dialog = dialog
            if (dialog != null) {
                val window = dialog.window
                if (window != null) {
                    val largerWidth =
                        resources.getDimensionPixelSize(R.dimen.oversea_ad_value_1400)
                    val largerHeight =
                        resources.getDimensionPixelSize(R.dimen.oversea_ad_value_800)
                    // Set after super.onStart(), which shows the dialog, so this size replaces the
                    // one the theme gave the window.
                    window.setLayout(largerWidth, largerHeight)
                }
            }
        }
    }

    override fun onStop() {
        Logger.d("CMPFragment", "onStop---")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.d("CMPFragment", "onViewCreated---")
        if (!isDialogType()) {
            // Tied to viewLifecycleOwner, so the callback is removed when this view is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                FragmentBackCallback(3, this, false)
            )
        }
        // A newly created view always starts at the first layer, which bindButtons uses to show
        // the link buttons.
        ConsentUtils.pageType = 0
        dialogHint = view.findViewById(R.id.dialog_hint)
        // Posted so the hint is built after this method returns.
        dialogHint?.post { showBackHint() }
        // The hint tells the user to press back, so it shows only when back is set to close the
        // screen.
        dialogHint?.visibility = if (isNeedBackToDismiss()) View.VISIBLE else View.GONE
        dialogTitle = view.findViewById(R.id.dialog_title)
        contentScrollView = view.findViewById(R.id.content_scroll_view)
        contentTextView = view.findViewById(R.id.content_text_view)
        vendorSecondView = view.findViewById(R.id.vendor_second_view)
        mainContentView = view.findViewById(R.id.main_content_view)
        buttonZone = view.findViewById(R.id.button_zone)
        buttonZone?.requestFocus()

        contentScrollView?.isVerticalScrollBarEnabled = false
        // Key events on the text go to a KeyListener with code 6 (see the KeyListener class).
        contentScrollView?.setOnKeyListener(KeyListener(this, 6))
        // The text's scroll bar shows only while it has focus.
        contentScrollView?.setOnFocusChangeListener { v, hasFocus -> v.isVerticalScrollBarEnabled = hasFocus }

        // A null cmpViewModel is passed on as null, and the child views then get no model.
        buttonZone?.setCmpViewModel(cmpViewModel)
        vendorSecondView?.setCmpViewModel(cmpViewModel)
        mainContentView?.setCmpViewModel(cmpViewModel)

        observeViewModel(view)
    }

    private fun observeViewModel(view: View) {
        Logger.d("CMPFragment", "observeViewModel")
        val handler = ConsentUiEventHandler(3, this, view)
        // LiveData delivers only while the view is active and gives the latest state to each newly
        // created view, so a recreated view catches up at once.
        cmpViewModel?.state?.observe(viewLifecycleOwner, Observer { handler.invoke(it) })
    }

    /** The hint under the screen: "press (back icon) to exit", the icon standing where %s is. */
    private fun showBackHint() {
        val text = context?.resources?.getString(R.string.oversea_ad_press_exit) ?: return
        // A string without %s leaves the hint with the text it already had.
        val start = text.indexOf("%s").takeIf { it >= 0 } ?: return
        val hint = SpannableString(text)
        val icon = ContextCompat.getDrawable(requireContext(), R.drawable.oversea_ad_cmp_dialog_ic_back)
        if (icon != null) {
            val size = resources.getDimensionPixelSize(R.dimen.oversea_ad_value_32)
            icon.setBounds(0, 0, size, size)
            // The span covers the two characters of "%s" and draws the icon in their place; the
            // string is never formatted. For example, "Press %s to exit" gives start 6 and a span
            // over 6..8. Without the icon the raw %s stays visible.
            hint.setSpan(ImageSpan(icon, ImageSpan.ALIGN_BOTTOM), start, start + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        dialogHint?.text = hint
    }

    /** The screen is left from its first layer. */
    fun resetState() {
        ConsentUtils.pageType = 0
    }

    fun isNeedBackToDismiss(): Boolean {
        Logger.i("CMPFragment", "needBackToDismiss: ${configParams?.needBackToDismiss}")
        // With no configParams, or no value in it, back closes the screen.
        return configParams?.needBackToDismiss ?: true
    }

    fun applyTitleStyle(titleStyle: StyleConfig?, ifVendorPage: Boolean) {
        // A null titleStyle clears the title, and size and color keep their earlier values.
        dialogTitle?.text = titleStyle?.content
        dialogTitle?.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        if (titleStyle?.mFontSize != null) {
            dialogTitle?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                titleStyle.mFontSize!!.toFloat()
            )
        }
        // True only when fontColor is not null; Color.parseColor throws IllegalArgumentException
        // for a string it cannot read.
        if (titleStyle?.fontColor ?: null != null) {
            dialogTitle?.setTextColor(Color.parseColor(titleStyle?.fontColor))
        }
        val context = context
        // Vendor pages allow the title the wider of the two max widths.
        if (ifVendorPage) {
            val maxWidth = context?.resources?.getDimensionPixelSize(R.dimen.oversea_ad_value_922)
            if (maxWidth != null) {
                dialogTitle?.maxWidth = maxWidth
            }
        } else {
            val maxWidth = context?.resources?.getDimensionPixelSize(R.dimen.oversea_ad_value_700)
            if (maxWidth != null) {
                dialogTitle?.maxWidth = maxWidth
            }
        }
        dialogTitle?.marqueeRepeatLimit = 1
        // Selecting the view lets a marquee title scroll, and the repeat limit of 1 stops it after
        // one pass.
        dialogTitle?.isSelected = true
    }

    fun bindButtons(
        cmpButton: CMPButton?,
        jumpParams: CmpJumpBean?,
        secondJumpParams: CmpJumpBean?
    ) {
        val zoneView = buttonZone
        // Nothing changes if there is no config or no button zone.
        if (cmpButton == null || zoneView == null) return
        if (!cmpButton.buttons.isNullOrEmpty()) {
            // Maps buttonType to its bean; null beans and null types are dropped, and with a
            // duplicate type the later bean wins.
            val buttonContentMap =
                cmpButton.buttons!!.mapNotNull { bean -> bean?.buttonType?.let { Pair(it, bean) } }
                    .toMap()
            for ((index, button) in zoneView.buttonList.withIndex()) {
                // Types are 1-based by position: with buttons of types 1 and 3, the first and
                // third buttons show their names and the rest are hidden. An empty or null list
                // leaves every button's visibility as it was.
                val buttonType = index + 1
                val buttonContent = buttonContentMap[buttonType]
                if (buttonContent != null) {
                    button.text = buttonContent.name
                    button.visibility = View.VISIBLE
                } else {
                    button.visibility = View.GONE
                }
            }
        }
        // On any later layer the link buttons are hidden; on the first layer they are shown only
        // when no buttons are configured, and otherwise their visibility is left alone.
        if (ConsentUtils.pageType != 0) {
            zoneView.privacyButton.visibility = View.GONE
            zoneView.termsConditionButton.visibility = View.GONE
        } else if (cmpButton.buttons.isNullOrEmpty()) {
            zoneView.privacyButton.visibility = View.VISIBLE
            zoneView.termsConditionButton.visibility = View.VISIBLE
        }
        Logger.d(
            "ButtonZoneView",
            "cmpButton.privacyPolicyAction=$jumpParams cmpButton.termsAndConditionsAction=$secondJumpParams"
        )
        // The link buttons use these when clicked.
        zoneView.firstJumpBean = jumpParams
        zoneView.secondJumpBean = secondJumpParams
        // 第四个按钮向下移动焦点到第一个可见的链接按钮
        if (zoneView.privacyButton.visibility == View.GONE) {
            zoneView.fourthButton.nextFocusDownId =
                if (zoneView.termsConditionButton.visibility == View.VISIBLE) {
                    R.id.terms_condition_button
                } else {
                    R.id.fourth_button
                }
        } else {
            zoneView.fourthButton.nextFocusDownId = R.id.privacy_button
        }
        val accessibleButtons = listOf(
            zoneView.firstButton,
            zoneView.secondButton,
            zoneView.thirdButton,
            zoneView.fourthButton,
            zoneView.privacyButton,
            zoneView.termsConditionButton
        )
        for (accessibleButton in accessibleButtons) {
            // The spoken label is the button's current text, so this must run after the names were
            // set above, followed by the two hint strings.
            accessibleButton.contentDescription = StringBuilder()
                .append(accessibleButton.text)
                .append(zoneView.context.resources.getString(R.string.oversea_ad_accessible_press_ok_string))
                .append(zoneView.context.resources.getString(R.string.oversea_ad_accessible_drap_up_down_string))
                .toString()
        }
        // Only the buttons in buttonList are styled here; the privacy and terms buttons keep their
        // own look.
        for (button in zoneView.buttonList) {
            if (cmpButton.styleConfig?.mFontSize != null) {
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, cmpButton.styleConfig!!.mFontSize!!.toFloat())
            }
            if (cmpButton.styleConfig?.fontWeight != null) {
                // Any value other than "normal" or "bold" leaves the typeface unchanged.
                when (cmpButton.styleConfig?.fontWeight) {
                    "normal" -> {
                        button.setTypeface(null, Typeface.NORMAL)
                    }

                    "bold" -> {
                        button.setTypeface(null, Typeface.BOLD)
                    }
                }
            }

            val fontColor =
                if (cmpButton.styleConfig?.fontColor != null) {
                    Color.parseColor(cmpButton.styleConfig?.fontColor
                    )
                } else {
                    Color.parseColor("#B3FFFFFF")
                }
            // The first matching state set wins and the empty set matches every state, so it must
            // stay last: focused text is always the fixed dark color, and unfocused text uses the
            // configured or default color.
            val colorStates = arrayOf(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf()
            )
            val colors = intArrayOf(
                Color.parseColor("#E6000000"),
                fontColor
            )
            button.setTextColor(ColorStateList(colorStates, colors))


            val FOCUSED_BACKGROUDCOLOR =
                if (cmpButton.styleConfig?.focusedBackgroudColor != null) {
                    Color.parseColor(cmpButton.styleConfig?.focusedBackgroudColor)
                } else {
                    Color.parseColor("#FFC9C9CC")
                }
            val UNFOCUSED_BACKGROUDCOLOR =
                if (cmpButton.styleConfig?.unfocusedBackgroudColor != null) {
                    Color.parseColor(cmpButton.styleConfig?.unfocusedBackgroudColor)
                } else {
                    Color.parseColor("#0AFFFFFF")
                }

            val backgroundColorStates = arrayOf(
                // 焦点状态下的背景色
                intArrayOf(android.R.attr.state_focused),
                // 未焦点状态下的背景色
                intArrayOf(-android.R.attr.state_focused)
            )
            val backgroundColors = intArrayOf(
                FOCUSED_BACKGROUDCOLOR,
                UNFOCUSED_BACKGROUDCOLOR
            )
            val backgroundColorStateList =
                ColorStateList(backgroundColorStates, backgroundColors)
            // Set as a tint, so it colors the button's existing background and does not replace
            // it.
            button.backgroundTintList = backgroundColorStateList
        }
    }

}
