/*
 * Provides a three-column GridLayoutManager whose vertical scrolling is disabled, because it
 * always reports zero pixels scrolled.
 */
package com.ralsadex.browser.portal.home.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class PinModelDialog$initView$layoutManager$1 extends GridLayoutManager {
   // Consumes no scroll distance, so the grid stays in place.
   @Override
   public final int scrollVerticallyBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
      return 0;
   }

   public PinModelDialog$initView$layoutManager$1(Context context) {
      // The span count is 3, so items fill rows of three; nine items make three rows.
      super(context, 3);
   }
}
