/*
 * Toggles a download list's delete mode when run. It sets the fragment's delete flag and swaps the
 * end button label between the delete-all and delete strings. It then pushes the new mode into the
 * stream presenter and asks the view model to refresh every item.
 */
package unnamed;

import com.ralsadex.browser.R;
import com.ralsadex.browser.download.fragment.DownloadContentFragment;
import com.ralsadex.browser.viewmodel.BaseContentViewModel;

import java.util.Objects;

/**
 * kind records which constructor ran and selects the branch in run: 1 download fragment (the
 * aspect-ratio and data-collection cases, 0 and 2, are library copies in
 * DispatchRunnable2LibraryCases).
 */
public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Object target;
    public boolean flag;

    public DispatchRunnable2(DownloadContentFragment target, boolean flag) {
        this.kind = 1;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                DownloadContentFragment fragment = (DownloadContentFragment) target;
                DownloadContentFragment.setIsDeleteMode(fragment, flag);
                fragment.setEndBtnText(fragment.getString(flag ? R.string.portal_home_recycle_btn_delete_all : R.string.portal_home_recycle_btn_delete));
                // The presenter gets the mode read back from the fragment, so it matches whatever
                // setIsDeleteMode stored; with no presenter the label still changes but no refresh
                // is requested.
                if (DownloadContentFragment.getStreamPresenter(fragment) != null) {
                    DownloadContentFragment.getStreamPresenter(fragment).deleteMode = DownloadContentFragment.isDeleteMode(fragment);
                    ((BaseContentViewModel) fragment.mViewModel).notifyStreamAll();
                }
                return;
            }
        }
    }
}
