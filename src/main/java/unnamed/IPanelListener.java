package unnamed;

import android.content.Context;

public interface IPanelListener {
    boolean collapseItem(ActionMenuItem menuItem);

    void initialize(Context context, FilterMenu menu);

    void bindView(ValueChangeListener listener);

    boolean expandItem(ActionMenuItem item);

    void onStateChanged(FilterMenu menu, boolean visible);

    void refresh();

    boolean onSelect(SelectionEvent event);

    boolean isEnabled();
}
