/*
 * Gives typed access to the views of a search result page: the result list, a paging control with
 * up and down buttons and a page label, a loading indicator and a tips label. The constructor
 * looks each view up once through the ID table, keeps them in final fields, clears the root's tag
 * and leaves the binding pending. No values are bound here; callers drive the views directly.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.browse.viewmodel.SearchResultViewModel;
import com.ralsadex.uicompat.TCLLoading;

public final class SearchResultBinding extends ViewDataBinding {

    public final TextView btnDown;

    public final TextView btnUp;

    public final TCLLoading loadingView;

    public final RecyclerView resultList;
    public final LinearLayout scrollControl;

    public final TextView tvPage;

    public final TextView tvTips;

    /**
     * Slots follow the list order, from the result list at 1 to the tips label at 7.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rvList, 1);
        sViewsWithIds.put(R.id.scrollControl, 2);
        sViewsWithIds.put(R.id.btnUp, 3);
        sViewsWithIds.put(R.id.tvPage, 4);
        sViewsWithIds.put(R.id.btnDown, 5);
        sViewsWithIds.put(R.id.loading_animation, 6);
        sViewsWithIds.put(R.id.tv_tips, 7);
    }

    public long dirtyFlags;

    public SearchResultBinding(View root) {
        super(null, root, 0);
        // Eight slots: the root at 0, which must be a ConstraintLayout, plus the seven table IDs.
        final Object[] bindings = ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds);
        this.btnDown = (TextView) bindings[5];
        this.btnUp = (TextView) bindings[3];
        // The loading_animation ID lands in the field named loadingView.
        this.loadingView = (com.ralsadex.uicompat.TCLLoading) bindings[6];
        this.resultList = (RecyclerView) bindings[1];
        this.scrollControl = (LinearLayout) bindings[2];
        this.tvPage = (TextView) bindings[4];
        this.tvTips = (TextView) bindings[7];
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // Only id 1 is accepted; a value of another type for it throws ClassCastException.
        if (1 == variableId) {
            SearchResultViewModel viewModel = (SearchResultViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
