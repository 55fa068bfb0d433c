package unnamed;

import androidx.activity.OnBackPressedDispatcher;

/**
 * Lifecycle owner that also exposes an OnBackPressedDispatcher for back-press callbacks.
 */
public interface OnBackPressedOwner extends LifecycleOwner {

    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
