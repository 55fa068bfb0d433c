/*
 * Data-binding class for a portal home layout. The constructor collects nine views through
 * mapBindings and keeps six of the TextViews. The dirty-flag methods track whether a rebind is
 * pending, and since nothing is bound, executeBindings only clears the flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.iptv.activity.viewmodel.BookMarkViewModel;

public final class PortalHomeBinding2 extends androidx.databinding.ViewDataBinding {
    /**
     * Maps view ids to slots in the array that mapBindings fills; slot 0, the root
     * ConstraintLayout, is not in this table.
     */
    public static final SparseIntArray sViewsWithIds;
    public final TextView deleteButton;
    public final TextView importButton;
    public final TextView iptvCommunityTitle;
    public final TextView iptvTitle;
    public long mDirtyFlags;
    public final TextView videoTitle;
    public final TextView webTitle;

    public PortalHomeBinding2(View view) {
        super(null, view, 0);
        // 9 is the slot count: the root plus the eight ids in sViewsWithIds.
        Object[] objArr = androidx.databinding.ViewDataBinding.mapBindings(null, view, 9, null, sViewsWithIds);

        ConstraintLayout view2 = (ConstraintLayout) objArr[0];
        FragmentContainerView view3 = (FragmentContainerView) objArr[8];
        TextView deleteButton = (TextView) objArr[3];
        TextView importButton = (TextView) objArr[2];
        TextView textView = (TextView) objArr[1];
        TextView iptvCommunityTitle = (TextView) objArr[7];
        TextView iptvTitle = (TextView) objArr[6];
        TextView videoTitle = (TextView) objArr[5];
        TextView webTitle = (TextView) objArr[4];
        this.deleteButton = deleteButton;
        this.importButton = importButton;
        this.iptvCommunityTitle = iptvCommunityTitle;
        this.iptvTitle = iptvTitle;
        this.videoTitle = videoTitle;
        this.webTitle = webTitle;
        // Starts with every bit set; invalidateAll then lowers the flags to 2 and requests a
        // rebind.
        this.mDirtyFlags = -1;
        // Clearing the root's own tag and calling setRootTag ties this view tree to this binding.
        view2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.portal_home_recycle_view_tv_title, 1);
        sViewsWithIds.put(R.id.portal_home_btn_import, 2);
        sViewsWithIds.put(R.id.portal_home_btn_delete, 3);
        sViewsWithIds.put(R.id.portal_home_web_title, 4);
        sViewsWithIds.put(R.id.portal_home_video_title, 5);
        sViewsWithIds.put(R.id.portal_home_iptv_title, 6);
        sViewsWithIds.put(R.id.portal_home_iptv_community_title, 7);
        sViewsWithIds.put(R.id.nav_host_fragment, 8);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as a pending binding.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // There are no observed fields, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 1 is accepted, cast to BookMarkViewModel; the value is not stored, and
        // a wrong type throws ClassCastException.
        if (1 == variableId) {
            BookMarkViewModel viewModel = (BookMarkViewModel) value;
            return true;
        }
        return false;
    }
}
