/*
 * Reacts to download lifecycle callbacks in one of two modes chosen by kind. With kind 0 the
 * target is a PresenterHolder, and start, completion and failure events each reconfigure its
 * single tip dialog. Any other kind treats the target as a DownloadManagerViewModel. In that mode
 * every callback finds the cached item whose URL matches the event, copies status and sizes into
 * it, and then adds, removes or refreshes it in the visible stream, depending on which tab label
 * getFocusedTypeItem returns. In the same mode, pause, failure and start also show a toast.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.ralsadex.browser.R;
import com.ralsadex.browser.download.aidl.DownloadItem;
import com.ralsadex.browser.download.viewmodel.DownloadManagerViewModel;

public final class DownloadStatusListener extends DownloadHandler {

    /**
     * 0 selects tip-dialog mode and every other value selects list mode; target must be of the
     * matching type, or the cast in each callback throws ClassCastException.
     */
    public final int kind;
    /**
     * Held as Object and cast inside each callback according to kind.
     */
    public final Object target;

    public DownloadStatusListener(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    private void discardItemFirst(DownloadItem downloadItem) {

    }

    private void discardItemSecond(DownloadItem downloadItem) {

    }

    /**
     * Pause matters only in list mode: the matching cached item is updated, its row is refreshed
     * when All or Downloading is focused, and the paused toast is shown even if the list is null
     * or no URL matched.
     */
    @Override
    public final void onDownloadPaused(DownloadItem downloadItem) {
        switch (this.kind) {
            case 0:
                break;
            default: {
                DownloadManagerViewModel model = (DownloadManagerViewModel) this.target;

                // A null list skips all matching. The list is fetched from the model again on each
                // access, so every step reads the model's current list.
                if (DownloadManagerViewModel.getAllDownloadItemList(model) != null) {
                    DownloadItem downloadItem2 = null;
                    int i = 0;
                    while (true) {
                        // This is a linear scan by URL equality that stops at the first match, so
                        // later entries with the same URL are not updated; downloadItem.getUrl()
                        // must be non-null or equals throws.
                        if (i >= DownloadManagerViewModel.getAllDownloadItemList(model).size()) {
                            break;
                        }
                        if (downloadItem.getUrl().equals(((DownloadItem) DownloadManagerViewModel.getAllDownloadItemList(model).get(i)).getUrl())) {
                            downloadItem2 = (DownloadItem) DownloadManagerViewModel.getAllDownloadItemList(model).get(i);
                            // The cached instance is changed in place rather than replaced, so the
                            // object already held in the list and the stream carries the new
                            // status and sizes.
                            downloadItem2.setDownloadStatus(downloadItem.getDownloadStatus());
                            downloadItem2.setCompletedSize(downloadItem.getCompletedSize());
                            downloadItem2.setTotalSize(downloadItem.getTotalSize());
                            break;
                        }
                        i++;
                    }
                    if (downloadItem2 != null) {
                        // Focused tab values are compared with localized resource strings, so they
                        // must be exactly those strings; a paused item only gets a refresh in All
                        // or Downloading, and other tabs are left unchanged.
                        if (AppGlobals.getApplication().getString(R.string.all).equals(model.getFocusedTypeItem()) || AppGlobals.getApplication().getString(R.string.downloading).equals(model.getFocusedTypeItem())) {
                            model.notifyStreamItem(downloadItem2);
                        }
                    }
                }
                ToastHelper.showToast(R.string.download_paused, 0);
                break;
            }
        }
    }

    /**
     * In tip mode a completion dialog with Open and Cancel actions replaces the current tip, and
     * pendingItem is cleared whether or not it was shown. In list mode the item moves between tabs
     * and no toast is shown.
     */
    @Override
    public final void onDownloadCompleted(DownloadItem downloadItem) {
        switch (this.kind) {
            case 0: {
                PresenterHolder holder = (PresenterHolder) this.target;

                // With tips disabled only a debug line is logged, but pendingItem is still cleared
                // below.
                if (!holder.showTipView) {
                    Log.d("DownloadListener", "showDownloadTipCompleted return for !mShowTipView");
                } else {
                    // tipView is one dialog shared by the start, completion and failure events, so
                    // the previous tip is cleared before it is reconfigured.
                    holder.clearTip();
                    LottieDialogView lottieDialogView = holder.tipView;
                    Drawable drawable = ContextCompat.getDrawable(holder.context, R.drawable.download_tip_completed);
                    // If the drawable cannot be loaded, the animation view keeps whatever image it
                    // already had.
                    if (drawable != null) {
                        lottieDialogView.animationView.setImageDrawable(drawable);
                    } else {
                        lottieDialogView.getClass();
                    }
                    // The path line is formatted with the fixed folder Download/, not with a value
                    // taken from the item.
                    lottieDialogView.setTexts(holder.context.getString(R.string.download_completed), String.format(holder.context.getString(R.string.download_item_file), downloadItem.getFileName()), String.format(holder.context.getString(R.string.download_item_path), "Download/"), holder.context.getString(R.string.download_operate_open), holder.context.getString(R.string.portal_browse_dialog_cancel));
                    // The confirm action receives the completed item, so opening works on the file
                    // named in the dialog.
                    lottieDialogView.setButtonListeners(new TipConfirmAction(holder, downloadItem), new ActionClickListener(holder, 3));
                    lottieDialogView.show();
                }
                holder.pendingItem = null;
                return;
            }
            default: {
                DownloadManagerViewModel model = (DownloadManagerViewModel) this.target;

                if (DownloadManagerViewModel.getAllDownloadItemList(model) != null) {
                    DownloadItem downloadItem2 = null;
                    int i = 0;
                    while (true) {
                        if (i >= DownloadManagerViewModel.getAllDownloadItemList(model).size()) {
                            break;
                        }
                        if (downloadItem.getUrl().equals(((DownloadItem) DownloadManagerViewModel.getAllDownloadItemList(model).get(i)).getUrl())) {
                            downloadItem2 = (DownloadItem) DownloadManagerViewModel.getAllDownloadItemList(model).get(i);
                            downloadItem2.setDownloadStatus(downloadItem.getDownloadStatus());
                            downloadItem2.setCompletedSize(downloadItem.getCompletedSize());
                            downloadItem2.setTotalSize(downloadItem.getTotalSize());
                            break;
                        }
                        i++;
                    }
                    // Completion takes the item out of the Downloading and Failed tabs, inserts it
                    // at the top of Completed, and refreshes it in All. For example, with
                    // Completed focused, the updated item goes through addStreamAt(0, item) and
                    // appears first.
                    if (downloadItem2 != null) {
                        if (AppGlobals.getApplication().getString(R.string.downloading).equals(model.getFocusedTypeItem()) || AppGlobals.getApplication().getString(R.string.failed).equals(model.getFocusedTypeItem())) {
                            model.removeStreamItem(downloadItem2);
                        } else if (AppGlobals.getApplication().getString(R.string.completed).equals(model.getFocusedTypeItem())) {
                            model.addStreamAt(0, downloadItem2);
                        } else if (AppGlobals.getApplication().getString(R.string.all).equals(model.getFocusedTypeItem())) {
                            model.notifyStreamItem(downloadItem2);
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Progress is handled only in list mode, with the same match-and-copy as pause but without a
     * toast; the row is refreshed only when All or Downloading is focused.
     */
    @Override
    public final void onDownloadProgress(DownloadItem downloadItem) {
        switch (this.kind) {
            case 0:
                break;
            default: {
                DownloadManagerViewModel model = (DownloadManagerViewModel) this.target;

                if (DownloadManagerViewModel.getAllDownloadItemList(model) != null) {
                    DownloadItem downloadItem2 = null;
                    int i = 0;
                    while (true) {
                        if (i >= DownloadManagerViewModel.getAllDownloadItemList(model).size()) {
                            break;
                        }
                        if (downloadItem.getUrl().equals(((DownloadItem) DownloadManagerViewModel.getAllDownloadItemList(model).get(i)).getUrl())) {
                            downloadItem2 = (DownloadItem) DownloadManagerViewModel.getAllDownloadItemList(model).get(i);
                            downloadItem2.setDownloadStatus(downloadItem.getDownloadStatus());
                            downloadItem2.setCompletedSize(downloadItem.getCompletedSize());
                            downloadItem2.setTotalSize(downloadItem.getTotalSize());
                            break;
                        }
                        i++;
                    }
                    if (downloadItem2 != null) {
                        if (AppGlobals.getApplication().getString(R.string.all).equals(model.getFocusedTypeItem()) || AppGlobals.getApplication().getString(R.string.downloading).equals(model.getFocusedTypeItem())) {
                            model.notifyStreamItem(downloadItem2);
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * In tip mode an error dialog replaces the current tip and pendingItem is always cleared. In
     * list mode the item moves to the Failed tab, and a failure toast follows in every case.
     */
    @Override
    public final void onDownloadFailed(DownloadItem downloadItem) {
        switch (this.kind) {
            case 0: {
                PresenterHolder holder = (PresenterHolder) this.target;

                if (!holder.showTipView) {
                    Log.d("DownloadListener", "showDownloadTipError return for !mShowTipView");
                } else {
                    holder.clearTip();
                    LottieDialogView lottieDialogView = holder.tipView;
                    Drawable drawable = ContextCompat.getDrawable(holder.context, R.drawable.download_tip_error);
                    if (drawable != null) {
                        lottieDialogView.animationView.setImageDrawable(drawable);
                    } else {
                        lottieDialogView.getClass();
                    }
                    // The third text is null, so unlike the completion tip no path line is given;
                    // the confirm label is the refresh string.
                    lottieDialogView.setTexts(holder.context.getString(R.string.download_failed), String.format(holder.context.getString(R.string.download_item_file), downloadItem.getFileName()), null, holder.context.getString(R.string.portal_home_refresh_data), holder.context.getString(R.string.portal_browse_dialog_cancel));
                    lottieDialogView.setButtonListeners(new ActionClickListener(holder, 4), new ActionClickListener(holder, 0));
                    lottieDialogView.show();
                }
                holder.pendingItem = null;
                return;
            }
            default: {
                DownloadManagerViewModel model = (DownloadManagerViewModel) this.target;

                if (DownloadManagerViewModel.getAllDownloadItemList(model) != null) {
                    DownloadItem downloadItem2 = null;
                    int i = 0;
                    while (true) {
                        if (i >= DownloadManagerViewModel.getAllDownloadItemList(model).size()) {
                            break;
                        }
                        if (downloadItem.getUrl().equals(((DownloadItem) DownloadManagerViewModel.getAllDownloadItemList(model).get(i)).getUrl())) {
                            downloadItem2 = (DownloadItem) DownloadManagerViewModel.getAllDownloadItemList(model).get(i);
                            downloadItem2.setDownloadStatus(downloadItem.getDownloadStatus());
                            downloadItem2.setCompletedSize(downloadItem.getCompletedSize());
                            downloadItem2.setTotalSize(downloadItem.getTotalSize());
                            break;
                        }
                        i++;
                    }
                    if (downloadItem2 != null) {
                        // Failure removes the item from Downloading or Completed, inserts it at
                        // the top of Failed, and refreshes it in All; any other focused tab is
                        // left as is.
                        if (AppGlobals.getApplication().getString(R.string.downloading).equals(model.getFocusedTypeItem()) || AppGlobals.getApplication().getString(R.string.completed).equals(model.getFocusedTypeItem())) {
                            model.removeStreamItem(downloadItem2);
                        } else if (AppGlobals.getApplication().getString(R.string.failed).equals(model.getFocusedTypeItem())) {
                            model.addStreamAt(0, downloadItem2);
                        } else if (AppGlobals.getApplication().getString(R.string.all).equals(model.getFocusedTypeItem())) {
                            model.notifyStreamItem(downloadItem2);
                        }
                    }
                }
                // The failure toast is shown even when the list is null or no item matched the
                // URL.
                ToastHelper.showToast(R.string.download_failed, 0);
                return;
            }
        }
    }

    /**
     * In tip mode a looping start animation is shown with View and Ignore actions. In list mode an
     * unknown URL becomes a new entry at the head of the list, while a known one is refreshed or
     * dropped from finished tabs; the toast then says started or continued.
     */
    @Override
    public final void onDownloadStarted(DownloadItem downloadItem) {
        switch (this.kind) {
            case 0: {
                PresenterHolder holder = (PresenterHolder) this.target;

                if (!holder.showTipView) {
                    Log.d("DownloadListener", "showDownloadTipStart return for !mShowTipView");
                } else {
                    holder.clearTip();
                    LottieDialogView lottieDialogView = holder.tipView;
                    // The animation comes from the asset download_tip_start.json rather than a
                    // drawable resource, so a missing asset is not handled by a null check as in
                    // the other tips.
                    lottieDialogView.animationView.setAnimation("download_tip_start.json");
                    // -1 is Lottie's infinite repeat count, so the start animation loops until it
                    // is stopped or replaced.
                    lottieDialogView.animationView.setRepeatCount(-1);
                    lottieDialogView.setTexts(holder.context.getString(R.string.download_start), String.format(holder.context.getString(R.string.download_item_file), downloadItem.getFileName()), null, holder.context.getString(R.string.download_operate_view), holder.context.getString(R.string.download_operate_ignore));
                    lottieDialogView.setButtonListeners(new ActionClickListener(holder, 1), new ActionClickListener(holder, 2));
                    lottieDialogView.show();
                }
                // Unlike completion and failure, a start leaves pendingItem as it is.
                return;
            }
            default: {
                DownloadManagerViewModel model = (DownloadManagerViewModel) this.target;

                // Set only when the matched entry's previous status marks a resumed download, and
                // it affects only the toast text.
                boolean continued = false;
                if (DownloadManagerViewModel.getAllDownloadItemList(model) != null) {
                    DownloadItem downloadItem2 = null;
                    int i = 0;
                    while (true) {
                        if (i >= DownloadManagerViewModel.getAllDownloadItemList(model).size()) {
                            break;
                        }
                        if (downloadItem.getUrl().equals(((DownloadItem) DownloadManagerViewModel.getAllDownloadItemList(model).get(i)).getUrl())) {
                            // A known item in status 3 or 6 is reported as continued rather than started
                            if (((DownloadItem) DownloadManagerViewModel.getAllDownloadItemList(model).get(i)).getDownloadStatus() == 3 || ((DownloadItem) DownloadManagerViewModel.getAllDownloadItemList(model).get(i)).getDownloadStatus() == 6) {
                                continued = true;
                            }
                            // The status is read before it is overwritten below, because after the
                            // copy the old value would be lost.
                            downloadItem2 = (DownloadItem) DownloadManagerViewModel.getAllDownloadItemList(model).get(i);
                            downloadItem2.setDownloadStatus(downloadItem.getDownloadStatus());
                            downloadItem2.setCompletedSize(downloadItem.getCompletedSize());
                            downloadItem2.setTotalSize(downloadItem.getTotalSize());
                            break;
                        }
                        i++;
                    }
                    // A URL not yet in the list counts as new: the event object itself goes to the
                    // head of the full list, and to the head of the stream only when All or
                    // Downloading is focused.
                    if (downloadItem2 == null) {
                        DownloadManagerViewModel.getAllDownloadItemList(model).add(0, downloadItem);
                        if (AppGlobals.getApplication().getString(R.string.all).equals(model.getFocusedTypeItem()) || AppGlobals.getApplication().getString(R.string.downloading).equals(model.getFocusedTypeItem())) {
                            model.addStreamAt(0, downloadItem);
                        }
                    } else if (AppGlobals.getApplication().getString(R.string.all).equals(model.getFocusedTypeItem()) || AppGlobals.getApplication().getString(R.string.downloading).equals(model.getFocusedTypeItem())) {
                        model.notifyStreamItem(downloadItem2);
                    } else if (AppGlobals.getApplication().getString(R.string.completed).equals(model.getFocusedTypeItem()) || AppGlobals.getApplication().getString(R.string.failed).equals(model.getFocusedTypeItem())) {
                        model.removeStreamItem(downloadItem2);
                    }
                }
                // For example, a matched item with previous status 3 yields download_continued,
                // while a new URL or a null list leaves continued false and yields download_start.
                ToastHelper.showToast(continued ? R.string.download_continued : R.string.download_start, 0);
                return;
            }
        }
    }
}
