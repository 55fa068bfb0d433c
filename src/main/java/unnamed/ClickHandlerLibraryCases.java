// Library-internal cases split off from ClickHandler (ExoPlayer StyledPlayerControlView playback-speed adapter copies,
// TV and mobile); the app builds against the real library, so this copy stays out.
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
 * Handles a click by kind: 4 treats target as PlaybackSpeedOptions, and every other kind treats it
 * as MobileSpeedOptions. target and index are fixed per listener, so each speed row needs its own
 * instance.
 */
public final class ClickHandlerLibraryCases implements View.OnClickListener {
   public final int kind;
   public final Object target;
   public final int index;

   public ClickHandlerLibraryCases(Object target, int index, int kind) {
      this.kind = kind;
      this.target = target;
      this.index = index;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      int index = this.index;
      Object target = this.target;
      switch (kind) {
         case 4: {
            // If the kind does not match the target's type, this cast throws ClassCastException.
            PlaybackSpeedOptions options = (PlaybackSpeedOptions) target;
            MediaItemSelector host = (MediaItemSelector) options.host;
            // Choosing the speed that is already selected only closes the dialog. Speeds are
            // stored in hundredths, so 150 becomes 1.5F.
            if (index != options.selectedIndex) {
               // speeds is cast to int[] here, so this option must store its speeds as an int
               // array, and index picks the clicked row.
               MediaItemSelector.applySpeed(host, ((int[]) options.speeds)[index] / 100.0F);
            }

            // The dialog closes on every click, whether or not a new speed was applied.
            host.dialog.dismiss();
            return;
         }
         // Every kind other than 4 lands in the default branch, so no explicit case handles the
         // mobile view.
         default: {
            // Same as case 4, applied to the mobile player view.
            MobileSpeedOptions options = (MobileSpeedOptions) target;
            MobilePlayerView mobileView = options.host;
            if (index != options.selectedIndex) {
               MobilePlayerView.applySpeed(mobileView, options.speeds[index] / 100.0F);
            }

            mobileView.dialog.dismiss();
            return;
         }
      }
   }
}
