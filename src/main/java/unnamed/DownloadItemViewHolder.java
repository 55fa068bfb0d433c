/*
 * Looks up the five child views of a download row once, when the holder is made, so the adapter
 * can rebind rows without repeated findViewById calls. Each view is null if the layout lacks its
 * id.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.airbnb.lottie.LottieAnimationView;
import com.ralsadex.browser.R;

/**
 * The holder of one download_stream_item row: the views DownloadItemAdapter fills in.
 */
public final class DownloadItemViewHolder extends Presenter.ViewHolder {
    public final TextView fileNameText;
    public final TextView fileSizeText;
    public final LottieAnimationView animationView;
    public final TextView statusText;
    public final ImageView actionButton;

    public DownloadItemViewHolder(View view) {
        super(view);
        this.fileNameText = view.findViewById(R.id.item_title);
        // The ids do not follow the field names. item_content holds the size text, and item_status
        // holds the Lottie animation rather than text.
        this.fileSizeText = view.findViewById(R.id.item_content);
        this.animationView = view.findViewById(R.id.item_status);
        this.statusText = view.findViewById(R.id.item_status_text);
        this.actionButton = view.findViewById(R.id.item_operate);
    }
}
