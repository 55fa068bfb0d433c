/*
 * Routes LiveData-style change notifications to one of four handlers, picked by the integer kind
 * fixed at construction. The observed value and the target are cast to whatever that kind expects.
 * Kind 0 puts a DialogFragment's view into its dialog once a lifecycle owner arrives. Kinds 1 and
 * 2 show or hide a loading indicator on an activity or a fragment. Every other kind loads a page
 * of search results into a SearchM3uActivity's list.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.ralsadex.browser.iptv.activity.SearchM3uActivity;
import com.ralsadex.common.mvvm.BaseMvvmFragment;
import com.ralsadex.common.mvvm.MvvmBaseActivity;

import java.util.List;

public final class ChangeListener implements Observer {
    /**
     * Kinds 0, 1 and 2 have their own branches and any other value uses the search-results branch;
     * the target's runtime type must match that branch or the cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                LifecycleOwner lifecycleOwner = (LifecycleOwner) o;
                DialogFragment fragment = (DialogFragment) target;
                // A null owner skips everything, and so does a fragment not showing as a dialog,
                // so only dialogs get their content view set here.
                if (lifecycleOwner != null && fragment.getShowsDialog()) {
                    View view = fragment.requireView();
                    // A view that already has a parent sits in a container, which a shown dialog
                    // cannot also host, so that case throws instead of reparenting.
                    if (view.getParent() == null) {
                        if (fragment.getDialog() != null) {
                            if (FragmentManager.isLoggingEnabled(3)) {
                                Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + fragment.getDialog());
                            }
                            fragment.getDialog().setContentView(view);
                        }
                    } else {
                        throw new IllegalStateException("DialogFragment can not be attached to a container view");
                    }

                }
                break;
            case 1:
                boolean booleanValue = (Boolean) o;
                MvvmBaseActivity mvvmBaseActivity = (MvvmBaseActivity) target;
                if (booleanValue) {
                    mvvmBaseActivity.showLoading();
                } else {
                    mvvmBaseActivity.dismissLoading();
                }
                break;
            case 2:
                boolean data = (Boolean) o;
                BaseMvvmFragment baseActivity = (BaseMvvmFragment) target;
                if (data) {
                    baseActivity.showLoading();
                } else {
                    baseActivity.dismissLoading();
                }
                break;
            default:
                List data2 = (List) o;
                SearchM3uActivity iptvSearchActivity = (SearchM3uActivity) target;
                // A non-zero page is a follow-on page, so its items go at the adapter's current
                // size and earlier pages stay; with 20 items shown, the next 20 land at positions
                // 20 to 39.
                if (SearchM3uActivity.getCurrentPage(iptvSearchActivity) != 0) {
                    SearchM3uActivity.getListAdapter(iptvSearchActivity).addAll(SearchM3uActivity.getListAdapter(iptvSearchActivity).size(), data2);
                    break;
                } else {
                    // Page zero is a fresh search, so old results are cleared before the new list
                    // is applied.
                    SearchM3uActivity.getListAdapter(iptvSearchActivity).clear();
                    // Empty view is hidden when results exist and shown
                    // when the list is null or empty.
                    if (data2 != null && !data2.isEmpty()) {
                        ((SearchM3uBinding) iptvSearchActivity.mBinding).emptyView.setVisibility(View.GONE);
                        SearchM3uActivity.getListAdapter(iptvSearchActivity).addAll(0, data2);
                        return;
                    } else {
                        ((SearchM3uBinding) iptvSearchActivity.mBinding).emptyView.setVisibility(View.VISIBLE);
                        break;
                    }
                }
        }
    }
}
