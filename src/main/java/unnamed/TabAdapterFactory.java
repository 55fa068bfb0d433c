package unnamed;

/**
 * getAdapter ignores its argument and always returns the single assigned adapter, which may be
 * null.
 */
public final class TabAdapterFactory extends AdapterSelector {
    public ItemPresenter adapter;

    @Override
    public final ItemPresenter getAdapter(Object obj) {
        return this.adapter;
    }

    public static StreamListAdapter createSelectorAdapter(int i, androidx.fragment.app.l context, OnItemStateChangedListener listener) {
        StreamListAdapter streamListAdapter = new StreamListAdapter();
        streamListAdapter.context = context;
        // Layout direction 1 is right-to-left. The flag is read once at creation and does not
        // follow later configuration changes.
        streamListAdapter.isRtl = context.getResources().getConfiguration().getLayoutDirection() == 1;
        streamListAdapter.viewType = i;
        streamListAdapter.setOnItemStateChangedListener(listener);
        return streamListAdapter;
    }
}
