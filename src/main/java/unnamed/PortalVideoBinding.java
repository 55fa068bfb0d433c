/*
 * Data-binding class for a layout whose root holds a video container, a virtual cursor layout and
 * a loading animation. The static table gives each child view ID its slot in the array that
 * mapBindings fills, and the constructor copies those slots into fields. The binding has no
 * variables or observed fields. mDirtyFlags only records that a rebind is pending, and
 * executeBindings clears it without touching any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.R;
import com.ralsadex.browser.view.VirtualCursorLayout;
import com.ralsadex.common.view.PelreVioLoading;

public final class PortalVideoBinding extends ViewDataBinding {

    public final VirtualCursorLayout cursorLayout;

    public final PelreVioLoading portalLoadingAnim;

    public final FrameLayout videoContainer;

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.video_container, 1);
        sViewsWithIds.put(R.id.cursor_layout, 2);
        sViewsWithIds.put(R.id.portal_loading_anim, 3);
    }
    
    public PortalVideoBinding(View view) {
        super(null, view, 0);
        // The array has four slots: slot 0 is the root RelativeLayout, and slots 1 to 3 match the
        // ID table.
        Object[] bindings = mapBindings(null, view, 4, null, sViewsWithIds);
        VirtualCursorLayout virtualCursorLayout = (VirtualCursorLayout) bindings[2];
        PelreVioLoading pelreVioLoading = (PelreVioLoading) bindings[3];
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        FrameLayout frameLayout = (FrameLayout) bindings[1];
        this.cursorLayout = virtualCursorLayout;
        this.portalLoadingAnim = pelreVioLoading;
        this.videoContainer = frameLayout;
        this.mDirtyFlags = -1;
        // The root's tag is cleared first; setRootTag then associates this binding with the view.
        relativeLayout.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Accepts every variable id and ignores the value, since executeBindings applies nothing
        // to any view.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
