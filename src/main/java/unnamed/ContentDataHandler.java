/*
 * Main-thread handler that orders category and stream loading for a ContentDataHelper, which it
 * holds weakly so that queued messages do nothing once the helper is gone. Message 1 reacts to a
 * newly focused type, message 2 restarts the stream list at page 0, and message 11 loads the next
 * page. pendingCategory and pendingStream persist between messages and decide whether messages 2
 * and 11 may proceed.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.ralsadex.common.mvvm.BaseViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

public final class ContentDataHandler extends Handler {
    public final WeakReference activityRef;
    /**
     * Last focused type item that message 1 acted on.
     */
    public Object pendingCategory;
    /**
     * Set to the helper's current category when streams are refreshed, and cleared when the type
     * changes.
     */
    public Object pendingStream;

    public ContentDataHandler(ContentDataHelper helper) {
        super(Looper.getMainLooper());
        this.activityRef = new WeakReference<>(helper);
    }

    @Override
    public void handleMessage(Message message) {
        ContentDataHelper contentDataHelper = (ContentDataHelper) this.activityRef.get();
        super.handleMessage(message);
        if (contentDataHelper != null) {
            int i = message.what;
            boolean z = true;
            if (i != 1) {
                if (i != 2) {
                    if (i == 11) {
                        // Appending needs a chosen type and, when a category filter exists, an
                        // earlier refresh.
                        boolean z2 = this.pendingCategory != null && (contentDataHelper.categoryFilter == null || this.pendingStream != null);
                        Log.d("ContentDataHelper", "APPEND_STREAMS checkStatus : " + z2);
                        if (z2) {
                            contentDataHelper.streamPage++;
                            ContentDataHelper.loadStreams(contentDataHelper, this.pendingCategory);
                            return;
                        }
                        return;
                    }
                    return;
                }
                boolean z3 = contentDataHelper.categoryFilter == null;
                boolean z4 = this.pendingCategory != null && z3;
                StringBuilder builder = new StringBuilder("REFRESH_STREAMS checkStatus: ").append(z4).append(" msg.arg1: ");
                StringUtils2.logDebugBuilder(message.arg1, "ContentDataHelper", builder);
                // An arg1 of 1 forces the refresh even when the normal conditions fail.
                if (z4 || message.arg1 == 1) {
                    this.pendingStream = contentDataHelper.currentCategory;
                    contentDataHelper.streamPage = 0;
                    ContentDataHelper.loadStreams(contentDataHelper, this.pendingCategory);
                    return;
                }
                return;
            }
            Object obj = contentDataHelper.focusedTypeItem;
            // Only a String focused item that differs from pendingCategory counts as a change, so
            // repeated messages for the same type are ignored.
            if (!(obj instanceof String) || obj.equals(this.pendingCategory)) {
                z = false;
            }
            Log.d("ContentDataHelper", "REFRESH_CATEGORIES activity.mFocusedTypeItem: " + contentDataHelper.focusedTypeItem);
            if (z) {
                Object obj2 = contentDataHelper.focusedTypeItem;
                this.pendingCategory = obj2;
                this.pendingStream = null;
                // Without a category filter, streams load directly from page 0. Otherwise
                // categories are queried on the IO scheduler, results are handled on the main
                // thread, and the subscription is handed to the view model.
                if (contentDataHelper.categoryFilter == null) {
                    contentDataHelper.streamPage = 0;
                    ContentDataHelper.loadStreams(contentDataHelper, obj2);
                    return;
                }
                Log.d("ContentDataHelper", "queryCategories");
                BaseViewModel viewModel = contentDataHelper.viewModel;
                Disposable subscriber = contentDataHelper.queryCategories(obj2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ContentListCallback(contentDataHelper, 2), new ErrorReporter(14));
                viewModel.addSubscribe(subscriber);
            }
        }
    }
}
