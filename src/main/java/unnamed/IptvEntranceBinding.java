/*
 * Data-binding class for an IPTV entrance layout that finds its views through a static id-to-index
 * table and keeps the add and watch buttons as fields. The constructor maps the view tree, then
 * marks everything dirty through invalidateAll. executeBindings only clears the flag under the
 * object's lock, so a binding pass writes nothing to the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.R;
import com.ralsadex.browser.iptv.activity.viewmodel.IptvEntranceViewModel;
import com.ralsadex.uicompat.TCLTextView;

public final class IptvEntranceBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array built by mapBindings; slot 0 is the root, which
     * needs no entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout addIptvButton;
    public final FrameLayout watchIptvButton;
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.portal_home_view_tv_title, 1);
        sViewsWithIds.put(R.id.tb_add_iptv, 2);
        sViewsWithIds.put(R.id.tb_wathc_iptv, 3);
    }

    public IptvEntranceBinding(View view) {
        super(null, view, 0);
        // Four slots: the root plus the three mapped views; the root and title are used here but
        // not kept as fields.
        Object[] objects = ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds);
        ConstraintLayout portalHomeViewGids = (ConstraintLayout) objects[0];
        TCLTextView portalHomeViewTvTitle = (TCLTextView) objects[1];
        addIptvButton = (FrameLayout) objects[2];
        watchIptvButton = (FrameLayout) objects[3];
        dirtyFlags = -1L;
        portalHomeViewGids.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as pending in hasPendingBindings until executeBindings
            // resets it to 0.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // For variable id 1 the value is cast, so another type throws ClassCastException, but it
        // is not stored; any other id returns false.
        if (1 == variableId) {
            IptvEntranceViewModel viewModel = (IptvEntranceViewModel) variable;
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
