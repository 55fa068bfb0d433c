package unnamed;

import android.view.accessibility.AccessibilityManager;

/**
 * Keeps AccessibilityState.enabled in step with TalkBack when accessibility is switched on or off.
 */
public final class AccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener {
    @Override
    public void onAccessibilityStateChanged(boolean enabled) {
        AccessibilityState.enabled = AccessibilityState.isTalkBackEnabled();
    }
}
