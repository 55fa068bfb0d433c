/*
 * Data binding for a layout with a LinearLayout root, a title, a vertical grid and an empty-state
 * view stub. Binding does no work on its own views. It clears the dirty flags and runs the stub's
 * inner binding once the stub has been inflated. A view model can be passed in through
 * setVariable, but it is not kept.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.leanback.widget.VerticalGridView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.viewmodel.SourcePreferencesViewModel;

public final class SourcePreferencesBinding extends ViewDataBinding
{
  /**
   * A nonzero value means a rebind is pending. It is read and written only inside
   * synchronized(this).
   */
  public long mDirtyFlags;
  public final VerticalGridView gridviewSourceList;
  public final ViewStubProxy vsEmptyBookmark;
  /**
   * Maps view ids to slots in the array from mapBindings. Slot 0 is the root, which makes four
   * slots; the title in slot 1 is not kept as a field.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static
  {
    sViewsWithIds.put(R.id.source_title, 1);
    sViewsWithIds.put(R.id.gridview_sourceList, 2);
    sViewsWithIds.put(R.id.vs_empty_bookmark, 3);
  }

  public SourcePreferencesBinding( View root )
  {
    super(null, root, 0);
    Object[] bindings = ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds);
    this.gridviewSourceList = (VerticalGridView)bindings[2];
    this.vsEmptyBookmark =  new ViewStubProxy((ViewStub)bindings[3]);
    // Starts with every bit set; invalidateAll then narrows it to 2 and schedules a rebind.
    this.mDirtyFlags = -1;
    ((LinearLayout)bindings[0]).setTag(null);
    vsEmptyBookmark.setContainingBinding(this);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags == 0L)
      {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean setVariable( int variableId, Object variable )
  {
    boolean variableSet = true;
    // Only variable id 2 is accepted. It is cast to the view model, which fails for another type,
    // but it is neither stored nor marks the binding dirty.
    if (2 == variableId)
    {
      var viewModel = (SourcePreferencesViewModel)variable;
    }
    else
    {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      // Flags are cleared before the inner binding runs, so hasPendingBindings reports false from
      // here on.
      this.mDirtyFlags = 0L;
    }

    // The stub has no binding until it is inflated, and then nothing runs.
    ViewDataBinding binding = this.vsEmptyBookmark.getBinding();
    if (binding != null)
    {
      executeBindingsOn(binding);
    }
  }

  @Override
  public boolean onFieldChange( int localFieldId, Object object, int fieldId )
  {
    return false;
  }


  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Sets flag 2 under the lock, then requestRebind schedules executeBindings.
      mDirtyFlags = 2;
    }
    this.requestRebind();
  }
}
