/*
 * A relative-layout vendor screen holding an IAB list, an other-vendor list, a detail panel and a
 * back button, which handles D-pad moves among them in dispatchKeyEvent. currentPanel starts at -1
 * and resetFocus sets it to DEFAULT_PANEL, after which the back button's click calls resetFocus
 * again. requestChildFocus records the last list that took focus and, while the detail panel is
 * visible, the focused child; requestFocus then hands focus straight back to that child.
 * setCmpViewModel and the style setters pass their arguments down to the children.
 */
package com.ralsadex.ff.component.oversea.view.widget.vendor;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.oversea.model.data.StyleConfig;
import com.ralsadex.ff.component.oversea.viewmodel.ConsentViewModel;
import com.ralsadex.ff.component.overseabase.base.util.Logger;

import unnamed.ButtonStyler;

public final class VendorsThirdView extends RelativeLayout {
   /**
    * Marks the state resetFocus creates: both lists visible and the detail panel gone.
    */
   public static final int DEFAULT_PANEL = 0;
   public final Button backButton;
   public ConsentViewModel cmpViewModel;
   /**
    * Holds -1 until resetFocus has run, so clicks on the back button do nothing before then.
    */
   public int currentPanel;
   /**
    * The child that requestFocus restores while the detail panel is visible.
    */
   public View focusedView;
   public final VendorListView iabVendorListView;
   public VendorListView lastFocusedListView;
   public final VendorListView otherVendorListView;
   public final VendorDetailView vendorDetailView;

   public VendorsThirdView(Context context) {
      this(context, null, 0);
   }

