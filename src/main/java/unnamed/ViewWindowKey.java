/*
 * Equality and hash depend only on the WindowId the view group reported when this key was built,
 * so keys made from views in the same window compare equal.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.WindowId;

public final class ViewWindowKey {
    public final WindowId windowId;

    public ViewWindowKey(ViewGroup viewGroup) {
        this.windowId = viewGroup.getWindowId();
    }

    public boolean equals(Object obj) {
        return (obj instanceof ViewWindowKey) && ((ViewWindowKey) obj).windowId.equals(this.windowId);
    }

    public int hashCode() {
        return this.windowId.hashCode();
    }
}
