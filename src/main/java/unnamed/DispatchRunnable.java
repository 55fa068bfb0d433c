/*
 * Defers one of several actions to run later as a Runnable. The kind picks the action, the target
 * is cast to the type that action needs, and arg is passed along as a status or index. A target of
 * the wrong type for its kind fails with ClassCastException only when run executes.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.portal.browse.activity.PlayCapyVideoActivity;
import com.ralsadex.browser.portal.home.fragment.IptvHistoryFragment;
import com.ralsadex.browser.portal.home.fragment.PodcastHistoryFragment;
import com.ralsadex.browser.portal.home.fragment.WebPageHistoryFragment;
import com.ralsadex.browser.portal.home.fragment.WebVideoHistoryFragment;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int arg;

    public DispatchRunnable(Object target, int arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        int arg = this.arg;
        Object target = this.target;
        // Any kind outside 1 to 6, including 0, falls to the default branch, which deletes from a
        // WebVideoHistoryFragment.
        switch(this.kind) {
            // The task is unregistered from its thread monitor before its listener receives status
            // arg.
            case 1: {
                ((DownloadTask3)target).threadMonitor.unregister(((DownloadTask3)target));
                ((DownloadTask3)target).listener.onStatus(((DownloadTask3)target), arg);
                return;
            }
            case 2: {
                IptvHistoryFragment.selectItemAfterDelete(((IptvHistoryFragment)target), arg);
                return;
            }
            case 3: {
                PlayCapyVideoActivity.invokeSelectionFocus(((PlayCapyVideoActivity)target), arg);
                return;
            }
            case 4: {
                PodcastHistoryFragment.focusNearestItem(((PodcastHistoryFragment)target), arg);
                return;
            }
            case 5: {
                RecyclerView.ViewHolder holder = ((HostFragment)target).holderLookup.findViewHolder(arg);
                // A null holder means none is found for arg at this moment, so nothing requests
                // focus.
                if(holder != null) {
                    holder.itemView.requestFocus();
                    return;
                }
                return;
            }
            case 6: {
                WebPageHistoryFragment.deleteItemAt(((WebPageHistoryFragment)target), arg);
                return;
            }
            default: {
                WebVideoHistoryFragment.deleteItemAt(((WebVideoHistoryFragment)target), arg);
                return;
            }
        }
    }
}
