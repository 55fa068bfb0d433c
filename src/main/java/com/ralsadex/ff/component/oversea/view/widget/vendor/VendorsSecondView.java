/*
 * A horizontal panel that inflates two vendor lists and a vendor detail panel, marks both lists as
 * belonging to the second view, and passes the consent view model and a style config down to them.
 * Left and right focus moves are steered by addFocusables, which offers exactly one neighbouring
 * panel and skips the other-vendor list whenever it is empty. showVendor loads a vendor into the
 * detail panel and records which of its children should take focus. Setting the view to GONE
 * clears the vendor selection state singleton, so nothing stays selected after the panel is
 * hidden.
 */
package com.ralsadex.ff.component.oversea.view.widget.vendor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.oversea.model.data.StyleConfig;
import com.ralsadex.ff.component.oversea.model.data.Vendor;
import com.ralsadex.ff.component.oversea.viewmodel.ConsentViewModel;

import java.util.ArrayList;

import unnamed.VendorSelectionState;
import unnamed.VendorSelectionStates;

public final class VendorsSecondView extends LinearLayout {
   /**
    * Each of these is null when the inflated layout has no view with that id, which is why every
    * use below checks for null first.
    */
   public final VendorListView iabVendorListView;
   public final VendorListView otherVendorListView;
   public final VendorDetailView vendorDetailView;

   public VendorsSecondView(Context context) {
      this(context, null, 0);
   }

   public VendorsSecondView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public VendorsSecondView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // 0 is LinearLayout.HORIZONTAL, so the inflated children are laid out in a row.
      this.setOrientation(0);
      View.inflate(context, R.layout.oversea_ad_cmp_vendor_second_layout, this);
      VendorListView iabList = (VendorListView)this.findViewById(R.id.iab_vendor_list_view);
      this.iabVendorListView = iabList;
      VendorListView otherList = (VendorListView)this.findViewById(R.id.other_vendor_list_view);
      this.otherVendorListView = otherList;
      if (iabList != null) {
         // Both lists are flagged as second-view lists; the third view sets the same flag to
         // false.
         iabList.isSecondView = true;
      }

      if (otherList != null) {
         otherList.isSecondView = true;
      }

      this.vendorDetailView = (VendorDetailView)this.findViewById(R.id.vendor_detail_view);
      if (this.vendorDetailView != null) {
         // -1 is View.NO_ID, which clears any explicit up-focus target so upward moves use the
         // default search.
         this.vendorDetailView.setNextFocusUp(-1);
      }

   }

   // Moves focus horizontally between the IAB list, the other list and the detail panel
   @Override
   public final void addFocusables(ArrayList<View> views, int direction, int focusableMode) {
      View detailView = this.vendorDetailView;
      View iabList = this.iabVendorListView;
      VendorListView otherList = this.otherVendorListView;
      // 17 is View.FOCUS_LEFT. From the detail panel the target is the other list, or the IAB list
      // when the other list is empty; from the other list the target is the IAB list.
      if (direction == 17) {
         if (detailView != null && detailView.hasFocus()) {
            if (otherList == null) {
               return;
            }

            if (!otherList.isListEmpty()) {
               if (views == null) {
                  return;
               }

               // Adding one view and returning without calling super leaves focus search with a
               // single candidate, so the move always lands on that panel.
               views.add(otherList);
               return;
            }

            if (iabList == null || views == null) {
               return;
            }

            views.add(iabList);
            return;
         }

         if (otherList != null && otherList.hasFocus()) {
            if (iabList == null || views == null) {
               return;
            }

            views.add(iabList);
            return;
         }
      } else if (direction == 66) {
         if (iabList != null && iabList.hasFocus()) {
            if (otherList == null) {
               return;
            }

            if (!otherList.isListEmpty()) {
               if (views == null) {
                  return;
               }

               views.add(otherList);
               return;
            }

            if (detailView == null || views == null) {
               return;
            }

            views.add(detailView);
            return;
         }

         if (otherList != null && otherList.hasFocus()) {
            if (detailView == null || views == null) {
               return;
            }

            views.add(detailView);
            return;
         }
      }

      // Reached for up and down moves and for sideways moves with no rule above, such as left from
      // the IAB list or right from the detail panel.
      super.addFocusables(views, direction, focusableMode);
   }

   public final void setBackgroundConfig(StyleConfig config) {
      VendorDetailView detailView = this.vendorDetailView;
      if (detailView != null) {
         // Only the detail panel's switches receive the style; the lists are not restyled here.
         detailView.setSwitchBackgroundConfig(config);
      }

   }

   /**
    * Both lists share the same view model instance.
    */
   public final void setCmpViewModel(ConsentViewModel viewModel) {
      VendorListView listView = this.iabVendorListView;
      if (listView != null) {
         listView.setCmpViewModel(viewModel);
      }

      listView = this.otherVendorListView;
      if (listView != null) {
         listView.setCmpViewModel(viewModel);
      }

   }

   public final void showVendor(Vendor vendor) {
      VendorDetailView detailView = this.vendorDetailView;
      if (detailView != null) {
         // This runs before the visibility checks below, so they see the detail panel as it is
         // after the vendor is set.
         detailView.setVendor(vendor);
      }

      if (detailView != null) {
         // The first visible switch gets focus, otherwise the content text
         View target;
         if (detailView.vendorConsentSwitch.getVisibility() == View.VISIBLE) {
            target = detailView.vendorConsentSwitch;
         } else if (detailView.vendorLegIntSwitch.getVisibility() == View.VISIBLE) {
            target = detailView.vendorLegIntSwitch;
         } else {
            target = detailView.vendorContentTextview;
         }

         // The consent switch wins over the legitimate-interest switch, which
         // wins over the content text.
         detailView.focusedView = target;
      }

   }

   @Override
   public void setVisibility(int visibility) {
      super.setVisibility(visibility);
      // 8 is View.GONE; hiding with INVISIBLE leaves the selection in place.
      if (visibility == 8) {
         // Clear the shared selection state once this view is gone
         Object companion = VendorSelectionState.Companion;
         VendorSelectionState state = VendorSelectionStates.getInstance();
         state.selectedVendor = null;
         state.selectedView = null;
      }

   }
}
