/*
 * Pairs a platform AccessibilityNodeInfo.AccessibilityAction with an integer id, an optional
 * ActionCommand and an optional argument class, so standard accessibility actions can be handled
 * as values. The static initializer builds one instance per standard action and keeps a few in
 * public constants. The first group uses single-bit ids from 1 to 2097152, and the second uses
 * android.R.id action ids. Newer platform action constants are used only when the running SDK
 * level has them; otherwise the constructor creates an equivalent platform action from the id.
 * Equality and hashing look only at the wrapped platform action.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityActionCompat {
    /**
     * ACTION_FOCUS and ACTION_CLEAR_FOCUS are built in their own initializers, with ids 1 and 2,
     * before the static block below runs.
     */
    public static final AccessibilityActionCompat ACTION_FOCUS = new AccessibilityActionCompat(null, 1, null, null);
    public static final AccessibilityActionCompat ACTION_CLEAR_FOCUS = new AccessibilityActionCompat(null, 2, null, null);
    public static final AccessibilityActionCompat ACTION_SCROLL_FORWARD;
    public static final AccessibilityActionCompat ACTION_SCROLL_BACKWARD;
    public static final AccessibilityActionCompat ACTION_DISMISS;
    public static final AccessibilityActionCompat ACTION_SCROLL_UP;
    public static final AccessibilityActionCompat ACTION_SCROLL_LEFT;
    public static final AccessibilityActionCompat ACTION_SCROLL_DOWN;
    public static final AccessibilityActionCompat ACTION_SCROLL_RIGHT;

    /**
     * The id as passed to the constructor: a single bit for the first group, an android.R.id value
     * for the rest. getActionId reads the id from the platform action instead.
     */
    public final int actionFlag;

    /**
     * Optional command given at construction; every instance built in this class passes null.
     */
    public final ActionCommand resultProcessor;

    /**
     * Never null after construction: either the supplied action or one built from actionFlag with
     * no label. Typed as Object, but getActionId casts it to
     * AccessibilityNodeInfo.AccessibilityAction.
     */
    public final Object platformAction;

    /**
     * Argument class tied to the action, such as GranularityMoveArguments for the granularity
     * moves; null when the action takes no arguments.
     */
    public final Class commandClass;

    static {
        // Ids keep doubling from 4 up to 2097152, one bit per action, continuing after the 1 and 2
        // used by the focus constants.
        new AccessibilityActionCompat(null, 4, null, null);
        new AccessibilityActionCompat(null, 8, null, null);
        new AccessibilityActionCompat(null, 16, null, null);
        new AccessibilityActionCompat(null, 32, null, null);
        new AccessibilityActionCompat(null, 64, null, null);
        new AccessibilityActionCompat(null, 128, null, null);
        // Movement, selection and text actions name the argument class for the extras they take;
        // plain actions pass null.
        new AccessibilityActionCompat(null, 256, null, GranularityMoveArguments.class);
        new AccessibilityActionCompat(null, 512, null, GranularityMoveArguments.class);
        new AccessibilityActionCompat(null, 1024, null, HtmlElementMoveArguments.class);
        new AccessibilityActionCompat(null, 2048, null, HtmlElementMoveArguments.class);
        ACTION_SCROLL_FORWARD = new AccessibilityActionCompat(null, 4096, null, null);
        ACTION_SCROLL_BACKWARD = new AccessibilityActionCompat(null, 8192, null, null);
        new AccessibilityActionCompat(null, 16384, null, null);
        new AccessibilityActionCompat(null, 32768, null, null);
        new AccessibilityActionCompat(null, 65536, null, null);
        new AccessibilityActionCompat(null, 131072, null, SelectionArguments.class);
        new AccessibilityActionCompat(null, 262144, null, null);
        new AccessibilityActionCompat(null, 524288, null, null);
        ACTION_DISMISS = new AccessibilityActionCompat(null, 1048576, null, null);
        new AccessibilityActionCompat(null, 2097152, null, TextArguments.class);
        // From here the ids come from android.R.id, and the framework's own action constant is
        // passed in and stored as is.
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN, android.R.id.accessibilityActionShowOnScreen, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION, android.R.id.accessibilityActionScrollToPosition, null, ScrollPositionArguments.class);
        ACTION_SCROLL_UP = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP, android.R.id.accessibilityActionScrollUp, null, null);
        ACTION_SCROLL_LEFT = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT, android.R.id.accessibilityActionScrollLeft, null, null);
        ACTION_SCROLL_DOWN = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN, android.R.id.accessibilityActionScrollDown, null, null);
        ACTION_SCROLL_RIGHT = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT, android.R.id.accessibilityActionScrollRight, null, null);
        // On older releases a null platform action makes the constructor build one from the id alone.
        int sdkInt = Build.VERSION.SDK_INT;
        // For example, on SDK 28 the test is false, so null is passed and the constructor builds
        // new AccessibilityAction(accessibilityActionPageUp, null).
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null, android.R.id.accessibilityActionPageUp, null, null);
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null, android.R.id.accessibilityActionPageDown, null, null);
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null, android.R.id.accessibilityActionPageLeft, null, null);
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null, android.R.id.accessibilityActionPageRight, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK, android.R.id.accessibilityActionContextClick, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS, android.R.id.accessibilityActionSetProgress, null, ProgressArguments.class);
        new AccessibilityActionCompat(sdkInt >= 26 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW : null, android.R.id.accessibilityActionMoveWindow, null, WindowMoveArguments.class);
        new AccessibilityActionCompat(sdkInt >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP : null, android.R.id.accessibilityActionShowTooltip, null, null);
        new AccessibilityActionCompat(sdkInt >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP : null, android.R.id.accessibilityActionHideTooltip, null, null);
        new AccessibilityActionCompat(sdkInt >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null, android.R.id.accessibilityActionPressAndHold, null, null);
        new AccessibilityActionCompat(sdkInt >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null, android.R.id.accessibilityActionImeEnter, null, null);
    }

    public AccessibilityActionCompat(Object platformAction, int actionFlag, ActionCommand command, Class cls) {
        this.actionFlag = actionFlag;
        this.resultProcessor = command;
        // Replacing a missing action gives getActionId, equals and hashCode a real action to work
        // with.
        if (platformAction == null) {
            this.platformAction = new AccessibilityNodeInfo.AccessibilityAction(actionFlag, null);
        } else {
            this.platformAction = platformAction;
        }
        this.commandClass = cls;
    }

    /**
     * When the constructor built the action itself, this returns actionFlag.
     */
    public final int getActionId() {
        return ((AccessibilityNodeInfo.AccessibilityAction) this.platformAction).getId();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof AccessibilityActionCompat)) {
            return false;
        }
        Object action = ((AccessibilityActionCompat) obj).platformAction;
        Object ownAction = this.platformAction;
        if (ownAction == null) {
            if (action != null) return false;
        } else if (!ownAction.equals(action)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same field that equals compares, so equal instances share a hash code.
        Object obj = this.platformAction;
        return obj != null ? obj.hashCode() : 0;
    }
}
