/*
 * Reacts to accessibility being switched on or off. It ignores the passed flag and asks
 * AccessibilityState.isTalkBackEnabled again, stores that answer in the shared enabled field, then
 * tells each listener that is still reachable through its weak reference; cleared references are
 * skipped, not removed.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

import java.lang.ref.WeakReference;

/**
 * Keeps AccessibilityState.enabled in step with TalkBack when accessibility is switched on or off,
 * and tells the registered screens.
 */
public final class AccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener {
    @Override
    public void onAccessibilityStateChanged(boolean enabled) {
        AccessibilityState.enabled = AccessibilityState.isTalkBackEnabled();
        for (WeakReference<TalkBackStateListener> ref : AccessibilityState.listeners) {
            TalkBackStateListener listener = ref.get();
            if (listener != null) {
                listener.onTalkBackStateChanged(AccessibilityState.enabled);
            }
        }
    }
}
