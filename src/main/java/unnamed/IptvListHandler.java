/*
 * Main-thread handler that turns message codes into IPTV content requests. It holds the activity
 * only by weak reference, so a message that arrives after the activity has been collected does
 * nothing. It remembers the last parent category and selected category it requested and asks the
 * view model again only when the focused item differs from them. Message 1 loads categories, 2
 * loads the first page of streams and 11 loads the next page, with 100 streams to a page.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.ralsadex.browser.iptv.activity.IptvContentListActivity;
import com.ralsadex.browser.iptv.activity.viewmodel.IptvContentViewModel;
import com.ralsadex.uniplayer_iptv.xtream.bean.BaseAbstractCategory;

import java.lang.ref.WeakReference;

public final class IptvListHandler extends Handler {
    /**
     * The type item whose categories were last requested. Only message 1 sets it.
     */
    public Object parentCategory;
    /**
     * The category whose streams were last requested. It is cleared whenever the parent changes.
     */
    public Object selectedCategory;
    public final WeakReference<IptvContentListActivity> activityRef;

    public IptvListHandler(IptvContentListActivity activity) {
        super(Looper.getMainLooper());
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public final void handleMessage(Message msg) {
        IptvContentListActivity activity = activityRef.get();
        super.handleMessage(msg);
        if (activity == null) {
            return;
        }
        boolean checkStatus = false;
        switch (msg.what) {
            case 1:
                // Refreshes only when the focused item is a TypeItem that differs from
                // parentCategory, so repeated messages for the same focus cause a single request.
                if (IptvContentListActivity.getFocusedTypeItem(activity) instanceof TypeItem
                        && !IptvContentListActivity.getFocusedTypeItem(activity).equals(parentCategory)) {
                    checkStatus = true;
                }
                Log.d("IptvListActivity", "REFRESH_CATEGORIES checkStatus: " + checkStatus);
                if (checkStatus) {
                    parentCategory = IptvContentListActivity.getFocusedTypeItem(activity);
                    // Clearing the selection lets the next message 2 accept any category, and
                    // makes message 11 do nothing until a category is chosen.
                    selectedCategory = null;
                    ((IptvContentViewModel) activity.mViewModel).getCategories(((TypeItem) parentCategory).type);
                    return;
                }
                return;
            case 2:
                if (parentCategory != null && (IptvContentListActivity.getFocusedCategoryItem(activity) instanceof BaseAbstractCategory)
                        && !IptvContentListActivity.getFocusedCategoryItem(activity).equals(selectedCategory)) {
                    checkStatus = true;
                }
                StringBuilder append = new StringBuilder("REFRESH_STREAMS checkStatus: ")
                        .append(checkStatus).append(" msg.arg1: ");
                StringUtils2.logDebugBuilder(msg.arg1, "IptvListActivity", append);
                // An arg1 of 1 forces the reload whatever checkStatus is, even for an unchanged
                // category.
                if (checkStatus || msg.arg1 == 1) {
                    selectedCategory = IptvContentListActivity.getFocusedCategoryItem(activity);
                    // Resets paging so that later append messages continue from page 0.
                    IptvContentListActivity.setCurrentPage(activity, 0);
                    ((IptvContentViewModel) activity.mViewModel).getStreams(parentCategory, selectedCategory, 0, 100);
                    return;
                }
                return;
            case 11:
                // Appending needs both a parent and a selected category from earlier messages.
                if (parentCategory != null && selectedCategory != null) {
                    checkStatus = true;
                }
                Log.d("IptvListActivity", "APPEND_STREAMS checkStatus : " + checkStatus);
                if (checkStatus) {
                    // The page number is raised before the offset is computed. After page 0, the
                    // first append therefore asks for 100 streams from offset 100.
                    IptvContentListActivity.setCurrentPage(activity, IptvContentListActivity.getCurrentPage(activity) + 1);
                    ((IptvContentViewModel) activity.mViewModel).getStreams(parentCategory, selectedCategory, IptvContentListActivity.getCurrentPage(activity) * 100, 100);
                    return;
                }
                return;
            default:
        }
    }
}
