package unnamed;

import android.content.Intent;
import android.view.View;

import com.ralsadex.browser.download.activity.DownloadManagerActivity;

/**
 * Handles clicks on the download tip's actions. Every kind hides the tip first.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final PresenterHolder owner;
    public final int kind;

    public ActionClickListener(PresenterHolder browserViewHolder, int i) {
        this.kind = i;
        this.owner = browserViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        PresenterHolder browserViewHolder = this.owner;
        switch (i) {
            // Kinds 0, 2 and 3 only hide the tip.
            case 0:
                browserViewHolder.tipView.hide();
                return;
            case 1:
                // Kind 1 also opens the download manager screen from the holder's context.
                browserViewHolder.tipView.hide();
                Intent intent = new Intent(browserViewHolder.context, DownloadManagerActivity.class);
                browserViewHolder.context.startActivity(intent);
                return;
            case 2:
                browserViewHolder.tipView.hide();
                return;
            case 3:
                browserViewHolder.tipView.hide();
                return;
            default:
                browserViewHolder.tipView.hide();
                // Any other kind deletes the existing download and then starts it again with the
                // same URL, title, path and extra. Without a handler, nothing happens after the
                // tip is hidden.
                DownloadHandler downloadHandler = browserViewHolder.downloadHandler;
                if (downloadHandler != null) {
                    downloadHandler.deleteDownload(browserViewHolder.context, browserViewHolder.downloadUrl, browserViewHolder.downloadTitle, browserViewHolder.downloadPath, browserViewHolder.downloadExtra);
                    browserViewHolder.downloadHandler.startDownload(browserViewHolder.context, browserViewHolder.downloadUrl, browserViewHolder.downloadTitle, browserViewHolder.downloadPath, browserViewHolder.downloadExtra, browserViewHolder.downloadOptions());
                    return;
                }
                return;
        }
    }
}
