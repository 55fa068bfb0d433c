/*
 * Lays out a panel from an inflated layout: a vertical grid of purposes on one side and, on the
 * other, an explanation view, an illustration detail view and a vendor container. The constructor
 * connects the grid to an adapter-backed item list. Callers then fill the grid through addPurposes
 * and push text, vendor lists, styles and the view model into the child views. addFocusables
 * steers left and right key moves between the grid and whichever right-hand child is visible. Each
 * method that reaches a child view missing from the layout throws
 * UninitializedPropertyAccessException.
 */
package com.ralsadex.ff.component.oversea.view.widget.purpose;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.oversea.model.data.StyleConfig;
import com.ralsadex.ff.component.oversea.view.widget.vendor.VendorListView;
import com.ralsadex.ff.component.oversea.view.widget.vendor.VendorsThirdView;
import com.ralsadex.ff.component.oversea.viewmodel.ConsentViewModel;

import java.util.ArrayList;
import java.util.List;

import androidx.leanback.widget.ArrayObjectAdapter;
import unnamed.FacetHolder;
import unnamed.ItemDelegateSelector;
import androidx.leanback.widget.ItemBridgeAdapter;
import unnamed.SpacingItemDecoration;

/**
 * Merges purpose list view and other contents.
 */
public final class MainContentView extends RelativeLayout {

    /**
     * Backing list for the grid; items are rendered through the ItemDelegateSelector given at
     * construction and are appended by addPurposes.
     */
    public final ArrayObjectAdapter purposeList;
    /**
     * Child views are looked up once from the inflated layout and are null if the layout lacks the
     * matching id; the methods below turn that null into an exception.
     */
    public final VerticalGridView purposeView;
    public final ExplainView explainView;
    public final IllustrationDetailView illustrationView;
    public final VendorsThirdView thirdVendorContainerView;
    public FacetHolder listener;
    public Object tag;

    /**
     * Mask 6 sets bits 2 and 4, so the bridging constructor replaces both the attribute set and
     * the style with null and 0.
     */
    public MainContentView(Context context) {
        this(context, null, 0, 6, null);
    }