   public VendorsThirdView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public VendorsThirdView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.currentPanel = -1;
      View.inflate(context, R.layout.oversea_ad_third_vendor_layout, this);
      this.iabVendorListView = (VendorListView)this.findViewById(R.id.third_iab_vendor_list_view);
      this.otherVendorListView = (VendorListView)this.findViewById(R.id.third_other_vendor_list_view);
      // Unlike the second view, nothing here is null-checked, so the layout must contain every id
      // used or construction throws a NullPointerException.
      this.iabVendorListView.isSecondView = false;
      this.otherVendorListView.isSecondView = false;
      this.vendorDetailView = (VendorDetailView)this.findViewById(R.id.third_vendor_detail_view);
      this.backButton = (Button)this.findViewById(R.id.third_vendor_back);
      StringBuilder description = new StringBuilder();
      // The button text and the accessibility string are joined with no separator between them.
      this.backButton.setContentDescription(description.append(this.backButton.getText()).append(this.getContext().getResources().getString(R.string.oversea_ad_accessible_press_ok_back_string)).toString());
      this.backButton.setOnClickListener(view -> {
         if (this.currentPanel == DEFAULT_PANEL) {
            this.resetFocus();
         }
      });
   }

   // Shows both vendor lists and focuses the last list, the first selectable list or the back button
   public final void resetFocus() {
      this.currentPanel = DEFAULT_PANEL;
      VendorListView iabList = this.iabVendorListView;
      iabList.setVisibility(View.VISIBLE);
      VendorListView otherList = this.otherVendorListView;
      otherList.setVisibility(View.VISIBLE);
      this.vendorDetailView.setVisibility(View.GONE);
      VendorListView target;
      VendorListView lastList = this.lastFocusedListView;
      // An emptied last-focused list is skipped rather than focused.
      if (lastList != null && !lastList.isListEmpty()) {
         target = this.lastFocusedListView;
         if (target == null) {
            return;
         }
      } else if (!iabList.isListEmpty()) {
         target = iabList;
      } else {
         if (otherList.isListEmpty()) {
            // Both lists are empty, so the back button is the only target left.
            this.backButton.requestFocus();
            return;
         }

         target = otherList;
      }

      target.requestFocus();
   }

   // D-pad navigation between the back button and the two vendor lists
   @Override
   public final boolean dispatchKeyEvent(KeyEvent event) {
      // Only ACTION_DOWN is handled. Returning true consumes the key; unhandled cases fall through
      // to default dispatch.
      if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
         int keyCode = event.getKeyCode();
         Button backButton = this.backButton;
         VendorListView otherList = this.otherVendorListView;
         if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            // Only the top row (position 0) of the other list jumps to the back button; lower rows
            // move up inside the grid by default dispatch, and the IAB list has no up rule here.
            if (otherList.hasFocus() && otherList.vendorVerticalGridView.getSelectedPosition() == 0) {
               backButton.requestFocus();
               return true;
            }
         } else {
            VendorListView iabList = this.iabVendorListView;
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
               // Moving right from the IAB list jumps to the other list only when that list has
               // items; otherwise default dispatch decides.
               if (iabList.hasFocus() && !otherList.isListEmpty()) {
                  otherList.requestFocus();
                  return true;
               }
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
               if (backButton.hasFocus()) {
                  // Down from the back button prefers the IAB list and falls back to the other
                  // list; each must be both visible and non-empty.
                  if (iabList.getVisibility() == View.VISIBLE && !iabList.isListEmpty()) {
                     iabList.requestFocus();
                     return true;
                  }

                  if (otherList.getVisibility() == View.VISIBLE && !otherList.isListEmpty()) {
                     otherList.requestFocus();
                     return true;
                  }
               }
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
               // Left from the other list reaches the IAB list only when it is visible and
               // non-empty.
               if (otherList.hasFocus() && iabList.getVisibility() == View.VISIBLE && !iabList.isListEmpty()) {
                  iabList.requestFocus();
                  return true;
               }
            }
         }
      }

      // Key-up events and every key press not matched above take this path.
      return super.dispatchKeyEvent(event);
   }

   @Override
   public final void requestChildFocus(View child, View focused) {
      Logger.d("VendorsThirdView", "requestChildFocus child=" + child);
      boolean isListView = child instanceof VendorListView;
      if (!isListView) {
         if (this.vendorDetailView.getVisibility() == View.VISIBLE) {
            // A non-list child focused while the detail panel shows is remembered so requestFocus
            // can restore it.
            this.focusedView = child;
            super.requestChildFocus(child, focused);
            return;
         }
      }

      // Both branches store the same child, so a focused list is recorded whenever either list is
      // visible and is not recorded when both are hidden.
      if (isListView) {
         if (this.iabVendorListView.getVisibility() == View.VISIBLE) {
            this.lastFocusedListView = (VendorListView)child;
         } else if (this.otherVendorListView.getVisibility() == View.VISIBLE) {
            this.lastFocusedListView = (VendorListView)child;
         }
      }

      super.requestChildFocus(child, focused);
   }

   @Override
   public final boolean requestFocus(int direction, Rect previouslyFocusedRect) {
      Logger.d("VendorsThirdView", "requestFocus mFocusedView=" + this.focusedView);
      if (this.focusedView != null) {
         if (this.vendorDetailView.getVisibility() == View.VISIBLE) {
            View focused = this.focusedView;
            if (focused != null) {
               // Returns true even if this child refuses focus, so default focus search is skipped
               // while the detail panel is visible.
               focused.requestFocus();
            }

            return true;
         }
      }

      // With no remembered child or the detail panel hidden, the normal focus search applies.
      return super.requestFocus(direction, previouslyFocusedRect);
   }

   public final void setButtonBackground(StyleConfig config) {
      Context context = this.getContext();
      ButtonStyler.applyStyle(context, this.backButton, config);
   }

   public final void setCmpViewModel(ConsentViewModel viewModel) {
      this.iabVendorListView.setCmpViewModel(viewModel);
      this.otherVendorListView.setCmpViewModel(viewModel);
      // Stored after both lists have received the same view model.
      this.cmpViewModel = viewModel;
   }

   public final void setExplainViewBackground(StyleConfig config) {
      this.vendorDetailView.setSwitchBackgroundConfig(config);
   }
}
