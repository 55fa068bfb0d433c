/*
 * Data-binding class for a share-title layout made of a root FrameLayout, a share icon, a title
 * text and a next button. The constructor maps the layout's views into an array indexed by the
 * numbers in sViewsWithIds, with the root at index 0, and then marks everything dirty. With no
 * variables or observed fields, executeBindings only clears the dirty flags and setVariable
 * accepts every id. dirtyFlags is read and written only under the object's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLButton;
import com.ralsadex.uicompat.TCLTextView;

public final class ShareTitleBinding extends ViewDataBinding {
   public final ImageView shareIcon;
   public final TCLButton nextButton;
   public final TCLTextView titleText;
   public long dirtyFlags;
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   static {
      // These indices must match the casts in the constructor: 1 is the icon, 2 the title and 3
      // the next button.
      sViewsWithIds.put(R.id.portal_home_iv_share_main, 1);
      sViewsWithIds.put(R.id.tv_title, 2);
      sViewsWithIds.put(R.id.tb_next, 3);
   }

   public ShareTitleBinding(View root) {
      super((Object) null, root, 0);
      // The array size is 4: the root plus three mapped views.
      Object[] bindings = mapBindings(null, root, 4, null, sViewsWithIds);
      this.shareIcon = (ImageView) bindings[1];
      this.nextButton = (TCLButton) bindings[3];
      this.titleText = (TCLTextView) bindings[2];
      // -1 sets every bit; the invalidateAll call below then narrows it to 1 and requests a
      // rebind.
      this.dirtyFlags = -1L;
      ((FrameLayout) bindings[0]).setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      // Any nonzero flag value means a rebind is still pending.
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      return true;
   }
}
