// App case split off from ClickDispatcher: the consent vendor list's item click, whose holder and focus state are in
// no file; nothing creates it, so it comes back with its screen.
package unnamed;

import android.view.View;

import com.ralsadex.browser.model.data.search.SearchResultItem;
import com.ralsadex.ff.component.oversea.viewmodel.ConsentViewModel;
import com.ralsadex.ff.component.oversea.model.data.Vendor;
import com.ralsadex.ff.component.oversea.view.widget.vendor.VendorListView;
import com.ralsadex.ff.component.overseabase.base.util.Logger;


public final class ClickDispatcherPendingCases implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ClickDispatcherPendingCases(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int i = 0;
        final Object obj4 = this.first;
        final Object obj5 = this.second;
        Object obj6 = this.third;
        switch (kind) {
            default:
                // Vendor list item click.
                VendorHolder vendorHolder = (VendorHolder) obj4;
                FacetHolder facetHolder = (FacetHolder) obj5;
                AppExecutors appExecutors = (AppExecutors) vendorHolder.itemClickListener;
                if (appExecutors != null) {
                    View itemView = ((BaseHolder) facetHolder).view;
                    Vendor vendor = (Vendor) obj6;
                    VendorListView vendorListView = (VendorListView) appExecutors.listView;
                    Logger.d("VendorListView", "onItemClick needSecondFocus=" + vendorListView.needSecondFocus);
                    // In second-focus mode only one item stays activated. The previous view is
                    // deactivated and the new view is recorded with its vendor.
                    if (vendorListView.needSecondFocus) {
                        FocusCompanion companion = FocusDefaults.COMPANION;
                        View focusedView = VendorFocusState.getInstance().focusedView;
                        if (focusedView != null) {
                            focusedView.setActivated(false);
                        }
                        itemView.setActivated(true);
                        VendorFocusState.getInstance().focusedVendor = vendor;
                        VendorFocusState.getInstance().focusedView = itemView;
                    }
                }
                // The click action still reaches the view model when no item click listener is
                // set.
                ConsentViewModel aVar = (ConsentViewModel) vendorHolder.viewModel;
                if (aVar != null) {
                    aVar.onAction(new VendorClick((Vendor) obj6, JsonErrorUtils.CLICK_TYPE));
                    return;
                }
                return;
        }
    }
}
