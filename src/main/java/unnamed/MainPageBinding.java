/*
 * Binds the main page layout's views to typed fields and keeps a dirty-flag word that tells
 * whether a rebind is pending. The constructor resolves views through a static id-to-slot table
 * and wraps the no-network stub in a proxy. It then invalidates everything, which schedules the
 * first rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.view.PelreVioViewPager;
import com.ralsadex.browser.portal.home.view.search.SearchBarView;
import com.ralsadex.browser.portal.home.viewmodel.MainPageViewModel;
import com.ralsadex.uicompat.TCLLoading;

public final class MainPageBinding extends ViewDataBinding {
    public final DrawerLayout drawerLayout;
    public final TCLLoading loadingAnimation;
    public long mDirtyFlags;
    public final ViewStubProxy noNetworkView;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rvChannels;
    public final RecyclerView rvExpandChannel;
    public final SearchBarView searchBar;
    public final PelreVioViewPager viewPager;
    /**
     * Maps each view id to its slot in the mapBindings array; slot 0 holds the root, so the 10
     * slots requested below cover indexes 0 through 9.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.search_bar, 1);
        sViewsWithIds.put(R.id.drawer_layout, 2);
        sViewsWithIds.put(R.id.ll_content, 3);
        sViewsWithIds.put(R.id.rv_channels, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.viewpager, 6);
        sViewsWithIds.put(R.id.rv_expand_channel, 7);
        sViewsWithIds.put(R.id.vs_no_network, 8);
        sViewsWithIds.put(R.id.loading_animation, 9);
    }

    public MainPageBinding(View view) {
        super((DataBindingComponent)null, view, 0);
        // The count of 10 must stay one above the highest slot index, or reading mapBindings[9]
        // would go out of range.
        Object[] mapBindings = ViewDataBinding.mapBindings((DataBindingComponent)null, view, 10, (ViewDataBinding.IncludedLayouts)null, (SparseIntArray)sViewsWithIds);
        this.drawerLayout = (DrawerLayout)mapBindings[2];
        LinearLayout llContent = (LinearLayout)mapBindings[3];
        this.loadingAnimation = (TCLLoading)mapBindings[9];
        this.refreshLayout = (SmartRefreshLayout)mapBindings[5];
        this.rvChannels = (RecyclerView)mapBindings[4];
        this.rvExpandChannel = (RecyclerView)mapBindings[7];
        this.searchBar = (SearchBarView)mapBindings[1];
        this.viewPager = (PelreVioViewPager)mapBindings[6];
        // With every bit set, hasPendingBindings reports true until invalidateAll below replaces
        // the value with 2.
        this.mDirtyFlags = -1L;
        ((RelativeLayout)mapBindings[0]).setTag(null);
        this.noNetworkView = new ViewStubProxy((ViewStub)mapBindings[8]);
        // executeBindings reaches the stub's binding through getBinding, which stays null until
        // the stub is inflated.
        this.noNetworkView.setContainingBinding(this);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The flags are guarded by this monitor because invalidateAll and hasPendingBindings also
        // touch them.
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
        if(this.noNetworkView.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.noNetworkView.getBinding());
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, such as the 2 set by invalidateAll, counts as pending.
            if(this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }


    @Override
    public final boolean onFieldChange(int id, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Variable id 2 returns true; any other id returns false.
        if( 2 != variableId) {
            return false;
        }
        MainPageViewModel MainPageViewModel =  (MainPageViewModel) obj;
        return true;
    }


}
