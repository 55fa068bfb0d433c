/*
 * Plain mutable holder for one view's bounds, its visibility, attachment and selection flags, and
 * its controller, presenter, adapter, anchor, callbacks and saved Bundle; it has no behavior of
 * its own.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class ViewState {
    public View contentView;
    public int left;
    public int top;
    public int right;
    public int bottom;
    public boolean isVisible;
    public boolean isAttached;
    public boolean isSelected;
    public ViewController controller;
    public FilterMenu presenter;
    public Bundle savedState;
    public ViewAdapter adapter;
    public View anchorView;
    public ViewCallbacks callbacks;
    public boolean isLoading;
    public boolean isDirty;
}