    /**
     * Mask 4 sets only bit 4, so the given attribute set is kept and the style becomes 0.
     */
    public MainContentView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public MainContentView(Context context, AttributeSet attributeSet, int i) {

        super(context, attributeSet, i);

        // The adapter is built before inflating, so it is ready when the grid is looked up and
        // given its bridge adapter below.
        this.purposeList = new ArrayObjectAdapter(new ItemDelegateSelector());
        // Inflates the layout with this view as root and attaches it, so the findViewById calls
        // below search the inflated children.
        inflate(context, R.layout.oversea_ad_cmp_main_content_layout, this);

        this.purposeView = (VerticalGridView) findViewById(R.id.purpose_view);

        this.explainView = (ExplainView) findViewById(R.id.explain_view);

        this.illustrationView = (IllustrationDetailView) findViewById(R.id.illustration_view);

        this.thirdVendorContainerView = (VendorsThirdView) findViewById(R.id.third_vendor_content_view);

        // The bridge adapter turns purposeList entries into grid rows, so later additions to
        // purposeList reach the grid without touching the grid again.
        ItemBridgeAdapter presenterAdapter = new ItemBridgeAdapter(purposeList);
        RecyclerView purposeRecycler = this.purposeView;
        if (purposeRecycler != null) {
            purposeRecycler.setAdapter(presenterAdapter);
            RecyclerView decoratedRecycler = this.purposeView;
            if (decoratedRecycler != null) {
                // The gap comes from the oversea_ad_value_80 dimension, converted to whole pixels
                // for the current display.
                int dimensionPixelOffset = getContext().getResources().getDimensionPixelOffset(R.dimen.oversea_ad_value_80);
                decoratedRecycler.addItemDecoration(new SpacingItemDecoration(dimensionPixelOffset));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("purposeView");
            throw null;
        }
        // Reached when the layout has no purpose_view; construction then fails instead of leaving
        // a grid without an adapter.
        Intrinsics.throwUninitializedPropertyAccessException("purposeView");
        throw null;
    }

    /**
     * Appends at the end by passing the current size as the insert index; for example, three
     * existing items plus a list of two puts the new items at positions 3 and 4. A null list is
     * ignored.
     */
    public final void addPurposes(List list) {
        ArrayObjectAdapter contentListAdapter = this.purposeList;
        if (list != null) {
            contentListAdapter.addAll(contentListAdapter.size(), list);
        }
    }

    /**
     * For left (17) and right (66) moves, replaces the default focus candidates with a single
     * chosen view, so the focus search can only land there. Every other direction, and each case
     * below that finds no target, falls back to the default collection.
     */
    @Override
    public final void addFocusables(ArrayList arrayList, int i, int i2) {
        View view;
        View view2 = this.purposeView;
        View view3 = this.explainView;
        View view4 = this.illustrationView;
        VendorsThirdView vendorsThirdView = this.thirdVendorContainerView;
        if (i != 17) {
            if (i != 66) {
                super.addFocusables(arrayList, i, i2);
                return;
            }
            // A right move is redirected only while the purpose grid holds focus; otherwise the
            // default search runs.
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("purposeView");
                throw null;
            } else if (!view2.hasFocus()) {
                super.addFocusables(arrayList, i, i2);
                return;
            } else {
                // Picks the first visible right-hand child in the order explanation, illustration,
                // vendor container; if none is visible, the default search runs. For example, with
                // the explanation hidden and the illustration visible, the illustration view is
                // the target.
                if (view3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("explainView");
                    throw null;
                } else if (view3.getVisibility() != View.VISIBLE) {
                    if (view4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("illustrationView");
                        throw null;
                    } else if (view4.getVisibility() == View.VISIBLE) {
                        // A null list has nowhere to take the target, so the method returns
                        // without running the default search either.
                        if (arrayList == null) {
                            return;
                        }
                        view = view4;
                    } else if (vendorsThirdView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("thirdVendorContainerView");
                        throw null;
                    } else if (vendorsThirdView.getVisibility() != View.VISIBLE) {
                        super.addFocusables(arrayList, i, i2);
                        return;
                    } else if (arrayList == null) {
                        return;
                    } else {
                        view = vendorsThirdView;
                    }
                } else if (arrayList == null) {
                    return;
                } else {
                    view = view3;
                }
            }
        } else if (hasFocus()) {
            // A left move while focus is inside this panel targets the purpose grid when the
            // illustration view holds focus, or when the vendor container holds focus and shows
            // its vendor detail view.
            if (view4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("illustrationView");
                throw null;
            }
            // Moving left from the right-hand content hands focus back to the purpose list.
            toPurposeList:
            if (!view4.hasFocus()) {
                if (vendorsThirdView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("thirdVendorContainerView");
                    throw null;
                }
                if (vendorsThirdView.hasFocus()) {
                    View view5 = vendorsThirdView.vendorDetailView;
                    if (view5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("thirdVendorDetailView");
                        throw null;
                    }
                    if (view5.getVisibility() == View.VISIBLE) {
                        // Leaving the labelled block skips the remaining checks and goes straight
                        // to choosing the purpose grid.
                        break toPurposeList;
                    }
                }
                // Otherwise the grid is the target only when the IAB vendor list holds focus; any
                // other focused child gets the default search.
                View view6 = vendorsThirdView.iabVendorListView;
                if (view6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("thirdIabVendorListView");
                    throw null;
                } else if (!view6.hasFocus()) {
                    super.addFocusables(arrayList, i, i2);
                    return;
                }
            }
            if (arrayList == null) {
                return;
            }
            if (view2 != null) {
                view = view2;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("purposeView");
                throw null;
            }
        } else {
            // A left move while focus is outside this panel uses the same visible-child order as a
            // right move from the grid, so focus arriving from the right lands on the content that
            // is shown.
            if (view3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("explainView");
                throw null;
            } else if (view3.getVisibility() != View.VISIBLE) {
                if (view4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("illustrationView");
                    throw null;
                } else if (view4.getVisibility() == View.VISIBLE) {
                    if (arrayList == null) {
                        return;
                    }
                    view = view4;
                } else if (vendorsThirdView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("thirdVendorContainerView");
                    throw null;
                } else if (vendorsThirdView.getVisibility() != View.VISIBLE) {
                    super.addFocusables(arrayList, i, i2);
                    return;
                } else if (arrayList == null) {
                    return;
                } else {
                    view = vendorsThirdView;
                }
            } else if (arrayList == null) {
                return;
            } else {
                view = view3;
            }
        }
        // Only the chosen view is added; the default candidates are left out.
        arrayList.add(view);
    }

