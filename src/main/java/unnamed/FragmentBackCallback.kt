/*
 * Only type 3 has a branch. For any other type, an enabled callback still takes the back press and
 * does nothing with it.
 */
package unnamed

import android.view.KeyEvent
import androidx.activity.OnBackPressedCallback

/**
 * The back press of a consent screen shown inside the page (not as a dialog): type 3 hands it to
 * the same back handling the dialog's key listener runs. enabled is the callback's starting state.
 */
class FragmentBackCallback(val type: Int, val target: Any, enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        when (type) {
            // Builds a back-key ACTION_UP event with no view, so the listener handles it as it
            // would a released back key.
            3 -> BackKeyListener(target, 1).onKey(null, KeyEvent.KEYCODE_BACK,
                KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        }
    }
}
