/*
 * Data-binding class for a dialog layout with a title, content text and a row of on and off
 * buttons. The constructor places the views by slot from sViewsWithIds, keeps each one as a field
 * and requests a first rebind. pendingFlags tracks whether a rebind is still due. No expressions
 * are bound, so executeBindings only clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.viewmodel.SettingsViewModel;
import com.ralsadex.uicompat.TCLButton;
import com.ralsadex.uicompat.TCLTextView;

public final class ToggleDialogBinding extends ViewDataBinding {

    /**
     * Maps view ids to slots 1 to 5 of the bindings array. Slot 0 holds the root RelativeLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    public final TCLButton buttonOff;

    public final TCLButton buttonOn;

    public final TCLTextView content;

    public final LinearLayout llButton;

    public final TCLTextView title;

    /**
     * Pending-work mask: -1 after construction, 2 after invalidateAll, and 0 once executeBindings
     * has run.
     */
    public long pendingFlags;



    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title, 1);
        sparseIntArray.put(R.id.content, 2);
        sparseIntArray.put(R.id.ll_button, 3);
        sparseIntArray.put(R.id.button_on, 4);
        sparseIntArray.put(R.id.button_off, 5);
    }

    public ToggleDialogBinding(View view) {
        super(null, view, 0);
        // 6 slots: the root at 0 plus the five mapped ids at 1 to 5.
        Object[] bindings = ToggleDialogBinding.mapBindings(null, view, 6, null, ToggleDialogBinding.sViewsWithIds);
        TCLButton offButton = (TCLButton)bindings[5];
        TCLButton onButton = (TCLButton)bindings[4];
        TCLTextView contentView = (TCLTextView)bindings[2];
        LinearLayout buttonLayout = (LinearLayout)bindings[3];
        TCLTextView titleView = (TCLTextView)bindings[1];
        this.buttonOff = offButton;
        this.buttonOn = onButton;
        this.content = contentView;
        this.llButton = buttonLayout;
        this.title = titleView;
        this.pendingFlags = -1L;
        ((RelativeLayout)bindings[0]).setTag(null);
        super.setRootTag(view);
        // Sets pendingFlags to 2 and schedules executeBindings through requestRebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Cleared under the lock that hasPendingBindings also takes, so a reader never sees a
            // half-done update.
            this.pendingFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.pendingFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.pendingFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Accepts only variable id 2, cast to SettingsViewModel, so another type throws
        // ClassCastException. Other ids return false to show they were not handled.
        if(2 == variableId) {
            SettingsViewModel viewModel = (SettingsViewModel)value;
            return true;
        }
        return false;
    }
}
