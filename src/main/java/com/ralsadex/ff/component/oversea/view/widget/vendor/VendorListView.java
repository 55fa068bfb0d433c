/*
 * Shows a titled, vertically scrolling list of items in a Leanback VerticalGridView. The
 * constructor builds a chain from a ViewModelHolder presenter, through an ArrayObjectAdapter
 * holding the items, to an ItemBridgeAdapter set on the grid. It also adds item spacing and a
 * child-selection listener. updateList then swaps the title and the adapter's contents. The
 * consent view model reaches the presenter through setCmpViewModel, and setSelectionPosition both
 * stores and applies the selected row.
 */
package com.ralsadex.ff.component.oversea.view.widget.vendor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.oversea.viewmodel.ConsentViewModel;

import java.util.List;

import unnamed.AppExecutors;
import unnamed.ChildSelectedListener;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;
import unnamed.SpacingItemDecoration;
import unnamed.ViewModelHolder;

public final class VendorListView
        extends
        LinearLayout {
    public final VerticalGridView vendorVerticalGridView;
    public final TextView vendorTitle;
    public boolean hasPendingFocus;
    /**
     * Last position passed to setSelectionPosition; it is -1 until one is set.
     */
    public int selectedPosition = -1;

    /**
     * Item store behind the grid; updateList clears and refills it.
     */
    public final ArrayObjectAdapter contentAdapter;

    /**
     * Bridges the Leanback object adapter to the RecyclerView adapter the grid expects.
     */
    public final ItemBridgeAdapter presenterAdapter;

    /**
     * Set by the page holding the list: true on the vendor list page, where a clicked row keeps its
     * highlight (the second focus, ClickDispatcher's vendor click), false beside a purpose.
     */
    public boolean isSecondView;

    /**
     * Presenter for the list rows. It also carries the view model and a listener, both assigned
     * outside the adapter.
     */
    public final ViewModelHolder viewModelHolder;

    public VendorListView(Context context) {
        this(context, null, 0, 6, null);
    }

    public final boolean isListEmpty() {
        ArrayObjectAdapter contentListAdapter = contentAdapter;
        // The adapter is assigned in the constructor, so this reports whether the last updateList
        // left it empty.
        return contentListAdapter != null && contentListAdapter.size() == 0;
    }

    public final void setCmpViewModel(ConsentViewModel consentViewModel) {
        ViewModelHolder viewModelHolder = this.viewModelHolder;
        if (viewModelHolder != null) {
            // Stored on the shared presenter rather than on this view, and replaced on each call.
            viewModelHolder.viewModel = consentViewModel;
        }
    }

    public final void setSelectionPosition(int i) {
        // Kept in selectedPosition as well as applied to the grid.
        selectedPosition = i;
        VerticalGridView verticalGridView = vendorVerticalGridView;
        if (verticalGridView != null) {
            verticalGridView.setSelectedPosition(i);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vendorVerticalGridView");
            throw null;
        }
    }

    public VendorListView(Context context, AttributeSet attributeSet) {
        // Mask 4 defaults only the style argument to 0 and keeps the given attribute set.
        this(context, attributeSet, 0, 4, null);
    }

    // Replaces the list content; hides the grid when there is nothing to show.
    public final void updateList(String str, List list) {
        ArrayObjectAdapter contentListAdapter = contentAdapter;
        if(contentListAdapter!=null) {
            // Cleared before anything else, so an empty or null list leaves no rows from the
            // previous call.
            contentListAdapter.clear();
        }
        TextView textView = vendorTitle;
        if (textView != null) {
            textView.setText(str);
            VerticalGridView verticalGridView = vendorVerticalGridView;
            // The title is still set when the grid is hidden, so an empty list shows the title
            // alone.
            if (list == null || list.isEmpty()) {
                if (verticalGridView != null) {
                    verticalGridView.setVisibility(GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("vendorVerticalGridView");
                    throw null;
                }
            } else if (verticalGridView != null) {
                verticalGridView.setVisibility(VISIBLE);
                if (list != null && contentListAdapter != null) {
                    // Inserting at 0 into the just-cleared adapter keeps the given list's order.
                    contentListAdapter.addAll(0, list);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("vendorVerticalGridView");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vendorTitleTextView");
            throw null;
        }
    }

    public VendorListView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Context context2 = context;
        setOrientation(VERTICAL);
        // Horizontal padding comes from the same dimension on both sides; there is none on the top
        // or bottom.
        setPadding(context.getResources().getDimensionPixelOffset(R.dimen.oversea_ad_value_32), 0, context.getResources().getDimensionPixelOffset(R.dimen.oversea_ad_value_32), 0);
        View.inflate(context2, R.layout.oversea_ad_cmp_vendor_list_layout, this);
        Drawable drawable = context.getResources().getDrawable(R.drawable.oversea_ad_cmp_vendors_second_view_bg, context.getTheme());
        setBackground(drawable);
        View findViewById = findViewById(R.id.vendor_title);
        this.vendorTitle = (TextView) findViewById;
        View findViewById2 = findViewById(R.id.vendor_list);
        this.vendorVerticalGridView = (VerticalGridView) findViewById2;
        // The presenter is built before the adapters because the adapters take it at construction.
        viewModelHolder = new ViewModelHolder(1);
        viewModelHolder.listener = new AppExecutors(this, 19);
        contentAdapter = new ArrayObjectAdapter(viewModelHolder);
        presenterAdapter = new ItemBridgeAdapter(contentAdapter);
        VerticalGridView verticalGridView = vendorVerticalGridView;
        if (verticalGridView != null) {
            // A null item animator turns off RecyclerView's item animations, so clearing and
            // refilling the adapter redraws the rows without animation.
            verticalGridView.setItemAnimator((RecyclerView.ItemAnimator) null);
            VerticalGridView verticalGridView2 = vendorVerticalGridView;
            if (verticalGridView2 != null) {
                verticalGridView2.setAdapter(presenterAdapter);
                VerticalGridView verticalGridView3 = vendorVerticalGridView;
                if (verticalGridView3 != null) {
                    int dimensionPixelOffset = getContext().getResources().getDimensionPixelOffset(R.dimen.oversea_ad_value_80);
                    // Row spacing comes from the 80 dimension resource, applied through
                    // SpacingItemDecoration.
                    verticalGridView3.addItemDecoration(new SpacingItemDecoration(this, dimensionPixelOffset));
                    VerticalGridView verticalGridView4 = vendorVerticalGridView;
                    if (verticalGridView4 != null) {
                        verticalGridView4.setOnChildViewHolderSelectedListener(new ChildSelectedListener(this, 10));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("vendorVerticalGridView");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("vendorVerticalGridView");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("vendorVerticalGridView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vendorVerticalGridView");
        throw null;
    }

    public VendorListView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Each set bit of i2 replaces the matching argument with its default: bit 2 for the
        // attribute set, bit 4 for the style.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }
}
