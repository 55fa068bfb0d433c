/*
 * Forwards each message's what code to the activity's handleRefresh, and drops the message once
 * the activity has been collected.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ralsadex.browser.iptv.activity.M3uCategoryListActivity;

import java.lang.ref.WeakReference;

/**
 * Written from its caller (M3uCategoryListActivity): main-looper handler that runs the screen's
 * delayed tab and list refreshes. The activity is held weakly so pending messages do not keep it.
 */
public final class CategoryListHandler extends Handler {
    public final WeakReference<M3uCategoryListActivity> activityRef;

    public CategoryListHandler(M3uCategoryListActivity activity) {
        // The handler is bound to the main looper whatever thread creates it, so handleRefresh
        // always runs on the UI thread.
        super(Looper.getMainLooper());
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        M3uCategoryListActivity activity = activityRef.get();
        if (activity != null) {
            activity.handleRefresh(msg.what);
        }
    }
}