    /**
     * Fills the two lists in the vendor container: the first argument goes under the IAB vendors
     * title and the second under the other vendors title.
     */
    public final void setVendorLists(List list, List list2) {
        VendorsThirdView vendorsThirdView = this.thirdVendorContainerView;
        if (vendorsThirdView != null) {
            VendorListView vendorListView = vendorsThirdView.iabVendorListView;
            if (vendorListView != null) {
                Context context = vendorsThirdView.getContext();
                Resources resources;
                // The title is null when the container has no context or resources.
                vendorListView.updateList(context != null && (resources = context.getResources()) != null ? resources.getString(R.string.oversea_ad_iab_vendors) : null, list);
                VendorListView vendorListView2 = vendorsThirdView.otherVendorListView;
                if (vendorListView2 != null) {
                    Context context2 = vendorsThirdView.getContext();
                    Resources resources2;
                    vendorListView2.updateList(context2 != null && (resources2 = context2.getResources()) != null ? resources2.getString(R.string.oversea_ad_other_vendors) : null, list2);
                    // Cleared after both lists are replaced, so no list from before the update
                    // stays remembered as last focused.
                    vendorsThirdView.lastFocusedListView = null;
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("thirdOtherVendorListView");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("thirdIabVendorListView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("thirdVendorContainerView");
        throw null;
    }

    /**
     * Appends a newline after each string, so a list of a and b becomes a, newline, b, newline. A
     * null or empty list sets empty text. An element that is not a String fails with
     * ClassCastException.
     */
    public final void setIllustrationText(List list) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (list != null && !list.isEmpty()) {
            for (String str : (List<String>) list) {
                spannableStringBuilder.append((CharSequence) str).append((CharSequence) "\n");
            }
        }
        // The builder is copied into an immutable SpannedString before it is handed to the text
        // view.
        SpannedString spannedString = new SpannedString(spannableStringBuilder);
        IllustrationDetailView illustrationDetailView = this.illustrationView;
        if (illustrationDetailView != null) {
            TextView textView = illustrationDetailView.illustrationDetailTextView;
            if (textView != null) {
                textView.setText(spannedString);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("illustrationDetailTextView");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("illustrationView");
            throw null;
        }
    }

    /**
     * Bridging constructor for default arguments: bit 2 of mask replaces attributeSet with null,
     * bit 4 replaces i with 0, and the marker is ignored.
     */
    public MainContentView(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker unused) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    /**
     * Styles the illustration view first, then the vendor container. If the container is missing,
     * the illustration view keeps the new style and the exception follows.
     */
    public final void setButtonBackground(StyleConfig styleConfig) {
        IllustrationDetailView illustrationDetailView = this.illustrationView;
        if (illustrationDetailView != null) {
            illustrationDetailView.setButtonBackground(styleConfig);
            VendorsThirdView vendorsThirdView = this.thirdVendorContainerView;
            if (vendorsThirdView != null) {
                vendorsThirdView.setButtonBackground(styleConfig);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("thirdVendorContainerView");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("illustrationView");
            throw null;
        }
    }

    /**
     * Passes the same view model to the three right-hand children in order. If one is missing, it
     * throws after the earlier children have already received the model.
     */
    public final void setCmpViewModel(ConsentViewModel cmpViewModel) {
        ExplainView explainView2 = this.explainView;
        if (explainView2 != null) {
            explainView2.setCmpViewModel(cmpViewModel);
            IllustrationDetailView illustrationDetailView = this.illustrationView;
            if (illustrationDetailView != null) {
                illustrationDetailView.setCmpViewModel(cmpViewModel);
                VendorsThirdView vendorsThirdView = this.thirdVendorContainerView;
                if (vendorsThirdView != null) {
                    vendorsThirdView.setCmpViewModel(cmpViewModel);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("thirdVendorContainerView");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("illustrationView");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("explainView");
            throw null;
        }
    }

    /**
     * Uses one config for the explanation view's items and for the vendor container's explanation
     * area.
     */
    public final void setExplainViewBackground(StyleConfig styleConfig) {
        ExplainView explainView2 = this.explainView;
        if (explainView2 != null) {
            explainView2.setItemViewBackground(styleConfig);
            VendorsThirdView vendorsThirdView = this.thirdVendorContainerView;
            if (vendorsThirdView != null) {
                vendorsThirdView.setExplainViewBackground(styleConfig);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("thirdVendorContainerView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("explainView");
        throw null;
    }

}
