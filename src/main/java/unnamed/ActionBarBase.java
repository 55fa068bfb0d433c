/*
 * Declares the action bar operations a host relies on: abstract members for titles, navigation,
 * back navigation, visibility and key shortcuts, plus overridable defaults that report nothing
 * showing and ignore key events.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;

public abstract class ActionBarBase {

    public abstract void collapseActionView();

    /**
     * Returns null by default, so callers get no action mode unless a subclass overrides this.
     */
    public Callback3 createActionMode(ResultSink resultSink) {
        return null;
    }

    public abstract int getNavigationMode();

    public abstract Context getThemedContext();

    public boolean handleKeyEvent(KeyEvent keyEvent) {
        return false;
    }

    public abstract boolean hasExpandedActionView();

    public boolean isOverflowMenuShowing() {
        return false;
    }

    public boolean isSearchVisible() {
        return false;
    }

    public boolean isShowing() {
        return false;
    }

    public abstract boolean performKeyShortcut(int i, KeyEvent keyEvent);

    public void reset() {
    }

    public abstract void setBackNavigationEnabled(boolean z);

    public abstract void setCustomTitleVisible(boolean z);

    public abstract void setVisibilityFlag(boolean z);

    public abstract void setWindowTitle(CharSequence charSequence);
}
