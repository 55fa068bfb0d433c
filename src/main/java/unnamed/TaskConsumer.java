/*
 * An RxJava Consumer that passes each DownloadItem it receives to its Downloader's onBlobSaved.
 */
package unnamed;

import com.ralsadex.browser.download.aidl.DownloadItem;

import io.reactivex.functions.Consumer;

/** Kind 25: the saved blob of a page download (TaskCallable) is reported by its downloader. Written from its callers. */
public final class TaskConsumer implements Consumer<DownloadItem> {
    public final Downloader downloader;
    public final int kind;

    public TaskConsumer(Downloader downloader, int kind) {
        this.downloader = downloader;
        this.kind = kind;
    }

    @Override
    public void accept(DownloadItem item) {
        // No thread switching happens here. The callback runs on whichever thread the subscription
        // delivers on.
        downloader.onBlobSaved(item);
    }
}
