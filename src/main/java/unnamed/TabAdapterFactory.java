/*
 * Serves one fixed presenter for every item and provides a static factory that builds a
 * StreamListAdapter bound to an activity, its layout direction, a view type and an item-state
 * listener.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

/**
 * getPresenter ignores its argument and always returns the single assigned presenter, which may be
 * null.
 */
public final class TabAdapterFactory extends PresenterSelector {
    public Presenter mPresenter;

    @Override
    public final Presenter getPresenter(Object obj) {
        return this.mPresenter;
    }

    public static StreamListAdapter createSelectorAdapter(int i, FragmentActivity context, ContentClickListener listener) {
        StreamListAdapter streamListAdapter = new StreamListAdapter();
        streamListAdapter.context = context;
        // Configuration.getLayoutDirection returns 1 for right-to-left, so isRtl captures the
        // activity's direction at the moment the adapter is created.
        streamListAdapter.isRtl = context.getResources().getConfiguration().getLayoutDirection() == 1;
        streamListAdapter.viewType = i;
        streamListAdapter.setOnItemStateChangedListener(listener);
        return streamListAdapter;
    }
}
