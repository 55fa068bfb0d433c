/*
 * Data-binding class for the podcast detail screen. It looks up the layout's views once by id,
 * keeps them in fields for callers, and tracks pending work in dirtyFlags under a lock on this.
 * invalidateAll marks the binding dirty and requests a rebind, and executeBindings only resets the
 * flags. The constructor ends by calling invalidateAll, so a new binding always starts with a
 * pending pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.browse.viewmodel.PodcastDetailViewModel;
import com.ralsadex.uicompat.TCLLoading;

public final class PodcastDetailBinding extends ViewDataBinding {
   /**
    * Maps each layout id to its slot in the array that mapBindings returns. Slot 0 is the root, so
    * the ids fill slots 1 to 12.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public final ImageView backgroundPoster;
   public final TextView categoryAndFrequency;
   public final ImageView programSourceIcon;
   public final ImageView ratingIcon;
   public final LinearLayout programSourceLayout;
   public final TCLLoading loadingAnimation;
   public final TextView programAuthor;
   public final TextView programDescription;
   public final ImageView programPoster;
   public final TextView programSourceName;
   public final TextView programTitle;
   /**
    * Nonzero means a binding pass is still pending. It is only read or written while holding the
    * lock on this.
    */
   public long dirtyFlags;

   static {
      sViewsWithIds.put(R.id.background_poster, 1);
      sViewsWithIds.put(R.id.program_poster, 2);
      sViewsWithIds.put(R.id.program_title, 3);
      sViewsWithIds.put(R.id.program_author, 4);
      sViewsWithIds.put(R.id.category_and_frequency, 5);
      sViewsWithIds.put(R.id.icon_rating, 6);
      sViewsWithIds.put(R.id.program_description, 7);
      sViewsWithIds.put(R.id.ll_program_source, 8);
      sViewsWithIds.put(R.id.icon_program_source, 9);
      sViewsWithIds.put(R.id.program_source_name, 10);
      sViewsWithIds.put(R.id.fragment_container, 11);
      sViewsWithIds.put(R.id.loading_animation, 12);
   }

   public PodcastDetailBinding(View root) {
      super(null, root, 0);
      // The array size is 13: the root in slot 0 plus the twelve ids mapped above.
      Object[] bindings = ViewDataBinding.mapBindings(null, root, 13, null, sViewsWithIds);
      ImageView backgroundPoster = (ImageView)bindings[1];
      TextView categoryAndFrequency = (TextView)bindings[5];
      FragmentContainerView fragmentContainer = (FragmentContainerView)bindings[11];
      ImageView programSourceIcon = (ImageView)bindings[9];
      ImageView ratingIcon = (ImageView)bindings[6];
      LinearLayout programSourceLayout = (LinearLayout)bindings[8];
      TCLLoading loadingAnimation = (TCLLoading)bindings[12];
      TextView programAuthor = (TextView)bindings[4];
      TextView programDescription = (TextView)bindings[7];
      ImageView programPoster = (ImageView)bindings[2];
      TextView programSourceName = (TextView)bindings[10];
      TextView programTitle = (TextView)bindings[3];
      this.backgroundPoster = backgroundPoster;
      this.categoryAndFrequency = categoryAndFrequency;
      this.programSourceIcon = programSourceIcon;
      this.ratingIcon = ratingIcon;
      this.programSourceLayout = programSourceLayout;
      this.loadingAnimation = loadingAnimation;
      this.programAuthor = programAuthor;
      this.programDescription = programDescription;
      this.programPoster = programPoster;
      this.programSourceName = programSourceName;
      this.programTitle = programTitle;
      // -1 sets every bit, so the binding starts dirty. invalidateAll below then sets the value to
      // 2.
      this.dirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      // Resets under the same lock that hasPendingBindings and invalidateAll use, so no reader
      // sees a half-written value.
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 2L;
      }

      // Called outside the lock. It asks the library to schedule a binding pass, which runs
      // executeBindings and resets the flags to 0.
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are tracked, so an outside change never triggers a rebind.
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Variable id 1 is reported as handled. Every other id returns false.
      if(1 == variableId) {
         PodcastDetailViewModel viewModel = (PodcastDetailViewModel)variable;
         return true;
      }

      return false;
   }
}
