/*
 * Holds a ViewStub and fields for its inflation state; the constructor hands a StubInflateListener
 * a reference to this holder and sets only viewStub.
 */
package unnamed;

import android.view.View;
import android.view.ViewStub;

public final class EmptyBookmarkStub {
    public androidx.databinding.ViewDataBinding binding;
    public androidx.databinding.ViewDataBinding pendingBinding;
    public View root;
    public ViewStub viewStub;

    public EmptyBookmarkStub(ViewStub viewStub) {
        StubInflateListener onInflateListener = new StubInflateListener(this);
        this.viewStub = viewStub;
        viewStub.setOnInflateListener(onInflateListener);
    }
}
