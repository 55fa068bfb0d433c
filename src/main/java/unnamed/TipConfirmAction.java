/*
 * Hides the holder's tip view, then opens the item's saved file through FileUtils3 with the
 * holder's activity and install handler.
 */
package unnamed;

import android.view.View;

import com.ralsadex.browser.download.aidl.DownloadItem;

/**
 * The "open" button of the download-completed tip: the tip closes and the downloaded file opens
 * (an APK through the install-permission handler), as the download screen opens a finished item.
 */
public final class TipConfirmAction implements View.OnClickListener {
    private final PresenterHolder holder;
    private final DownloadItem downloadItem;

    public TipConfirmAction(PresenterHolder holder, DownloadItem downloadItem) {
        this.holder = holder;
        this.downloadItem = downloadItem;
    }

    @Override
    public void onClick(View view) {
        // Each null check guards only its own step, so a missing tip view still lets the file
        // open, and a missing activity still lets the tip close.
        if (holder.tipView != null) {
            holder.tipView.hide();
        }
        if (holder.activity != null) {
            FileUtils3.openFile(holder.activity, downloadItem.getSavePath(), holder.installHandler, new FlexibleCallbackHandler(10));
        }
    }
}
