/*
 * Callback with one method for a view gaining focus and one for a view losing it.
 */
package unnamed;

import android.view.View;

public interface ViewFocusCallback {
    void onViewFocused(View view);
    void onViewUnfocused(View view);
}
