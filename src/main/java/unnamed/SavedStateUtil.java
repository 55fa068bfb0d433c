/*
 * Lifecycle and client helpers: a lazily created SharedClient, the telemetry feature list, and
 * restoreSavedState. restoreSavedState reattaches a view model's saved-state controller to a new
 * registry and lifecycle.
 */
package unnamed;

import androidx.lifecycle.LegacySavedStateHandleController$tryToAddRecreator$1;
import androidx.lifecycle.SavedStateHandleController;

public abstract class SavedStateUtil {
    public static final ApiFeature clientTelemetryKey = new ApiFeature("CLIENT_TELEMETRY", 1L);
    public static final ApiFeature[] telemetryKeys = {clientTelemetryKey};

    public static SharedClient getClientInstance() {
        return (SharedClient) SharedClient.lazyInstance.getValue();
    }

    public static final void restoreSavedState(ViewModelBase viewModel, StateRegistry registry, ItemSource itemSource) {
        // These getClass calls throw NullPointerException for a null registry or lifecycle source.
        registry.getClass();
        itemSource.getClass();
        SavedStateHandleController savedStateHandleController = (SavedStateHandleController) viewModel.getTag("androidx.lifecycle.savedstate.vm.tag");
        // Nothing happens when the view model has no controller under this tag or when the
        // controller's c flag is already set.
        if (savedStateHandleController != null && !savedStateHandleController.c) {
            savedStateHandleController.b(itemSource, registry);
            LifecycleState lifecycleState = ((androidx.lifecycle.a) itemSource).d;
            // In the INITIALIZED state, or STARTED and later, the registry is refreshed at once;
            // otherwise a LegacySavedStateHandleController observer is added to the source.
            if (lifecycleState == LifecycleState.INITIALIZED || lifecycleState.compareTo(LifecycleState.STARTED) >= 0) {
                registry.refresh();
            } else {
                itemSource.addObserver(new LegacySavedStateHandleController$tryToAddRecreator$1(itemSource, registry));
            }
        }
    }
}
