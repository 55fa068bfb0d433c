package unnamed;

import android.view.View;

import com.ralsadex.browser.model.data.search.SearchResultItem;


/**
 * One listener for several click kinds. kind decides how first, second and third are cast, so the
 * objects must match the kind given at construction.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ClickDispatcher(Object first, Object second, Object third, int kind) {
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
            case 0:
                ((ListItemStateBinder) obj4).onClick(((FacetHolder) obj5).view, obj6);
                return;
            case 1:
                EllipsisEpisodeItem ellipsisEpisodeItem = (EllipsisEpisodeItem) obj4;
                MultiRoleHolder multiRoleHolder = (MultiRoleHolder) obj5;
                SearchResultItem searchResultItem = (SearchResultItem) obj6;
                int i2 = ellipsisEpisodeItem.type;
                int i3 = ellipsisEpisodeItem.episodeNum;
                // For type 1 the range starts at episodeNum minus 1, but never below 1. For
                // example, episodeNum 5 passes (4, 5) and episodeNum 1 passes (1, 1).
                if (i2 == 1) {
                    int i4 = i3 - 1;
                    if (i4 < 1) {
                        i4 = 1;
                    }
                    // A null holder or item makes the click a no-op, as does a holder without a
                    // fragment.
                    if (multiRoleHolder == null || searchResultItem == null) {
                        return;
                    }
                    SearchResultViewHolder searchResultViewHolder = (SearchResultViewHolder) multiRoleHolder.state;
                    if (searchResultViewHolder.fragment != null) {
                        searchResultViewHolder.fragment.onEllipsisClick(searchResultItem, i4, i3);
                        return;
                    }
                    return;
                }
                if (multiRoleHolder == null || searchResultItem == null) {
                    return;
                }
                SearchResultViewHolder searchResultViewHolder2 = (SearchResultViewHolder) multiRoleHolder.state;
                if (searchResultViewHolder2.fragment != null) {
                    searchResultViewHolder2.fragment.onSingleEpisodeClick(searchResultItem, i3);
                    return;
                }
                return;
            default:
                // Vendor list item click (the consent pop's vendor rows, ViewModelHolder).
                ViewModelHolder vendorHolder = (ViewModelHolder) obj4;
                androidx.leanback.widget.Presenter.ViewHolder facetHolder = (androidx.leanback.widget.Presenter.ViewHolder) obj5;
                AppExecutors appExecutors = vendorHolder.listener;
                if (appExecutors != null) {
                    View itemView = facetHolder.view;
                    com.ralsadex.ff.component.oversea.model.data.Vendor vendor = (com.ralsadex.ff.component.oversea.model.data.Vendor) obj6;
                    com.ralsadex.ff.component.oversea.view.widget.vendor.VendorListView vendorListView = (com.ralsadex.ff.component.oversea.view.widget.vendor.VendorListView) appExecutors.target;
                    com.ralsadex.ff.component.overseabase.base.util.Logger.d("VendorListView", "onItemClick needSecondFocus=" + vendorListView.isSecondView);
                    // In second-focus mode (the vendor list page) only one item stays activated.
                    // The previous view is deactivated and the new view is recorded with its vendor.
                    if (vendorListView.isSecondView) {
                        Object companion = VendorSelectionState.Companion;
                        View focusedView = VendorSelectionStates.getInstance().selectedView;
                        if (focusedView != null) {
                            focusedView.setActivated(false);
                        }
                        itemView.setActivated(true);
                        VendorSelectionStates.getInstance().selectedVendor = vendor;
                        VendorSelectionStates.getInstance().selectedView = itemView;
                    }
                }
                // The click action still reaches the view model when no item click listener is
                // set; 2 is the click's action (1 is a selection's).
                com.ralsadex.ff.component.oversea.viewmodel.ConsentViewModel aVar = vendorHolder.viewModel;
                if (aVar != null) {
                    aVar.dispatch(new VendorSelectedState((com.ralsadex.ff.component.oversea.model.data.Vendor) obj6, 2));
                    return;
                }
                return;
        }
    }
}
