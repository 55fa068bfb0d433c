/*
 * Data binding for a portal home layout that holds its OK and exit buttons. It has no bound
 * variables, so executeBindings only clears pendingFlags, and hasPendingBindings reports whether
 * that field is non-zero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLButton;

public final class PortalHomeBinding extends ViewDataBinding {
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public final TCLButton exitButton;
    public final TCLButton okButton;
    public long pendingFlags;

    static {
        VIEW_ID_MAP.put(R.id.portal_home_ok, 1);
        VIEW_ID_MAP.put(R.id.portal_home_exit, 2);
    }

    public PortalHomeBinding(View view) {
        super(null, view, 0);
        // Three slots: the root LinearLayout at 0, the OK button at 1 and the exit button at 2, as
        // set in VIEW_ID_MAP.
        Object[] mapBindings = ViewDataBinding.mapBindings(null, view, 3, null, VIEW_ID_MAP);
        TCLButton tCLButton = (TCLButton) mapBindings[2];
        this.exitButton = tCLButton;
        TCLButton tCLButton2 = (TCLButton) mapBindings[1];
        this.okButton = tCLButton2;
        // Replaced with 1 by the invalidateAll call below.
        this.pendingFlags = -1;
        ((LinearLayout) mapBindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Returns true for any id and ignores the value.
        return true;
    }
}
