/*
 * On each selection change, records the position on the VendorListView. When the list is in its
 * second view and has a view model, it also dispatches the selected vendor as VendorSelectedState
 * with 1. target is always cast to VendorListView.
 */
package unnamed;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.ff.component.oversea.model.data.Vendor;
import com.ralsadex.ff.component.oversea.view.widget.vendor.VendorListView;

/**
 * The vendor row selected in a vendor list (type 10, target the VendorListView): on the vendor list
 * page it is shown beside the list at once.
 */
public final class ChildSelectedListener extends OnChildViewHolderSelectedListener {
    public final Object target;
    public final int type;

    public ChildSelectedListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
        VendorListView list = (VendorListView) target;
        // Positions outside the adapter, such as -1, are ignored and leave selectedPosition
        // unchanged.
        if (position < 0 || position >= list.contentAdapter.size()) {
            return;
        }
        // selectedPosition is updated even when no state is dispatched.
        list.selectedPosition = position;
        Vendor vendor = (Vendor) list.contentAdapter.get(position);
        if (list.isSecondView && list.viewModelHolder.viewModel != null) {
            list.viewModelHolder.viewModel.dispatch(new VendorSelectedState(vendor, 1));
        }
    }
}
