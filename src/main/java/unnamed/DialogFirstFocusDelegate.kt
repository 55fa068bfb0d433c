/*
 * An accessibility delegate that rebuilds the node's spoken description each time the node is
 * initialised. It reads isFirstFocus.value at that moment, so flipping the shared holder changes
 * what is announced next.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import com.ralsadex.browser.R

/**
 * Accessibility delegate of the rating notice's Cancel button. While the button holds its first
 * focus (isFirstFocus still false) it is announced as a dialog together with the notice's text;
 * once it has lost focus it is announced by its own label only.
 */
class DialogFirstFocusDelegate(
    private val isFirstFocus: BooleanHolder,
    private val context: Context
) : View.AccessibilityDelegate() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        if (!isFirstFocus.value) {
            val hint = host.rootView.findViewById<TextView>(R.id.portal_home_tv_enjoy_hint)?.text ?: ""
            val label = (host as? TextView)?.text ?: ""
            // For example, a dialog word "Dialog", hint "Enjoying it?" and label "Cancel" give
            // "Dialog, Enjoying it?, Cancel". A missing hint view leaves an empty slot between the
            // commas.
            info.contentDescription = "${context.getString(R.string.talkback_dialog)}, $hint, $label"
        }
    }
}
