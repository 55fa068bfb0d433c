// Case 2 split off from ClickHandler: a compiled-lambda copy of the web-video player's delete confirm. The built
// PlayWebVideoActivity.kt holds the same lambda in bindDeleteDialogItem, and its static onDeleteConfirmClick is in no
// file; nothing creates this, so it stays out as a repeat.
package unnamed;

import android.view.View;

import com.ralsadex.browser.model.data.bean.SeasonDetailBean;
import com.ralsadex.browser.portal.browse.activity.PlayWebVideoActivity;
import com.ralsadex.browser.portal.browse.databinding.FragmentSeriesDetailBinding;
import com.ralsadex.browser.portal.browse.fragment.SeriesDetailFragment;
import com.ralsadex.uicompat.TCLLoading;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * For kind 2, passes the stored activity, the stored index and the clicked view to
 * PlayWebVideoActivity.onDeleteConfirmClick.
 */
public final class ClickHandlerPendingCases implements View.OnClickListener {
   public final int kind;
   public final Object target;
   public final int index;

   /**
    * Argument order differs from field order: kind comes last in the constructor but first among
    * the fields.
    */
   public ClickHandlerPendingCases(Object target, int index, int kind) {
      this.kind = kind;
      this.target = target;
      this.index = index;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      int index = this.index;
      Object target = this.target;
      // Any kind other than 2 falls out of the switch, so the click does nothing.
      switch (kind) {
         case 2: {
            // target must be a PlayWebVideoActivity, or this cast throws.
            PlayWebVideoActivity.onDeleteConfirmClick((PlayWebVideoActivity) target, index, view);
            return;
         }
      }
   }
}
