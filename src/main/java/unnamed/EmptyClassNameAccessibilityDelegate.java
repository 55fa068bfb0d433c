/*
 * Lets the platform fill in a view's accessibility node and then blanks its class name. On API 26
 * and above it also clears the hint text; earlier versions skip that call because setHintText only
 * exists from API 26.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class EmptyClassNameAccessibilityDelegate extends View.AccessibilityDelegate {
    @Override
    public final void onInitializeAccessibilityNodeInfo(View paramView, AccessibilityNodeInfo paramAccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(paramView, paramAccessibilityNodeInfo);
        paramAccessibilityNodeInfo.setClassName("");
        if (Build.VERSION.SDK_INT >= 26) {
            paramAccessibilityNodeInfo.setHintText(null);
        }
    }
}
