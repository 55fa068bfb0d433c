/*
 * Each APPEND message raises the activity's page counter by one and asks the view model for 100
 * channels at the new page's offset. For example, page 2 becomes 3, and the request asks for 100
 * results from offset 300.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ralsadex.browser.iptv.activity.SearchM3uActivity;
import com.ralsadex.browser.iptv.activity.viewmodel.SearchM3uViewModel;

import java.lang.ref.WeakReference;

/**
 * Written from its caller (SearchM3uActivity): main-looper handler of the channel search. Its
 * APPEND message (11) fetches the next page of 100 results for the current keyword, at offset
 * page times 100, as IptvListHandler pages the content list. The activity is held weakly.
 */
public final class SearchHandler extends Handler {
    public static final int APPEND = 11;
    public final WeakReference<SearchM3uActivity> activityRef;

    public SearchHandler(SearchM3uActivity activity) {
        super(Looper.getMainLooper());
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        // The weak reference lets the activity be collected. A message that arrives after that, or
        // one with any other what, is dropped.
        SearchM3uActivity activity = activityRef.get();
        if (activity == null || msg.what != APPEND) {
            return;
        }
        // The counter rises before the request, so the offset belongs to the page being loaded,
        // not the one already shown.
        SearchM3uActivity.setCurrentPage(activity, SearchM3uActivity.getCurrentPage(activity) + 1);
        ((SearchM3uViewModel) activity.mViewModel).searchIptvByKeyWord(SearchM3uActivity.getCurrentKeyword(activity),
                100, SearchM3uActivity.getCurrentPage(activity) * 100);
    }
}
