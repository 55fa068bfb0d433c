/*
 * Data binding for the IPTV content screen that looks up its title, bookmark, search and three
 * grid views once, in the constructor. No bindings are evaluated: executeBindings only clears
 * dirtyFlags. invalidateAll, hasPendingBindings and executeBindings all work on that field under
 * the object's lock.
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
import com.ralsadex.browser.iptv.activity.viewmodel.IptvContentViewModel;

public final class IptvContentBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array returned by mapBindings; slot 0 is the root
     * layout.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public final TextView bookmarkButton;
    public final HorizontalGridView categoryGrid;
    public long dirtyFlags;
    public final TextView searchButton;
    public final VerticalGridView streamGrid;
    public final TextView titleView;
    public final HorizontalGridView typeGrid;

    static {
        VIEW_ID_MAP.put(R.id.text_title, 1);
        VIEW_ID_MAP.put(R.id.btn_bookmark, 2);
        VIEW_ID_MAP.put(R.id.btn_search, 3);
        VIEW_ID_MAP.put(R.id.gridview_type, 4);
        VIEW_ID_MAP.put(R.id.gridview_category, 5);
        VIEW_ID_MAP.put(R.id.gridview_stream, 6);
    }

    public IptvContentBinding(View view) {
        super(null, view, 0);
        // The array has 7 slots: the root plus the six mapped views.
        Object[] mapBindings = ViewDataBinding.mapBindings(null, view, 7, null, VIEW_ID_MAP);
        TextView textView = (TextView) mapBindings[2];
        this.bookmarkButton = textView;
        TextView textView2 = (TextView) mapBindings[3];
        this.searchButton = textView2;
        HorizontalGridView horizontalGridView = (HorizontalGridView) mapBindings[5];
        this.categoryGrid = horizontalGridView;
        VerticalGridView verticalGridView = (VerticalGridView) mapBindings[6];
        this.streamGrid = verticalGridView;
        HorizontalGridView horizontalGridView3 = (HorizontalGridView) mapBindings[4];
        this.typeGrid = horizontalGridView3;
        TextView textView3 = (TextView) mapBindings[1];
        this.titleView = textView3;
        // This -1 is replaced by 2 in the invalidateAll call below, which also requests a rebind.
        this.dirtyFlags = -1;
        ((RelativeLayout) mapBindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 1 is accepted, and its value is cast to IptvContentViewModel, so a
        // value of another type throws ClassCastException.
        if (1 != i) {
            return false;
        }
        IptvContentViewModel viewModel = (IptvContentViewModel) obj;
        return true;
    }
}
