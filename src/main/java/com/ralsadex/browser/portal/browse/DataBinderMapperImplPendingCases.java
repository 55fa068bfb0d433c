// App cases split off from the browse module's DataBinderMapperImpl: the layout of the Netflix
// player (PlayNetflixActivity), which is in no file, and the browser page's scroll-mode bar (layout_scroll_model_middle_view, a stub of the full browser page, which the
// written BrowsePageActivity lacks); nothing inflates them, so they come back with their screens.
package com.ralsadex.browser.portal.browse;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import unnamed.LayoutScrollModelMiddleViewBinding;
import unnamed.PortalVideoBinding;
import unnamed.DebugToaster;

import java.util.HashMap;

/**
 * Maps two layouts to their binding classes. The static table turns an Android layout id into a
 * local case number, and getDataBinder picks the binding by that number, accepting the view only
 * when its tag names the layout's first variant.
 */
public class DataBinderMapperImplPendingCases {
  private static final int LAYOUT_ACTIVITYNETFLIX = 2;

  private static final int LAYOUT_LAYOUTSCROLLMODELMIDDLEVIEW = 11;

  /**
   * The capacity of 2 matches the two entries; a sparse array suits keys that are large, arbitrary
   * layout ids.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralsadex.browser.R.layout.activity_netflix, LAYOUT_ACTIVITYNETFLIX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralsadex.browser.R.layout.layout_scroll_model_middle_view, LAYOUT_LAYOUTSCROLLMODELMIDDLEVIEW);
  }

  /**
   * localizedLayoutId is the local case number (2 or 11), not the Android layout id. Any other
   * number, or a matching number with the wrong tag, returns null, and a wrong tag also shows a
   * debug message.
   */
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYNETFLIX: {
          if("layout/activity_netflix_0".equals(tag)) {
            // This case only wraps the view; unlike the other case, it does no view mapping and no
            // invalidation.
            return new PortalVideoBinding(view);
          }
          DebugToaster.show("The tag for activity_netflix is invalid. Received: " + tag);
          return null;
        }
        case  LAYOUT_LAYOUTSCROLLMODELMIDDLEVIEW: {
          if("layout/layout_scroll_model_middle_view_0".equals(tag)) {
            // Index 0 is the root layout, 1 and 2 are the image views
            Object[] bindings = ViewDataBinding.mapBindings(null, view, 3, null, LayoutScrollModelMiddleViewBinding.sViewsWithIds);
            // Slots 2 and 1 are passed in that order, so the image views reach the constructor
            // reversed from the array. Keep this aligned with the constructor's parameters.
            LayoutScrollModelMiddleViewBinding binding = new LayoutScrollModelMiddleViewBinding(view,
                    (ImageView) bindings[2], (ImageView) bindings[1], (LinearLayout) bindings[0]);
            // -1L sets all 64 bits, so every flag counts as dirty on the first binding pass.
            binding.mDirtyFlags = -1L;
            // Clears the layout tag that identified the view now that the tag check has used it.
            binding.mboundView0.setTag(null);
            // Setup is finished before invalidateAll requests a rebind.
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          DebugToaster.show("The tag for layout_scroll_model_middle_view is invalid. Received: " + tag);
          return null;
        }
      }
    // Reached for any case number other than the two constants.
    return null;
  }

  private static class InnerLayoutIdLookup {
    /**
     * Reverse lookup from a layout's tag string to its Android layout id. As a nested class it is
     * filled only when first touched.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);
    static {
      sKeys.put("layout/activity_netflix_0", com.ralsadex.browser.R.layout.activity_netflix);
      sKeys.put("layout/layout_scroll_model_middle_view_0", com.ralsadex.browser.R.layout.layout_scroll_model_middle_view);
    }
  }
}
