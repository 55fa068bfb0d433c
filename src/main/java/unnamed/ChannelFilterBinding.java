/*
 * Holds direct references to the six views of a channel filter screen, looked up once by ID when
 * the binding is built from its root view. The constructor fills a slot array from the ID table,
 * keeps each typed view in a final field, clears the root's tag and schedules a first rebind.
 * Binding itself only clears the pending flag, and a single view-model variable id is accepted.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.viewmodel.BaseContentViewModel;

public final class ChannelFilterBinding extends ViewDataBinding {

    public final TextView endButton;

    public final TextView startButton;
    public final HorizontalGridView categoryGridView;
    public final VerticalGridView streamGridView;
    public final HorizontalGridView typeGridView;
    public final TextView titleText;

    /**
     * Maps each layout view ID to its slot in the array that mapBindings returns; slot 0 is left
     * for the root view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.text_title, 1);
        sViewsWithIds.put(R.id.btn_end, 2);
        sViewsWithIds.put(R.id.btn_start, 3);
        sViewsWithIds.put(R.id.gridview_type, 4);
        sViewsWithIds.put(R.id.gridview_category, 5);
        sViewsWithIds.put(R.id.gridview_stream, 6);
    }

    public long dirtyFlags;

    public ChannelFilterBinding(View root) {
        // No component and zero observed fields, which is why onFieldChange has nothing to react
        // to.
        super(null, root, 0);
        // Seven slots: the root at 0 plus the six table IDs, so this count has to grow whenever
        // the table grows. The root must be a RelativeLayout for the cast below.
        final Object[] bindings = ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds);
        this.endButton = (TextView) bindings[2];
        this.startButton = (TextView) bindings[3];
        this.categoryGridView = (HorizontalGridView) bindings[5];
        this.streamGridView = (VerticalGridView) bindings[6];
        this.typeGridView = (HorizontalGridView) bindings[4];
        this.titleText = (TextView) bindings[1];
        this.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 1 is claimed; any other id returns false, and a value of the wrong type for id 1
        // throws ClassCastException.
        if (1 == variableId) {
            BaseContentViewModel viewModel = (BaseContentViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
