/*
 * Tracks whether a TalkBack screen reader is on, keeping a shared AccessibilityManager and a
 * cached flag in static fields. initialize must run first: it fetches the manager once, registers
 * an AccessibilityStateListener for later state changes, and seeds enabled from isTalkBackEnabled.
 * Until then am stays null and isTalkBackEnabled returns false. listeners holds weak references,
 * so the list alone does not keep a TalkBackStateListener alive.
 */
package unnamed;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.view.accessibility.AccessibilityManager;

import com.ralsadex.browser.MainApplication;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.text.StringsKt;

public abstract class AccessibilityState {
    public static AccessibilityManager am;
    public static boolean enabled;
    public static final CopyOnWriteArrayList<WeakReference<TalkBackStateListener>> listeners = new CopyOnWriteArrayList<>();

    public static boolean isTalkBackEnabled() {
        AccessibilityManager accessibilityManager = am;
        if (accessibilityManager != null) {
            // The argument 1 is AccessibilityServiceInfo.FEEDBACK_SPOKEN, so only enabled services
            // that give spoken feedback are returned.
            List<AccessibilityServiceInfo> enabledAccessibilityServiceList = accessibilityManager.getEnabledAccessibilityServiceList(1);
            enabledAccessibilityServiceList.getClass();
            Iterable<AccessibilityServiceInfo> iterable = (Iterable<AccessibilityServiceInfo>) enabledAccessibilityServiceList;
            if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
                return false;
            }
            for (AccessibilityServiceInfo info2 : iterable) {
                String id2 = info2.getId();
                id2.getClass();
                // Prefixes are compared ignoring case, so an id starting with COM.ANDROID.TALKBACK
                // also matches; the first match returns true.
                if (StringsKt.startsWith(id2, "com.google.android.marvin.talkback", true) || StringsKt.startsWith(id2, "com.android.talkback", true)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void initialize(MainApplication mainApplication) {
        try {
            // The null check makes repeat calls do nothing, so the state listener is registered
            // only once.
            if (am == null) {
                Object systemService = mainApplication.getSystemService("accessibility");
                AccessibilityManager accessibilityManager = null;
                if (systemService instanceof AccessibilityManager) {
                    accessibilityManager = (AccessibilityManager) systemService;
                }
                am = accessibilityManager;
                if (accessibilityManager != null) {
                    accessibilityManager.addAccessibilityStateChangeListener(new AccessibilityStateListener());
                }
                // If an exception comes after am is set, later calls skip this block and enabled
                // keeps its previous value.
                enabled = isTalkBackEnabled();
            }
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder("PelreVio initialize: ");
            sb.append(e.getMessage());
            Logger2.logError(sb.toString());
        }
    }
}
