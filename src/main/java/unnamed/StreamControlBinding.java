/*
 * Data binding for the stream control layout: it maps the inflated view tree once and exposes the
 * off and on buttons, the cursor layout, the button row and the loading view. Pending work lives
 * in mDirtyFlags, read and written under the binding's lock: the constructor sets it to -1,
 * invalidateAll sets it to 1 and requests a rebind, and executeBindings clears it without touching
 * any view. setVariable reports every id as accepted and keeps nothing.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralsadex.browser.R;
import com.ralsadex.browser.view.VirtualCursorLayout;
import com.ralsadex.uicompat.TCLButton;

public final class StreamControlBinding extends androidx.databinding.ViewDataBinding {
    public static final android.util.SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    public final com.ralsadex.uicompat.TCLButton buttonOff;
    @androidx.annotation.NonNull
    public final com.ralsadex.uicompat.TCLButton buttonOn;
    @androidx.annotation.NonNull
    public final com.ralsadex.browser.view.VirtualCursorLayout cursorLayout;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout loadingView;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout buttonLayout;
    public long mDirtyFlags;

    static {
        // Ids 1 to 5 name the array slots; slot 0 is the root, so mapBindings is asked for 6
        // slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_container, 1);
        sViewsWithIds.put(R.id.ll_button, 2);
        sViewsWithIds.put(R.id.button_off, 3);
        sViewsWithIds.put(R.id.button_on, 4);
        sViewsWithIds.put(R.id.loading_view, 5);
    }

    public StreamControlBinding(View root) {
        super(null, root, 0);

        // Each slot follows sViewsWithIds; for example R.id.button_off maps to 3, so bind[3] is
        // the off button.
        Object[] bind = androidx.databinding.ViewDataBinding.mapBindings(
                null, root, 6, null, sViewsWithIds);

        TCLButton mbuttonOff = (TCLButton) bind[3];
        TCLButton mbuttonOn = (TCLButton) bind[4];
        RelativeLayout mbound = (RelativeLayout) bind[0];
        VirtualCursorLayout mcursor = (VirtualCursorLayout) bind[1];
        LinearLayout mbuttonLayout = (LinearLayout) bind[2];
        FrameLayout mloading = (FrameLayout) bind[5];

        this.buttonOff = mbuttonOff;
        this.buttonOn = mbuttonOn;
        // The root's layout tag is cleared before setRootTag attaches this binding to the root.
        mbound.setTag(null);
        cursorLayout = mcursor;
        buttonLayout = mbuttonLayout;
        loadingView = mloading;

        // -1 sets every bit, so hasPendingBindings returns true until the first executeBindings.
        mDirtyFlags = -1L;
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is used here, unlike the other bindings, which use 2.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, whether -1 or 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int mv, Object var) {
        // Returns true for every id without storing the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
