/*
 * Returns a different object depending on kind: 0 gives the default ViewModelProvider.Factory, and
 * any other value gives the ViewModelStore. Both are read from the activity when invoke runs, not
 * when this object is built.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * The producers of MediaDetailPageActivity's view model (its viewModels() delegate): kind 0 gives
 * the activity's default view model factory, kind 1 its view model store.
 */
public final class MediaDetailFactory implements Function0<Object> {
    public final ComponentActivity activity;
    public final int kind;

    public MediaDetailFactory(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 0 ? activity.getDefaultViewModelProviderFactory() : activity.getViewModelStore();
    }
}
