package unnamed;

import com.ralsadex.ff.component.oversea.model.data.Vendor;
import com.ralsadex.ff.component.oversea.view.widget.vendor.VendorListView;

/**
 * A pressed vendor row (type 19, target the VendorListView): in a purpose's vendor lists (not the
 * vendor list page, whose selection already shows the vendor) it opens the vendor's details.
 */
public final class AppExecutors {
    public final Object target;
    public final int type;

    public AppExecutors(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    public void onItemClick(Object item) {
        VendorListView list = (VendorListView) target;
        if (!list.isSecondView && list.viewModelHolder.viewModel != null) {
            list.viewModelHolder.viewModel.dispatch(new VendorSelectedState((Vendor) item, 2));
        }
    }
}
