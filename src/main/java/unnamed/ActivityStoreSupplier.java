/*
 * Supplies one of two objects from the activity hosting a series detail fragment when invoked:
 * with kind 0 it returns the activity's view model store, and with any other kind its default view
 * model provider factory.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import com.ralsadex.browser.portal.browse.fragment.SeriesDetailFragment;

public final class ActivityStoreSupplier extends BaseLambda implements NoArgFunction {
    public final int kind;
    public final SeriesDetailFragment fragment;

    public ActivityStoreSupplier(int kind, SeriesDetailFragment fragment) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so call invoke only while it is attached.
                ComponentActivity activity = this.fragment.requireActivity();
                ActivityViewModelStore store = activity.getViewModelStore();
                return store;
            }
            default: {
                ComponentActivity activity = this.fragment.requireActivity();
                ViewModelFactory factory = activity.getDefaultViewModelProviderFactory();
                return factory;
            }
        }
    }
}
